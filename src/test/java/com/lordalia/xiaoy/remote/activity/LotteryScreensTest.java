/*
 * Robolectric tests for the prize wheel and the delivery address against the shared StandInServer,
 * which answers in real time, so most steps wait on a condition with await instead of a fixed run.
 * openLottery logs in, opens LotteryActivity and waits until spinning is allowed, the draws left
 * are shown and the records list has an adapter. wonEarlier plants an unclaimed record in the
 * server's world before login, and requests counts logged requests by path so a test can prove a
 * request was or was not sent. Results from EditAddressActivity are handed to the lottery screen
 * through receiveResult.
 */
package com.lordalia.xiaoy.remote.activity;

import static com.lordalia.xiaoy.remote.Phone.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelScrollListener;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * The prize wheel (spin, share, rules, claims) and the delivery address, each
 * logged in from the launcher as a seed user and opened from the home screen's prize button.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryScreensTest {
    private final Phone phone = new Phone().grantPermissions();
    private StandInServer server;

    /** Logged in as the user with the phone number, then the home screen's prize button. */
    private Activity openLottery(String phoneNumber) throws Exception {
        // Assigned here; tests that change the world before opening start the shared server
        // themselves first.
        server = StandInServer.startShared();
        Activity main = phone.logInFromLauncher(phoneNumber);
        main.findViewById(R.id.btn_prize).performClick();
        Activity lottery = phone.run(500);
        assertTrue(String.valueOf(lottery), lottery instanceof LotteryActivity);
        // The plan's images on the wheel, the draws left and the records.
        await(() -> ((LotteryActivity) lottery).canSpin && Phone.texts(lottery).toString().contains("剩余次数：")
                && ((ListView) lottery.findViewById(R.id.receive_gift_list)).getAdapter() != null);
        return lottery;
    }

    /** Lets the phone run until the condition holds (the stand-in answers in real time). */
    private void await(BooleanSupplier condition) {
        // waitFor gives false when the condition still fails after 60000 ms, which fails the test.
        assertTrue("timed out", phone.waitFor(condition, 60000));
    }

    private void awaitText(Activity a, String text) {
        await(() -> Phone.texts(a).contains(text));
    }

    private void awaitDialogText(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && Phone.texts(dialog()).contains(text));
    }

    /** Waits until the newest record's view with the id shows the text. */
    private void awaitRecord(Activity lottery, int id, String text) {
        // Row 0 may not exist yet while the records load, hence the null check before its view is
        // read.
        await(() -> row(lottery, 0) != null && text.equals(((TextView) row(lottery, 0).findViewById(id)).getText().toString()));
    }

    /** A prize of the plan that the user won earlier and has not claimed. */
    private void wonEarlier(String userId, String itemId) {
        JsonObject record = new JsonObject();
        record.addProperty("id", server.world.newId());
        record.addProperty("userId", userId);
        // The record embeds the plan's own item object; itemId must be in the plan, since indexOf
        // gives -1 otherwise and get(-1) throws.
        record.add("lotteryItem", planItems().get(indexOf(itemId)));
        record.addProperty("startTime", "2026-01-01");
        record.addProperty("endTime", "2099-01-01");
        // Status 0 is the unclaimed state the tests then claim from.
        record.addProperty("status", 0);
        server.world.list("lotteryRecords").add(record);
    }

    private JsonArray planItems() {
        return server.world.object("lotteryPlan").getAsJsonArray("lotteryItem");
    }

    /**
     * The item's position in the plan's lotteryItem array, which the spin test expects to match
     * the wheel's item index; -1 when absent.
     */
    private int indexOf(String itemId) {
        for (int i = 0; i < planItems().size(); i++) {
            if (planItems().get(i).getAsJsonObject().get("id").getAsString().equals(itemId)) return i;
        }
        return -1;
    }

    /**
     * Counts every logged request whose text contains the path, so a path inside a longer one is
     * counted too.
     */
    private int requests(String path) {
        int n = 0;
        for (String r : server.requests()) if (r.contains(path)) n++;
        return n;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spinLowersDrawsLeftAndAddsThePrizeToRecordsAndShareAddsADraw() throws Exception {
        Activity lottery = openLottery("13800000001");   // demo: 2 draws left
        assertTrue(Phone.texts(lottery).toString(), Phone.texts(lottery).contains("剩余次数：2"));
        final List<Integer> stoppedOn = new ArrayList<>();
        ((WheelView) lottery.findViewById(R.id.wheel_view)).addScrollingListener(new WheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) { }
            public void onScrollingFinished(WheelView wheel) { stoppedOn.add(wheel.getCurrentItem()); }
        });

        // performClick is true only when a click listener ran.
        assertTrue(lottery.findViewById(R.id.start_button).performClick());
        await(() -> !stoppedOn.isEmpty());
        JsonArray records = server.world.list("lotteryRecords");
        // The newest record in the world is the prize this spin drew.
        JsonObject drawn = records.get(records.size() - 1).getAsJsonObject().getAsJsonObject("lotteryItem");
        // The wheel stopped exactly once, on the index of the drawn item in the plan.
        assertEquals(List.of(indexOf(drawn.get("id").getAsString())), stoppedOn);
        press(dialog(), R.id.i_know, "我知道了");
        awaitText(lottery, "剩余次数：1");
        awaitRecord(lottery, R.id.bag_name, drawn.get("name").getAsString());

        // Sharing through any platform earns one more draw.
        press(lottery.getWindow().getDecorView(), R.id.tv_share, "分享得次数");
        // Waits until the share dialog is up with its weixin chat option.
        await(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.wx_chet) != null);
        press(dialog(), R.id.wx_chet, null);
        awaitText(lottery, "剩余次数：2");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        press(lottery.getWindow().getDecorView(), R.id.rule_btn, "活动规则");
        Activity rules = phone.run(500);
        // The rules screen receives the plan's url as its linkUrl extra.
        assertEquals(server.world.object("lotteryPlan").get("url").getAsString(), rules.getIntent().getStringExtra("linkUrl"));
    }

    @Test
    public void noDrawsLeftOffersPointsAndSendsNoDraw() throws Exception {
        server = StandInServer.startShared();
        server.world.user("10002").addProperty("points", 150);   // astar: no draws, 150 points
        Activity lottery = openLottery("13800000002");
        assertTrue(Phone.texts(lottery).toString(), Phone.texts(lottery).contains("剩余次数：0"));
        // Baseline count, so the cancel can be shown to send no draw.
        int draws = requests("lotteryAction_processLottery");
        press(lottery.getWindow().getDecorView(), R.id.start_button, null);
        phone.run(1000);
        assertTrue(Phone.texts(dialog()).toString(), Phone.texts(dialog()).contains("是否花费100积分抽奖一次？"));
        press(dialog(), R.id.cancel, "取消");
        phone.run(1000);
        assertEquals(draws, requests("lotteryAction_processLottery"));

        // Asked again, the user spends 100 points on the draw.
        press(lottery.getWindow().getDecorView(), R.id.start_button, null);
        // The second tap's dialog offers points; choosing them sends one draw.
        press(dialog(), R.id.i_know, "使用积分");
        await(() -> requests("lotteryAction_processLottery") == draws + 1);
        // 150 points less the 100 the dialog named leaves 50.
        assertEquals(50, server.world.user("10002").get("points").getAsInt());
    }

    @Test
    public void virtualPrizeNeedsARoleIdThenGoesToTheGame() throws Exception {
        server = StandInServer.startShared();
        wonEarlier("10002", "l2");
        Activity lottery = openLottery("13800000002");
        awaitRecord(lottery, R.id.bag_status, "兑换");
        press(row(lottery, 0), R.id.bag_status, "兑换");
        assertTrue(Phone.texts(dialog()).contains("游戏礼包"));
        // Baseline count, so the refused exchange can be shown to send nothing.
        int exchanges = requests("giftCardAction_channelExchangeGiftCard");
        press(dialog(), R.id.tv_exchange, "兑换");
        // An empty role id is refused by toast before any exchange request.
        assertEquals("请输入角色ID", ShadowToast.getTextOfLatestToast());
        assertEquals(exchanges, requests("giftCardAction_channelExchangeGiftCard"));

        ((EditText) dialog().findViewById(R.id.role_id)).setText("880002");
        press(dialog(), R.id.tv_exchange, "兑换");
        awaitDialogText("奖品已经发到你的游戏中的邮箱里啦，快去看看吧！");
        press(dialog(), R.id.i_know, "我知道了");
        awaitRecord(lottery, R.id.bag_status, "已兑换");
    }

    @Test
    public void physicalPrizeAsksForTheAddressThenConfirmsAndTheAddressShowsAgain() throws Exception {
        server = StandInServer.startShared();
        wonEarlier("10003", "l3");
        Activity lottery = openLottery("13800000003");   // luren: no address yet
        awaitRecord(lottery, R.id.bag_status, "领奖");
        press(row(lottery, 0), R.id.bag_status, "领奖");
        Activity address = phone.run(1000);
        assertTrue(String.valueOf(address), address instanceof EditAddressActivity);

        type(address, R.id.edtContactName, "路人甲");
        type(address, R.id.edtContactPhone, "12345");
        press(address.getWindow().getDecorView(), 0, "保存");
        // A five-digit number is refused and the screen stays open.
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        type(address, R.id.edtContactPhone, "13900000003");
        type(address, R.id.edtContactAddress, "北京市海淀区中关村1号");
        press(address.getWindow().getDecorView(), 0, "保存");
        // Waits for the screen to finish, which follows a successful save.
        await(address::isFinishing);
        assertEquals("北京市海淀区中关村1号", server.world.user("10003").get("expressAddr").getAsString());
        Intent saved = shadowOf(address).getResultIntent();
        assertEquals("13900000003", saved.getStringExtra("expressTel"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent is refreshUserData, so other screens can reload the user.
        assertEquals("refreshUserData", sent.get(sent.size() - 1).getAction());

        // Handing the saved intent back to the lottery screen as its result lets it confirm the
        // claim.
        shadowOf(lottery).receiveResult(new Intent(lottery, EditAddressActivity.class), Activity.RESULT_OK, saved);
        awaitDialogText("奖品正在快马加鞭的向你赶来，请保持电话畅通喔！");
        press(dialog(), R.id.i_know, "我知道了");
        awaitRecord(lottery, R.id.bag_status, "正在发货");

        // Reopened from the personal centre, the address screen shows what was saved.
        press(lottery.getWindow().getDecorView(), R.id.lottery_back, null);
        Activity main = phone.run(1000);
        press(main.getWindow().getDecorView(), R.id.tvAddressTitile, null);
        Activity again = phone.run(1000);
        assertTrue(String.valueOf(again), again instanceof EditAddressActivity);
        // A fresh address screen, so the values below come from the saved user and not from
        // leftover fields.
        assertFalse(again == address);
        assertEquals("北京市海淀区中关村1号", ((EditText) again.findViewById(R.id.edtContactAddress)).getText().toString());
        assertEquals("路人甲", ((EditText) again.findViewById(R.id.edtContactName)).getText().toString());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The records list's row at the position. */
    private static View row(Activity lottery, int position) {
        return ((ListView) lottery.findViewById(R.id.receive_gift_list)).getChildAt(position);
    }

}
