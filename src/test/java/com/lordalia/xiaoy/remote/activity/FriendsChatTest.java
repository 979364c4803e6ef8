package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.im.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** The friends tab, logged in from the launcher as the seed's demo user (one friend, 阿星). */
@RunWith(RobolectricTestRunner.class)
public class FriendsChatTest {
    private final Phone phone = new Phone().grantPermissions();
    /**
     * Set only by friendsTab, so a test must call friendsTab before it reads server.world.
     */
    private StandInServer server;

    /** Logged in, on the friends tab, with the seed's friendships; returns the home screen. */
    private Activity friendsTab() throws Exception {
        server = StandInServer.startShared();
        // In each array the first entry is a user id and the rest are that user's friends. For
        // example, {"10001","10002"} leaves 10001 with only 10002, and {"10003"} leaves 10003 with
        // none. This way every test starts from the same friendships, whatever an earlier test
        // added or deleted on the server.
        for (String[] friends : new String[][] {{"10001", "10002"}, {"10002", "10001"}, {"10003"}}) {
            // Gson hands back the array held inside the user object, so clearing and refilling it
            // changes the server's own data.
            JsonArray list = server.world.user(friends[0]).getAsJsonArray("friends");
            while (list.size() > 0) list.remove(0);
            for (int i = 1; i < friends.length; i++) list.add(friends[i]);
        }
        Activity main = phone.logInFromLauncher("13800000001");
        main.findViewById(R.id.rb_friend).performClick();
        // The click alone only queues the tab switch; running the phone lets it take effect, and
        // the activity in front is returned.
        return phone.run(2000);
    }

    @Test
    public void afterALogoutTheTabHoldsTheCommunityAloneAndItsMenuAsksForALogin() throws Exception {
        Activity main = friendsTab();
        main.findViewById(R.id.rb_personal).performClick();
        phone.run(1000);
        main.findViewById(R.id.tvSetting).performClick();
        Activity settings = phone.run(1000);
        settings.findViewById(R.id.ib_logout).performClick();
        phone.run(3000);
        // Robolectric does not pass a finished activity's result back by itself, so the settings
        // result code is handed to main as if SettingActivity had returned. This lets main react
        // to the logout.
        shadowOf(main).receiveResult(new Intent(main, SettingActivity.class), shadowOf(settings).getResultCode(), null);
        phone.run(1000);
        main.findViewById(R.id.rb_friend).performClick();
        phone.run(1000);

        View social = main.findViewById(R.id.fl_container1);
        // After a logout the tab shows the plain title bar and hides the tab indicator.
        assertTrue(social.findViewById(R.id.tv_title).isShown());
        assertFalse(social.findViewById(R.id.indicator).isShown());
        social.findViewById(R.id.ib_menu_action).performClick();
        Activity login = phone.run(500);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
    }

