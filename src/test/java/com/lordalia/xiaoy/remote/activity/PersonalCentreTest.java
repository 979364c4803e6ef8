/*
 * Tests the personal tab and its settings, self-update, about, feedback and announcement screens
 * on Robolectric against a shared StandInServer. Each test that logs in uses the PHONE account and
 * checks both the screen and the server's user record, which me() looks up by name. setUp gives
 * the telephony service a fixed device id, which the feedback rows added below carry, and resets
 * the server's update object to no update. Tests switch that object with update() to bring up the
 * install offer. Intents sent to other apps are read from phone.toOtherApps, and results such as a
 * picked photo are fed back with receiveResult.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SmsInbox;
import stubs.server.StandInServer;
import stubs.server.World;

/** The personal tab, settings, self-update, about, feedback and an announcement. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Used both as the login name and as the number the password dialog must match.
     */
    private static final String PHONE = "13800000001";
    /**
     * The same value is written into the imei field of the feedback rows added in the feedback
     * test.
     */
    private static final String IMEI = "860000000000001";
    private final Context app = RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone().grantPermissions();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startShared();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        // The server is shared, so the update flags are reset here; otherwise a test that set them
        // would leak into the next one.
        update("N", "0");
    }

    /**
     * The tests use "Y" or "N" for isUpdate and "1" or "0" for isForce; the object is changed in
     * place, and the next update check reads it.
     */
    private void update(String isUpdate, String isForce) {
        JsonObject update = server.world.object("update");
        update.addProperty("isUpdate", isUpdate);
        update.addProperty("isForce", isForce);
    }

    private JsonObject me() {
        return server.world.userByName(PHONE);
    }

    /**
     * Clicks the view, waits 1 s and asserts the type of the screen in front; it returns that
     * screen so callers can finish it.
     */
    private Activity open(Activity from, int id, Class<?> expected) {
        from.findViewById(id).performClick();
        Activity next = phone.run(1000);
        assertTrue(String.valueOf(next), expected.isInstance(next));
        return next;
    }

    /** The downloaded picture a view shows (a picture still in use is shared, not fetched again). */
    private static Bitmap picture(ImageView view) {
        // The cast fails if the view holds anything other than a Glide bitmap, such as a
        // placeholder.
        return ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    @Test
    public void personalTabSetsADefaultAvatarAndANicknameAndOpensItsLinks() {
        Activity main = phone.logInFromLauncher(PHONE);
        main.findViewById(R.id.civHead).performClick();
        phone.run(1500);
        Dialog heads = ShadowDialog.getLatestDialog();
        Bitmap second = picture((ImageView) heads.findViewById(R.id.ivHead1));
        // The two avatar choices show different bitmaps, so the check below can tell which one was
        // picked.
        assertNotSame(picture((ImageView) heads.findViewById(R.id.ivHead0)), second);
        heads.findViewById(R.id.ivHead1).performClick();
        phone.run(1500);
        assertFalse(heads.isShowing());
        // The same bitmap object now shows on the tab, so the picked picture was reused.
        assertSame(second, picture((ImageView) main.findViewById(R.id.civHead)));
        // The server's user record now holds the chosen avatar's address.
        assertEquals("http://images.example/head/d1.png", World.str(me(), "headImg"));

        main.findViewById(R.id.tvNickName).performClick();
        phone.run(300);
        Dialog nickname = ShadowDialog.getLatestDialog();
        type(nickname, R.id.editText, "ab");
        nickname.findViewById(R.id.i_know).performClick();
        // A two-character name is refused with a toast, and the dialog stays open for the next
        // try.
        assertEquals("你的名字真的那么短吗", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.editText, "玩家_new");
        nickname.findViewById(R.id.i_know).performClick();
        phone.run(1500);
        assertTrue(Phone.texts(main).toString(), Phone.texts(main).contains("玩家_new"));
        assertEquals("玩家_new", World.str(me(), "nickName"));

        // Each screen is finished after the check, so the next click is made on the main screen
        // again.
        open(main, R.id.tvRoles, MyRolesActivity.class).finish();
        open(main, R.id.rlPoint, UserIntegralActivity.class).finish();
        open(main, R.id.tvAddressTitile, EditAddressActivity.class).finish();
        open(main, R.id.feed_back, FeedbackActivity.class).finish();
        open(main, R.id.tvSetting, SettingActivity.class).finish();
    }

    @Test
    public void personalTabUploadsAPickedPhotoAndChangesThePasswordWithAnSmsCode() throws Exception {
        Activity main = phone.logInFromLauncher(PHONE);
        main.findViewById(R.id.civHead).performClick();
        phone.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        phone.run(300);
        // The last intent sent to another app is the gallery pick.
        Intent pick = phone.toOtherApps.get(phone.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // A 40 by 40 red picture saved as a JPEG in the cache directory serves as the picked
        // photo.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns the photo's file Uri as the pick result, which the app then uploads.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        phone.run(2000);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(World.str(me(), "headImg"), World.str(me(), "headImg").startsWith("http://images.example/upload/"));

        main.findViewById(R.id.tvPsd).performClick();
        phone.run(300);
        Dialog password = ShadowDialog.getLatestDialog();
        type(password, R.id.edtPhone, "13800000002");
        password.findViewById(R.id.btnGetCode).performClick();
        phone.run(300);
        // A number other than the account's is refused before any code is sent.
        assertEquals("输入的手机号与该账户不一致", ShadowToast.getTextOfLatestToast());
        type(password, R.id.edtPhone, PHONE);
        password.findViewById(R.id.btnGetCode).performClick();
        phone.run(300);
        // Once a code is sent, the button stays disabled.
        assertFalse(password.findViewById(R.id.btnGetCode).isEnabled());
        // SmsInbox.lastCode gives the last code sent to this number.
        type(password, R.id.edtAuthCode, SmsInbox.lastCode(PHONE));
        type(password, R.id.edtPsd, "new456");
        password.findViewById(R.id.i_know).performClick();
        phone.run(2000);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The server's record now has the new password.
        assertEquals("new456", World.str(me(), "password"));
    }

    @Test
    public void settingsSwitchVoiceOpenTheGuideAndAboutCopiesTheWeChatAccount() {
        Activity main = phone.logInFromLauncher(PHONE);
        Activity settings = open(main, R.id.tvSetting, SettingActivity.class);
        CheckBox voice = settings.findViewById(R.id.switchbutton);
        // Voice starts switched on.
        assertTrue(voice.isChecked());
        voice.performClick();
        assertFalse(PreferenceUtil.isVoiceEnabled(app));
        // reduce keeps the last broadcast with this action; get throws if none was sent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.lordalia.xiaoy.switch".equals(i.getAction())).reduce((a, b) -> b).get();
        assertFalse(sent.getBooleanExtra("switch", true));

        Activity guide = open(settings, R.id.rl_usage, HomePageWebViewActivity.class);
        // The usage guide opens on the forum web page.
        assertTrue(guide.getIntent().getStringExtra("linkUrl").startsWith("http://bbs.forum.example/"));
        guide.finish();

        Activity about = open(settings, R.id.rl_about, AboutActivity.class);
        about.findViewById(R.id.rl_guan_weichat).performClick();
        phone.run(100);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the WeChat row copies the account name to the clipboard.
        assertEquals("xiaoyremote", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Activity site = open(about, R.id.rl_guan_url, HomePageWebViewActivity.class);
        assertEquals("http://www.gamesite.example", site.getIntent().getStringExtra("linkUrl"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsTitleBarShowsItsBackOnTheAppColourAndBackCloses() {
        Activity settings = open(phone.logInFromLauncher(PHONE), R.id.tvSetting, SettingActivity.class);
        // NATIVE graphics mode, set on this method, draws and measures views for real, so the
        // background colour and text height can be checked.
        assertEquals(settings.getColor(R.color.colorPrimary), ((ColorDrawable) settings.findViewById(R.id.ll_title_bar).getBackground()).getColor());
        TextView back = settings.findViewById(R.id.im_back);
        // The height minus the padding must fit at least one line, so the back text is not cut
        // off.
        assertTrue(back.getHeight() - back.getTotalPaddingTop() - back.getTotalPaddingBottom() >= back.getLineHeight());
        back.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsCheckSaysUpToDateOrDownloadsTheNewerVersionAndOffersItsInstall() {
        Activity main = phone.logInFromLauncher(PHONE);
        Activity settings = open(main, R.id.tvSetting, SettingActivity.class);
        settings.findViewById(R.id.rl_checkupdate).performClick();
        phone.run(2000);
        // With no update on the server, the screen shows the up-to-date text.
        assertTrue(Phone.texts(settings).toString(), Phone.texts(settings).contains("已为最新版本"));

        // An update is available but not forced.
        update("Y", "0");
        settings.findViewById(R.id.rl_checkupdate).performClick();
        phone.run(2000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("修复已知问题", ((TextView) offer.findViewById(R.id.tv_update)).getText().toString());
        offer.findViewById(R.id.button_update).performClick();
        phone.run(3000);
        // After the download, the last intent to another app offers to install the package file.
        Intent install = phone.toOtherApps.get(phone.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must hold data.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        // A non-forced update leaves the main screen showing.
        assertTrue(main.findViewById(R.id.rb_personal).isShown());
    }

    @Test
    public void aForcedUpdateFoundAtStartClosesEveryScreenOnceItsInstallIsOffered() {
        // The update is forced this time.
        update("Y", "1");
        Activity main = phone.logInFromLauncher(PHONE);
        // The start's check fetched the package silently; on the next start it offers the install.
        phone.launch();
        phone.run(4000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.button_update).performClick();
        phone.run(500);
        assertEquals(Intent.ACTION_VIEW, phone.toOtherApps.get(phone.toOtherApps.size() - 1).getAction());
        assertTrue(main.isFinishing());
        // Every screen has closed, so nothing is left in front.
        assertEquals(null, phone.foreground());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageSendsOneAndPagesItsHistoryByTen() {
        Activity main = phone.logInFromLauncher(PHONE);
        Activity feedback = open(main, R.id.feed_back, FeedbackActivity.class);
        feedback.findViewById(R.id.button_send).performClick();
        // An empty message is refused at once, before any request.
        assertEquals("请输入要反馈的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("游戏卡顿");
        feedback.findViewById(R.id.button_send).performClick();
        phone.run(2000);
        assertTrue(Phone.texts(feedback).toString(), Phone.texts(feedback).contains("游戏卡顿"));
        // The sending placeholder is gone once the send completes.
        assertFalse(Phone.texts(feedback).contains("正在发送..."));
        feedback.finish();

        feedback = open(main, R.id.feed_back, FeedbackActivity.class);
        phone.run(1000);
        // Reopening loads the history, with the sent message and the seeded reply.
        assertTrue(Phone.texts(feedback).toString(), Phone.texts(feedback).containsAll(Arrays.asList(
                "游戏卡顿", server.world.seed.get("feedbackReply").getAsString())));
        feedback.finish();

        // Nine older rows for this device: with them, the first page shows ten rows and one
        // refresh adds the one remaining, 11 in all.
        for (int i = 0; i < 9; i++) {
            JsonObject older = new JsonObject();
            older.addProperty("imei", IMEI);
            older.addProperty("content", "第" + i + "条");
            older.addProperty("feedBackType", 0);
            server.world.list("feedback").add(older);
        }
        FeedbackActivity history = (FeedbackActivity) open(main, R.id.feed_back, FeedbackActivity.class);
        phone.run(1000);
        RecyclerView.Adapter<?> rows = ((RecyclerView) history.findViewById(R.id.recycler)).getAdapter();
        assertEquals(10, rows.getItemCount());
        // The refresh listener is called directly instead of by a swipe.
        new FeedbackRefreshListener(history).onRefresh();
        phone.run(1000);
        assertEquals(11, rows.getItemCount());
    }

    @Test
    public void anAnnouncementPushShowsItsPictureAndZoomsIt() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{\"openAppPage\":\"4\",\"id\":\"6001\"}"));
        Activity placard = phone.run(3000);
        assertTrue(String.valueOf(placard), placard instanceof PlacardDetailActivity);
        assertTrue(Phone.texts(placard).toString(), Phone.texts(placard).contains("服务器维护公告"));
        ImageView content = placard.findViewById(R.id.ivContentPic);
        // The announcement's picture has been downloaded.
        assertNotNull(picture(content));
        content.performClick();
        phone.run(500);
        // Tapping the picture shows the zoom layer, whose photoView holds the picture.
        assertEquals(View.VISIBLE, placard.findViewById(R.id.flParent).getVisibility());
        assertNotNull(picture((ImageView) placard.findViewById(R.id.photoView)));
    }
}
