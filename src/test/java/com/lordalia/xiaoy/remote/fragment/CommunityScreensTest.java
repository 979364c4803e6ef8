/*
 * Exercises the friends tab's community feed and the post editor end to end. Phone logs in from
 * the launcher, the test taps real views, and it asserts on row texts, toasts, started activities
 * and the requests the shared StandInServer recorded. openFeed starts the server, logs in and
 * opens the tab, and every test uses it except the logged-out one. row finds a post by its text,
 * scrolling from the top, and rows are looked up again after each action. Picture tests make real
 * JPEG bytes, pass them through a faked gallery result and compare them with what the server
 * serves back.
 */
package com.lordalia.xiaoy.remote.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.CommunityPublishActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.activity.PictureViewPagerActivity;
import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.domain.entity.TagObj;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The friends tab's community feed and the post editor, logged in from the
 * launcher as demo (13800000001), with the stand-in's seed posts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
    /**
     * grantPermissions returns the Phone, so permissions are granted as the field is built, before
     * any test body runs.
     */
    private final Phone phone = new Phone().grantPermissions();
    private StandInServer server;
    private Activity main;

    /** Logged in from the launcher, then the friends tab; returns the feed. */
    private View openFeed() throws Exception {
        server = StandInServer.startShared();
        // Returns the main activity after logging in as the given account.
        main = phone.logInFromLauncher("13800000001");
        main.findViewById(R.id.rb_friend).performClick();
        // Three seconds of simulated time for the feed to load from the server.
        phone.run(3000);
        return main.findViewById(R.id.community_recyclerView);
    }

    @Test
    public void feedLikesCommentsAvatarAndPictures() throws Exception {
        View feed = openFeed();
        View post = row(feed, "有人一起组队吗？");
        // The like count is shown in parentheses, and this post starts with none.
        assertEquals("(0)", text(post, R.id.thumb_up_count));
        post.findViewById(R.id.thumb_up).performClick();
        phone.run(1500);
        // The row is looked up again because the list may have rebound or replaced the earlier
        // view.
        post = row(feed, "有人一起组队吗？");
        assertEquals("(1)", text(post, R.id.thumb_up_count));

        // Tapping comment opens a comment box that sits outside the row, so its field and button
        // are found from the root view.
        post.findViewById(R.id.comment).performClick();
        ((EditText) feed.getRootView().findViewById(R.id.et_content)).setText("我来！");
        feed.getRootView().findViewById(R.id.button_comment).performClick();
        phone.run(1500);
        post = row(feed, "有人一起组队吗？");
        assertEquals("(1)", text(post, R.id.comment_count));
        // The new comment shows as the first comment content inside the row's comment container.
        assertEquals("我来！", text(post.findViewById(R.id.comment_container), R.id.comment_content));
        // A comment with a percent sign shows as typed.
        post.findViewById(R.id.comment).performClick();
        ((EditText) feed.getRootView().findViewById(R.id.et_content)).setText("100%来");
        feed.getRootView().findViewById(R.id.button_comment).performClick();
        phone.run(1500);
        post = row(feed, "有人一起组队吗？");
        assertEquals("100%来", text(post.findViewById(R.id.comment_container), R.id.comment_content));

        // Tapping the author's avatar shows the buddy dialog, found by its tag buddy_add.
        post.findViewById(R.id.item_head_img).performClick();
        phone.run(1500);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("buddy_add") instanceof BuddyInfoDialogFragment);

        // The post's first picture opens the viewer on page 1 of 1, and its back button returns to
        // the feed.
        row(feed, "今天终于打通了第50层！").findViewById(R.id.imgShow1).performClick();
        Activity viewer = phone.run(1000);
        assertTrue(String.valueOf(viewer), viewer instanceof PictureViewPagerActivity);
        assertTrue(Phone.texts(viewer).contains("1/1"));
        viewer.findViewById(R.id.img_back).performClick();
        phone.run(500);

        // Scrolls to the last row so the first visible position moves past 1. Two quick taps on
        // the title should then bring the feed back up. The limit is 1 because posts start at
        // adapter position 1, as the publish test shows.
        LinearLayoutManager layout = (LinearLayoutManager) ((RecyclerView) feed).getLayoutManager();
        ((RecyclerView) feed).scrollToPosition(layout.getItemCount() - 1);
        phone.run(500);
        assertTrue(layout.findFirstVisibleItemPosition() > 1);
        main.findViewById(R.id.rl_title).performClick();
        main.findViewById(R.id.rl_title).performClick();
        // Two seconds of simulated time let the scroll back finish.
        phone.run(2000);
        assertTrue(layout.findFirstVisibleItemPosition() <= 1);
    }

    /**
     * Native graphics make Bitmap.compress write real JPEG bytes and let the picked pictures
     * decode into the grid's image views.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postWithTwoPicturesTopsTheFeed() throws Exception {
        View feed = openFeed();
        main.findViewById(R.id.ib_menu_action).performClick();
        Activity publish = phone.run(1000);
        assertTrue(String.valueOf(publish), publish instanceof CommunityPublishActivity);

        ViewGroup grid = publish.findViewById(R.id.layoutImages);
        // At first only the add tile is loaded in the grid's first row. waitFor polls for up to
        // five seconds.
        assertTrue(phone.waitFor(() -> shown(grid, R.id.imgShow1), 5000));    // the add tile
        byte[][] pictures = {jpeg(Color.RED), jpeg(Color.BLUE)};
        pick(publish, pictures);
        // After two pictures are picked, the row shows three images, the two pictures and the add
        // tile, and a remove button becomes visible.
        assertTrue(phone.waitFor(() -> shown(grid, R.id.imgShow1) && shown(grid, R.id.imgShow2) && shown(grid, R.id.imgShow3), 5000));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.close2).getVisibility());
        ((EditText) publish.findViewById(R.id.et_content)).setText("周末一起来开黑吧");
        publish.findViewById(R.id.publish).performClick();
        // Publishing sends the text and pictures. Success shows a toast and finishes the editor.
        phone.run(3000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // The picked pictures stay on the phone.
        for (int i = 0; i < 2; i++) {
            assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gallery" + i + ".jpg").exists());
        }
        // Hands the main activity the editor's OK result as if it had just returned, so the feed
        // reloads before the checks below.
        shadowOf(main).receiveResult(new Intent(main, CommunityPublishActivity.class), Activity.RESULT_OK, null);
        phone.run(3000);

        View top = row(feed, "周末一起来开黑吧");
        // The new post sits at adapter position 1, the top of the posts. Its second image view's
        // tag holds all of its image URLs, and the third view is hidden because there are only
        // two.
        assertEquals(1, ((RecyclerView) feed).getChildAdapterPosition(top));
        TagObj second = (TagObj) top.findViewById(R.id.imgShow2).getTag();
        assertEquals(View.GONE, top.findViewById(R.id.imgShow3).getVisibility());
        assertEquals(2, second.getImageUrls().size());
        for (int i = 0; i < 2; i++) {
            // Each picture downloaded from the URL the server gave must equal the bytes that were
            // picked, in the same order.
            assertArrayEquals(pictures[i], fetch(second.getImageUrls().get(i)));
        }
    }

    @Test
    public void shortPostIsRefusedAndNothingSent() throws Exception {
        openFeed();
        main.findViewById(R.id.ib_menu_action).performClick();
        Activity publish = phone.run(1000);
        // Counting requests before the taps lets sentSince show only what these taps sent.
        int sent = server.requests().size();
        publish.findViewById(R.id.publish).performClick();
        // An empty post is refused at once with a toast.
        assertEquals("请输入文字或选择图片", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_content)).setText("好玩");
        publish.findViewById(R.id.publish).performClick();
        phone.run(1000);
        // Two characters is below the five-character minimum, so the editor stays open.
        assertEquals("发帖内容不能少于5个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        ((EditText) publish.findViewById(R.id.et_content)).setText(new String(new char[501]).replace('\0', '好'));
        // With 501 characters the counter reads 501 and publish is disabled.
        assertEquals("501", text(publish.getWindow().getDecorView(), R.id.text_size));
        assertFalse(publish.findViewById(R.id.publish).isEnabled());
        // None of the taps reached the add-post action, and on failure the message lists what was
        // sent.
        assertFalse(sentSince(sent), sentSince(sent).contains("communityAction_communityAdd"));
    }

    @Test
    public void secondLikeIsRefused() throws Exception {
        View feed = openFeed();
        View post = row(feed, "今天终于打通了第50层！");    // demo liked it in the seed
        assertEquals("(1)", text(post, R.id.thumb_up_count));
        // A second like from the same user is refused with a toast, and the count stays at one.
        post.findViewById(R.id.thumb_up).performClick();
        phone.run(1500);
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals("(1)", text(row(feed, "今天终于打通了第50层！"), R.id.thumb_up_count));
    }

    @Test
    public void likeCommentAndPublishAskForLoginFirst() throws Exception {
        // Starts the app without logging in, so it opens the feed itself rather than through
        // openFeed.
        server = StandInServer.startShared();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        main = phone.run(4000);
        main.findViewById(R.id.rb_friend).performClick();
        phone.run(3000);
        View post = row(main.findViewById(R.id.community_recyclerView), "有人一起组队吗？");
        int sent = server.requests().size();
        // Each of like, comment and the publish menu button must open the login screen. It is
        // finished before the next press so the main screen is in front again.
        for (View pressed : new View[] {post.findViewById(R.id.thumb_up), post.findViewById(R.id.comment), main.findViewById(R.id.ib_menu_action)}) {
            pressed.performClick();
            Activity login = phone.run(500);
            assertTrue(String.valueOf(login), login instanceof LoginActivity);
            login.finish();
            phone.run(300);
        }
        // The comment box never opened, and no like or comment request went out.
        assertEquals(View.GONE, main.findViewById(R.id.layout_comment).getVisibility());
        assertFalse(sentSince(sent), sentSince(sent).matches(".*(likesAdd|reviewContentAdd).*"));
        // Logged out there is no friends list: a double tap on the title still scrolls the feed up.
        main.findViewById(R.id.rl_title).performClick();
        main.findViewById(R.id.rl_title).performClick();
        phone.run(500);
    }

    // ---- the user's hands

    /** The first grid row's picture with the id has been loaded. */
    private static boolean shown(ViewGroup grid, int id) {
        // A picture counts as loaded when the image view in the grid's first row has a drawable.
        return ((ImageView) grid.getChildAt(0).findViewById(id)).getDrawable() != null;
    }

    /** The add tile, the dialog's gallery choice, and the gallery hands back the pictures. */
    private void pick(Activity publish, byte[][] pictures) throws Exception {
        ((ViewGroup) publish.findViewById(R.id.layoutImages)).getChildAt(0).findViewById(R.id.imgShow1).performClick();
        // The add tile opens a chooser dialog. Its select button starts a pick-for-result intent,
        // which the activity shadow records rather than runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPickBySelect).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Writes each picture to a file in the app's external files directory and gathers the file
        // URIs into one ClipData, as a multi-select gallery returns them. The first item creates
        // the clip with the JPEG MIME type, and the rest are added to it.
        ClipData clip = null;
        for (int i = 0; i < pictures.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gallery" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pictures[i]);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) clip = new ClipData("pictures", new String[] {"image/jpeg"}, item);
            else clip.addItem(item);
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivering the result against the recorded pick intent lets the editor load the
        // pictures.
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        phone.run(500);
    }

    /** The requests the stand-in answered since the first sent ones (tests of this class share it). */
    private String sentSince(int sent) {
        // Returns the requests from index sent onward as one string for assertions and failure
        // messages. Requests from earlier tests on the shared server come before sent.
        List<String> all = server.requests();
        return all.subList(sent, all.size()).toString();
    }

    private static byte[] jpeg(int color) {
        // A 64 by 48 picture in one colour, compressed at quality 90, so the red and blue pictures
        // have different bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response in 8192-byte chunks until read returns -1.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** The feed's row that shows the text, scrolling down from the top to find it. */
    private View row(View feed, String text) {
        // Starts at position 0 and checks the attached rows, then scrolls half a screen at a time
        // for up to ten pages. Rows without post text are skipped. On failure it lists every post
        // text seen, which may repeat across pages.
        RecyclerView list = (RecyclerView) feed;
        list.scrollToPosition(0);
        phone.run(100);
        List<String> seen = new ArrayList<>();
        for (int page = 0; page < 10; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView content = list.getChildAt(i).findViewById(R.id.expandable_text);
                if (content != null && text.equals(content.getText().toString())) return list.getChildAt(i);
                if (content != null) seen.add(content.getText().toString());
            }
            // Scrolling only half a screen keeps some rows in view between pages, so no row is
            // jumped over.
            list.scrollBy(0, list.getHeight() / 2);
            phone.run(100);
        }
        throw new AssertionError(text + " not in " + seen);
    }

    private static String text(View parent, int id) {
        View v = parent.findViewById(id);
        // Fails with a clear assertion when the id is absent, instead of a NullPointerException on
        // the cast.
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }
}