    @Test
    public void friendsTabListsFriendsAndAddsAFoundUser() throws Exception {
        Activity main = friendsTab();
        List<String> texts = Phone.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("圈子", "聊天", "好友")));
        friendsList(main);
        row(friends(main), "阿星");

        main.findViewById(R.id.ib_menu_action).performClick();
        phone.run(500);
        // The search dialog is a DialogFragment found by its tag; the button is first clicked with
        // an empty field to check the toast.
        View find = dialog(main, "buddy_find");
        find.findViewById(R.id.tvFind).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.edtContent)).setText("路人");
        find.findViewById(R.id.tvFind).performClick();
        until(() -> Phone.texts(find).contains("路人甲"));
        row(find, "路人甲").performClick();
        phone.run(500);
        View card = dialog(main, "buddy_add");
        assertEquals("路人甲", ((TextView) card.findViewById(R.id.tvNickName)).getText().toString());
        card.findViewById(R.id.tvAddFriend).performClick();
        until(() -> "好友添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("好友添加成功", ShadowToast.getTextOfLatestToast());
        // The add must reach the server: user 10001's stored friends now include 10003.
        assertTrue(server.world.user("10001").getAsJsonArray("friends").toString().contains("10003"));
        // Both dialogs are dismissed so the refreshed list underneath can be searched.
        dialogOf(main, "buddy_add").dismiss();
        dialogOf(main, "buddy_find").dismiss();
        phone.run(300);
        row(friends(main), "路人甲");
    }

    @Test
    public void chatWithAFriendShowsTheMessageInTheConversationList() throws Exception {
        Activity main = friendsTab();
        friendsList(main);
        // The click goes to the row's content view, not to the row returned by row.
        row(friends(main), "阿星").findViewById(R.id.content).performClick();
        Activity chat = phone.run(1000);
        assertTrue(String.valueOf(chat), chat instanceof ConversationActivity);
        assertEquals("阿星", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        EditText input = null;
        // The loop keeps the last EditText found under the conversation area; if there is none,
        // input stays null and the next line fails.
        for (View v : all(chat.findViewById(R.id.rong_content))) if (v instanceof EditText) input = (EditText) v;
        input.setText("一起打副本吗");
        View send = null;
        // The send button is taken as the last Button among the input's siblings and their
        // descendants.
        for (View v : all((View) input.getParent())) if (v instanceof Button) send = v;
        send.performClick();
        phone.run(500);
        // The sent message is shown with the sender's nickname in front.
        assertTrue(Phone.texts(chat).toString(), Phone.texts(chat).contains("小Y玩家: 一起打副本吗"));

        chat.findViewById(R.id.ib_info).performClick();
        phone.run(500);
        List<String> card = Phone.texts(dialog(chat, "buddy_info"));
        assertTrue(card.toString(), card.containsAll(List.of("阿星", "魔塔传说", "战斗力：15600")));
        dialogOf(chat, "buddy_info").dismiss();
        chat.findViewById(R.id.ib_back).performClick();
        main = phone.run(1000);
        tab(main, "聊天");
        // The chat tab's conversation row joins the friend's name and the last message with a
        // newline.
        assertTrue(Phone.texts(main).toString(), Phone.texts(main).contains("阿星\n一起打副本吗"));
    }

    @Test
    public void swipeDeleteRemovesTheFriendAtTheServer() throws Exception {
        Activity main = friendsTab();
        friendsList(main);
        View row = row(friends(main), "阿星");
        swipeLeft(row);
        row.findViewById(R.id.btnDel).performClick();
        phone.run(300);
        // The delete confirmation is a plain Dialog, not a tagged fragment, so it is taken as the
        // latest dialog shown.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("将好友打入冷宫？", ((TextView) confirm.findViewById(R.id.tv_update)).getText().toString());
        confirm.findViewById(R.id.button_update).performClick();
        until(() -> "好友删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("好友删除成功", ShadowToast.getTextOfLatestToast());
        // Gson prints an empty array as [], so user 10001 now has no friends on the server.
        assertEquals("[]", server.world.user("10001").getAsJsonArray("friends").toString());
        assertFalse(Phone.texts(main).toString(), Phone.texts(friends(main)).contains("阿星"));
    }

    private void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // The touch starts 10 px inside the row's right edge, at mid-height.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        // Six moves, at dx = 40, 80 … 240 px, are timed dx ms after the down event and drag the
        // finger steadily left.
        for (int dx = 40; dx <= 240; dx += 40) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + dx, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - dx, y, 0));
        }
        // The finger lifts at 300 ms, 250 px left of the right edge.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, row.getWidth() - 250, y, 0));
        phone.run(500);
        // The swipe counts as done when the row has scrolled by exactly the delete button's width.
        assertEquals("the swipe shows the delete button", row.findViewById(R.id.btnDel).getWidth(), row.getScrollX());
    }

    /** The friends tab; its list asks the server every 10 s, the first time 10 s after it is shown. */
    private void friendsList(Activity main) throws InterruptedException {
        tab(main, "好友");
        RecyclerView list = (RecyclerView) friends(main);
        // Nothing is checked until the list holds at least one row.
        until(() -> list.getChildCount() > 0);
    }

    /** Lets the phone run until the stand-in's answer has shown, 30 s at most. */
    private void until(BooleanSupplier shown) throws InterruptedException {
        phone.waitFor(shown, 30000);
    }

    private static View friends(Activity main) {
        return main.findViewById(R.id.fl_container1).findViewById(R.id.rv);
    }

    private void tab(Activity main, String title) {
        // Every TextView in the indicator whose text matches is clicked; with no match nothing is
        // clicked, but the phone still runs.
        for (View v : all(main.findViewById(R.id.fl_container1).findViewById(R.id.indicator))) {
            if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) v.performClick();
        }
        phone.run(1500);
    }

    private static Dialog dialogOf(Activity main, String tag) {
        // findFragmentByTag gives null for an unknown tag, which ends in a NullPointerException
        // here.
        return ((DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static View dialog(Activity main, String tag) {
        return dialogOf(main, tag).getWindow().getDecorView();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        for (View v : all(root)) {
            // This picks the first TextView, in depth-first order, whose text matches exactly.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                View r = v;
                while (!(r.getParent() instanceof RecyclerView)) r = (View) r.getParent();
                return r;
            }
        }
        // On failure the error lists every text under the root, to show what was on screen.
        throw new AssertionError("no row " + text + " in " + Phone.texts(root));
    }

    private static List<View> all(View v) {
        // Pre-order traversal: a group holding two TextViews gives [group, text1, text2].
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
