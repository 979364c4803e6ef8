/*
 * Robolectric tests that drive the gift screens through the real activities against a shared
 * StandInServer. Each test first calls logIn, which registers an accelerometer, reseeds the
 * server's gifts and roles and logs in from the launcher, then reaches the gift list through
 * openGifts. Phone's press and run stand in for taps and elapsed time, while the helpers below
 * shake the phone, swipe rows, read dialogs and the clipboard, and find list rows by their text.
 * Assertions check toasts, dialog texts and the clipboard, and where an action should change
 * server data they read the server's world directly. logIn must run before any step that reads
 * server, since only logIn assigns it.
 */
package com.lordalia.xiaoy.remote.activity;

import static com.lordalia.xiaoy.remote.Phone.find;
import static com.lordalia.xiaoy.remote.Phone.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Gift centre, grab, my codes, gift detail and my game roles, each logged in as a seed user with
 * the seed's gifts and roles.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftScreensTest {
    /**
     * The Robolectric application, through which the sensor, connectivity and clipboard system
     * services are reached.
     */
    private final Yremote2Application app = (Yremote2Application) RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone().grantPermissions();
    /**
     * Assigned only by logIn, so it is null until a test has logged in.
     */
    private StandInServer server;

    /** Logged in from the launcher with the seed's gifts and roles; returns the home screen. */
    private Activity logIn(String phoneNumber) throws Exception {
        // The shadow SensorManager starts with no sensors, so an accelerometer is added before
        // launch; without it getDefaultSensor in shake has nothing to hand back.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        server = StandInServer.startShared();
        // Resets the gifts and roles collections to their seed, so codes grabbed or roles bound by
        // an earlier test on the shared server do not leak into this one.
        server.world.reseed("gifts", "roles");
        return phone.logInFromLauncher(phoneNumber);
    }

    /** The home screen's gift button, on the home tab. */
    private Activity openGifts(Activity main) {
        // Selects the home tab first, because the gift button sits on it and the login may leave a
        // different tab selected.
        main.findViewById(R.id.rb_home).performClick();
        phone.run(500);
        press(main.getWindow().getDecorView(), R.id.btn_gift, null);
        // run returns the activity in front after the delay, which must be the gift list for the
        // caller to continue.
        Activity gifts = phone.run(2000);
        assertTrue(String.valueOf(gifts), gifts instanceof RobGiftBagActivity);
        return gifts;
    }

    @Test
    public void exchangeCodeDialogSendsCodeAndShowsRefusals() throws Exception {
        Activity gifts = openGifts(logIn("13800000001"));
        press(gifts.getWindow().getDecorView(), R.id.exchange_gift, "兑换码");
        View dialog = dialogView();
        // Both fields are still empty here, so the dialog refuses with a toast.
        press(dialog, R.id.tv_exchange, null);
        assertEquals("请输入正确的角色ID和礼包码", ShadowToast.getTextOfLatestToast());

        // MT-VIP-0001 was grabbed by another user and is not yet exchanged.
        for (int attempt = 0; attempt < 2; attempt++) {
            ((EditText) dialog.findViewById(R.id.role_id)).setText("880001");
            ((EditText) dialog.findViewById(R.id.gift_bag_code)).setText("MT-VIP-0001");
            // The same code is sent twice: the first attempt exchanges it and leaves the success
            // text in the dialog, the second is refused as already exchanged, which is the latest
            // toast checked below.
            press(dialog, R.id.tv_exchange, null);
            phone.run(1500);
        }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("兑换成功，请到游戏中查收"));
        assertEquals("礼包已兑换", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grabbedCodeCanBeCopiedAndIsListedUnderMyCodes() throws Exception {
        Activity main = logIn("13800000001");
        JsonObject free = new JsonObject();    // a second gift to grab in the same visit
        free.addProperty("serialNum", "MT-VIP-0002");
        // Appends an unclaimed serial number to gift 5002's codes in the server's world, so that
        // gift has a code left for this user.
        server.world.find("gifts", "giftCardId", "5002").getAsJsonArray("codes").add(free);
        Activity gifts = openGifts(main);
        // Each pair is a gift's name as listed and the code the server is expected to hand out for
        // it.
        for (String[] gift : new String[][] {{"新手礼包", "MT-NEW-0001"}, {"周末豪华礼包", "MT-VIP-0002"}}) {
            press(itemOf(gifts.getWindow().getDecorView(), gift[0]), R.id.gift_bag_status, "抢礼包");
            // The grab is completed by shaking, three accelerometer events here.
            shake(3);
            phone.run(2000);
            View success = dialogView();
            // The success dialog shows the code prefixed by its label, e.g. the label followed by
            // MT-NEW-0001.
            assertEquals("礼包码" + gift[1], ((TextView) success.findViewById(R.id.gift_bag_code)).getText().toString());
            press(success, R.id.tv_copy, null);
            assertEquals(gift[1], clipboard());
            // Closes the success dialog before the next gift is grabbed, so dialogView then reads
            // the new one.
            press(success, R.id.tv_sure, "确定");
        }

        press(gifts.getWindow().getDecorView(), R.id.rob_back, null);
        // Going back home and opening the gifts again builds the screen anew from the server, so
        // the codes tab shows what was grabbed.
        gifts = openGifts(phone.run(500));
        press(gifts.getWindow().getDecorView(), R.id.tv_save_code, "存号箱");
        phone.run(500);
        // Both itemOf and find give null when nothing matches, so a null here means the grabbed
        // gift is not listed with its copy button.
        assertNotNull(find(itemOf(gifts.findViewById(R.id.save_code_recyclerView), "新手礼包"), R.id.copy_code, "复制"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabUnderlineStandsBelowTheSelectedTab() throws Exception {
        Activity gifts = openGifts(logIn("13800000001"));
        assertUnderlineBelow(gifts, R.id.tv_rob_gift);
        press(gifts.getWindow().getDecorView(), R.id.tv_save_code, "存号箱");
        phone.frames(gifts);
        assertUnderlineBelow(gifts, R.id.tv_save_code);
    }

    @Test
    public void myCodesExchangeIntoBoundRole() throws Exception {
        Activity gifts = openGifts(logIn("13800000003"));    // luren holds MT-VIP-0001, has no role yet
        // Without a network, the roles can't load, and the exchange says so.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes ConnectivityManager report no connection; the saved
        // NetworkInfo is put back once the refusal has been seen, so the later steps have a
        // network again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        press(itemOf(gifts.getWindow().getDecorView(), "周末豪华礼包"), R.id.exchange_gift, "兑换");
        phone.run(500);
        assertEquals("网络连接失败,请重试", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        press(gifts.getWindow().getDecorView(), R.id.tv_save_code, "存号箱");
        phone.run(1500);
        // The row is kept and pressed again after the roles screen closes, so the rest of the test
        // expects the codes list to still hold this same view.
        View code = itemOf(gifts.findViewById(R.id.save_code_recyclerView), "周末豪华礼包");
        press(code, R.id.copy_code, "复制");
        assertEquals("MT-VIP-0001", clipboard());
        press(code, R.id.exchange_gift, "兑换");
        phone.run(1500);
        // This user has no bound role yet, so the exchange asks for one instead of sending the
        // code.
        assertTrue(dialogTexts().contains("还没有绑定角色"));
        press(dialogView(), R.id.tv_bound, "绑定角色");
        // The bind button opens the roles screen, returned by run.
        Activity roles = phone.run(1500);
        press(roles.getWindow().getDecorView(), R.id.add_id, "添加角色");
        ((EditText) dialogView().findViewById(R.id.role_id)).setText("990003");
        press(dialogView(), R.id.tv_exchange, "立即绑定");
        phone.run(1500);
        // Back from the roles screen to the gift screen, where the row held in code still lives.
        press(roles.getWindow().getDecorView(), R.id.img_back, null);
        phone.run(500);

        press(code, R.id.exchange_gift, "兑换");
        phone.run(1500);
        AdapterView<?> choices = (AdapterView<?>) dialogView().findViewById(R.id.role_list);
        View role = itemOf(choices, "角色ID：990003");
        // Selects the new role as a tap would: the row, its child index in the list, and id 0.
        choices.performItemClick(role, choices.indexOfChild(role), 0);
        press(dialogView(), R.id.tv_confirm, "立即兑换");
        phone.run(1500);
        assertTrue(dialogTexts().contains("兑换成功，请到游戏中查收"));
        // The first code of gift 5002 is MT-VIP-0001, the one this user holds, and the server
        // marks the role that received it as exchangedBy.
        assertEquals("990003", server.world.find("gifts", "giftCardId", "5002").getAsJsonArray("codes")
                .get(0).getAsJsonObject().get("exchangedBy").getAsString());
    }

    @Test
    public void detailShowsGiftAndGrabs() throws Exception {
        Activity gifts = openGifts(logIn("13800000001"));
        // A tap on the row body, rather than its status button, opens the gift's detail screen.
        press(itemOf(gifts.getWindow().getDecorView(), "新手礼包"), R.id.ll_item, null);
        Activity detail = phone.run(2000);
        assertTrue(String.valueOf(detail), detail instanceof GiftBagDetailActivity);
        assertTrue(Phone.texts(detail).toString(), Phone.texts(detail).contains("金币x1000，体力药水x5"));
        press(detail.getWindow().getDecorView(), R.id.gift_bag_status, "抢礼包");
        shake(3);
        phone.run(2000);
        // The failure message carries the latest toast too, so a refusal shows why the code never
        // appeared.
        assertTrue(dialogTexts() + " " + ShadowToast.getTextOfLatestToast(), dialogTexts().contains("礼包码MT-NEW-0001"));
    }

    @Test
    public void myRolesBindAndSwipeDelete() throws Exception {
        Activity main = logIn("13800000002");    // astar, on the personal tab after the login
        press(main.getWindow().getDecorView(), R.id.tvRoles, null);
        Activity roles = phone.run(2000);
        assertTrue(String.valueOf(roles), roles instanceof MyRolesActivity);
        assertTrue(Phone.texts(roles).contains("角色ID：880002"));
        press(roles.getWindow().getDecorView(), R.id.add_id, "添加角色");
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.role_id)).setText("990002");
        press(dialog, R.id.tv_exchange, "立即绑定");
        phone.run(2000);
        assertTrue(Phone.texts(roles).contains("角色ID：990002"));

        // The row is found before the swipe, since the swipe moves its content and the delete
        // control is looked up inside it afterwards.
        View row = itemOf(roles.findViewById(R.id.my_role_list), "角色ID：880002");
        swipeLeft(roles.findViewById(R.id.my_role_list), row);
        phone.run(500);
        press(row, 0, "删除");
        phone.run(2000);
        assertFalse(Phone.texts(roles).contains("角色ID：880002"));
        // The role is removed from the server as well, where find gives null for no match.
        assertEquals(null, server.world.find("roles", "roleId", "880002"));
    }

    /** The tab underline stands below the tab's text. */
    private static void assertUnderlineBelow(Activity gifts, int tab) {
        // Checks horizontally that the underline's middle falls strictly inside the tab text's
        // span, and vertically that its top is at or below the text's bottom edge. For example,
        // text at x 100 with width 200 accepts a middle from 101 to 299.
        int[] line = new int[2], text = new int[2];
        View tabLine = gifts.findViewById(R.id.tab_line), tabText = gifts.findViewById(tab);
        tabLine.getLocationOnScreen(line);
        tabText.getLocationOnScreen(text);
        // Integer division, so an odd width rounds the middle down by half a pixel.
        int middle = line[0] + tabLine.getWidth() / 2;
        assertTrue(middle + " not in " + text[0] + "+" + tabText.getWidth(), middle > text[0] && middle < text[0] + tabText.getWidth());
        assertTrue(line[1] >= text[1] + tabText.getHeight());
    }

    // ---- the user's hands

    private void shake(int times) {
        // Fires the given number of accelerometer events at every registered listener, letting the
        // phone run 200 ms after each so the events are spaced in time and handled in turn.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < times; i++) {
            SensorEvent event = SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {20f, 0f, 9.8f}).build();
            shadowOf(sensors).sendSensorEventToListeners(event);
            phone.run(200);
        }
    }

    /**
     * Fakes a leftward drag through the list's own touch handling: down 10 px inside the list's
     * right edge at the row's vertical middle, five moves 80 px apart every 20 ms, then up 400 px
     * left of the start at 120 ms. With a list 480 px wide, x runs from 470 to 70. row must be a
     * direct child of list, since its top is read in the list's coordinates.
     */
    private static void swipeLeft(View list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 80, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
    }


    /**
     * The decor view of the dialog shown most recently; a dialog must already be open, as
     * getLatestDialog gives null before any.
     */
    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<String> dialogTexts() {
        return Phone.texts(dialogView());
    }

    /**
     * Text of the primary clip's first item; something must have been copied first, or the clip is
     * null.
     */
    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The list row showing the text. */
    private static View itemOf(View v, String text) {
        if (!(v instanceof ViewGroup) || v.getVisibility() != View.VISIBLE) return null;
        ViewGroup g = (ViewGroup) v;
        boolean list = g instanceof RecyclerView || g instanceof AdapterView;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = list ? find(g.getChildAt(i), 0, text) : itemOf(g.getChildAt(i), text);
            if (found != null) return list ? g.getChildAt(i) : found;
        }
        return null;
    }

}
