/*
 * Tests the shop screen (PayActivity), the role picker (SelectRoleAndPayActivity) and the return
 * from WeChat pay on Robolectric against a shared StandInServer. Setup puts the phone on Wi-Fi,
 * and each test reaches the shop either from the home banner or from an opened push notification.
 * buy taps an item's buy button and returns the next screen, and pickRole taps a role row. The
 * checks read the server's orders list and its side record of pay orders. An order only ends paid
 * when payInWeChat rewrites the WeChat answer to error code 0 and the server's paid set is filled.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import stubs.server.StandInServer;

/**
 * The shop, buying an item for a game role, and paying for it with WeChat
 * through paylib's gateway client, logged in from the launcher as demo (role 880001 in the seed)
 * or luren (no role). The stand-ins answer unpaid; only the last test has the user pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * A field initializer, so every test gets a fresh Phone.
     */
    private final Phone phone = new Phone().grantPermissions();
    private StandInServer server;

    @Before
    public void phoneOnWifiAndServersUp() throws Exception {
        // The phone is on Wi-Fi (paylib's request headers name the network type).
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, network type, subtype, availability and state.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // getTypeName reads mTypeName, which is set here directly by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        server = StandInServer.startShared();
    }

    @Test
    public void shopBannerListsTheItemsAndRefusesOneWithNoneLeftToday() {
        Activity main = phone.logInFromLauncher("13800000001");
        // The user swipes back from the first banner to the last one, the shop's.
        ViewPager banners = (ViewPager) main.findViewById(R.id.vp_banner);
        // Moves one page back with smooth scrolling off (false), so the page is in place at once.
        banners.setCurrentItem(banners.getCurrentItem() - 1, false);
        phone.run(100);
        for (int i = 0; i < banners.getChildCount(); i++) {
            // Pages next to the shown one are also children; only the one whose left edge equals
            // the scroll offset is on screen and gets the click.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) banners.getChildAt(i).performClick();
        }
        Activity shop = phone.run(2000);
        assertTrue(String.valueOf(shop), shop instanceof PayActivity);
        assertTrue(Phone.texts(shop).toString(), Phone.texts(shop).containsAll(Arrays.asList("钻石x60", "6元", "月卡", "30元")));

        // Counts orders first, so the refusal is shown to create none.
        int orders = server.world.list("orders").size();
        buy(shop, "月卡");
        assertEquals("今天您不能再买啦", ShadowToast.getTextOfLatestToast());
        // The same shop instance is still in front after the refusal.
        assertSame(shop, phone.run(500));
        assertEquals(orders, server.world.list("orders").size());
    }

    @Test
    public void loggedOutBuyerLogsInFirstAndComesBackToTheShop() {
        Activity shop = shopFromPush();
        // Nobody is logged in yet, so buying leads to the login screen.
        Activity login = buy(shop, "钻石x60");
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        phone.logIn(login, "13800000001");
        // After logging in, the same shop instance is back in front and the purchase proceeds to
        // role selection.
        assertSame(shop, phone.foreground());
        assertTrue(buy(shop, "钻石x60") instanceof SelectRoleAndPayActivity);
    }

    @Test
    public void pushOpensTheShopWhereARoleIsBoundAndItsOrderPaidWithWeChatStaysUnpaid() {
        phone.logInFromLauncher("13800000003");    // luren has no role yet
        Activity roles = buy(shopFromPush(), "钻石x60");
        assertTrue(Phone.texts(roles).contains("还没有绑定角色，请先添加角色"));
        roles.findViewById(R.id.add_id).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.role_id)).setText("990003");
        // Confirms the role id typed into the bind dialog.
        dialog.findViewById(R.id.tv_exchange).performClick();
        phone.run(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // The counts taken here mean the new order sits at index orders, and exactly one pay order
        // is added.
        int orders = server.world.list("orders").size();
        int prePays = server.side.payOrders.size();
        pickRole(roles, "990003");
        Activity after = phone.run(3000);

        // Reads the first order appended after the count.
        JsonObject order = server.world.list("orders").get(orders).getAsJsonObject();
        // Both fields are joined into one string, so a failure shows them together.
        assertEquals("s1 990003", order.get("shopItemId").getAsString() + " " + order.get("gameRoleId").getAsString());
        assertEquals(prePays + 1, server.side.payOrders.size());
        // The pay order must carry the order's outTradeNo and the channel value 37 sent with it.
        assertTrue(server.side.payOrders.values().stream().anyMatch(
                p -> p.get("outTradeNo").equals(order.get("outTradeNo").getAsString()) && p.get("payChannel").equals("37")));
        // Nobody pays in WeChat in this test, so the answer arrives unpaid and the cancel toast
        // shows.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // After the cancel, the role screen is still in front.
        assertSame(roles, after);
    }

    @Test
    public void paidOrderIsPolledAtTheGatewayUntilPaidThenTheShopSaysSo() throws Exception {
        phone.logInFromLauncher("13800000001");
        Activity shop = shopFromPush();
        Activity roles = buy(shop, "钻石x60");
        pickRole(roles, "880001");
        payInWeChat();
        phone.run(1000);
        // The gateway still says unpaid: the screen keeps asking every 3 s.
        assertFalse(roles.isFinishing());
        server.side.paid.addAll(server.side.payOrders.keySet());   // the WeChat pay backend tells the gateway
        // 3.5 s is longer than the 3 s poll interval, so at least one poll runs after the payment
        // is marked.
        phone.run(3500);

        assertTrue(roles.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(roles).getResultCode());
        // Hands the role screen's result code to the shop's onActivityResult, which shows the
        // success toast.
        shadowOf(shop).receiveResult(new Intent(shop, SelectRoleAndPayActivity.class), shadowOf(roles).getResultCode(), null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** A push notification of type 8 that the user opens. */
    private Activity shopFromPush() {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The extras are a JSON string; page 8 is the value this test expects to open PayActivity.
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"openAppPage\":\"8\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        Activity shop = phone.run(2000);
        assertTrue(String.valueOf(shop), shop instanceof PayActivity);
        return shop;
    }

    /** Taps the buy button of the item; returns the screen in front then. */
    private Activity buy(Activity shop, String item) {
        // Only the rows currently laid out as children are searched.
        ViewGroup list = (ViewGroup) shop.findViewById(R.id.rv_pay_items);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.tv_title);
            if (title != null && item.equals(title.getText().toString())) {
                row.findViewById(R.id.btn_buy).performClick();
                return phone.run(2000);
            }
        }
        throw new AssertionError("no item " + item + " in " + Phone.texts(shop));
    }

    private void pickRole(Activity roles, String roleId) {
        assertTrue(String.valueOf(roles), roles instanceof SelectRoleAndPayActivity);
        ListView list = (ListView) roles.findViewById(R.id.my_role_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = (TextView) list.getChildAt(i).findViewById(R.id.role_id);
            // Each row shows the id after a fixed prefix, so the full text is compared.
            if (("角色ID：" + roleId).equals(shown.getText().toString())) {
                // The position is passed as both the position and the row id.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        fail("no role " + roleId + " in " + Phone.texts(roles));
    }

    /**
     * The user pays in WeChat: the stand-in WeChat app's answer reaches WXPayEntryActivity with
     * errCode 0 instead of its own unpaid one.
     */
    private void payInWeChat() throws InterruptedException {
        // Up to 200 rounds of 50 ms of main-looper time plus a 10 ms sleep, 10 s of looper time in
        // all; the sleep gives other threads time to start the WeChat request.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Started intents for any other screen are taken off the queue and skipped.
            if (answer != null && answer.getComponent().getClassName().equals(WXPayEntryActivity.class.getName())) {
                // This extra overrides the error code in the WeChat answer, so WXPayEntryActivity
                // receives 0.
                answer.putExtra("wxapi_stand_in.err_code", 0);
                phone.start(answer);
                return;
            }
            Thread.sleep(10);
        }
        fail("WeChat was not asked to pay");
    }
}
