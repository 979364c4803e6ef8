/*
 * Each test logs in through logIn, which reseeds the server's users and logs in from the launcher
 * as 13800000001, then drives the sign-in or points screen opened from the home screen. Calendar
 * cells are found by day number through cell, and status reads a cell's label. dialogTexts
 * collects the texts of the latest dialog. Checks cover both the screens and the server's world
 * data, such as the user's signDays.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.World;

/**
 * Daily sign-in and the points log, logged in from the launcher as the seed's
 * demo user (120 points, 12 rows in the points log).
 */
@RunWith(RobolectricTestRunner.class)
public class SigninScreensTest {
    private final Phone phone = new Phone().grantPermissions();
    /**
     * The day of the month on the test's own clock, and the day number the calendar cells are
     * indexed by.
     */
    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private StandInServer server;
    private Activity main;

    /**
     * Reseeding users before the login restarts the demo user from the seed values (120 points),
     * whatever an earlier test changed.
     */
    private void logIn() throws Exception {
        server = StandInServer.startShared();
        server.world.reseed("users");
        main = phone.logInFromLauncher("13800000001");
    }

    private SigninActivity openSignin() {
        main.findViewById(R.id.btn_sign).performClick();
        Activity signin = phone.run(2000);
        assertTrue(String.valueOf(signin), signin instanceof SigninActivity);
        return (SigninActivity) signin;
    }

    @Test
    public void signingTodayMarksTheDayRaisesThePointsAndLogsIt() throws Exception {
        logIn();
        SigninActivity signin = openSignin();
        // Before signing, today's cell carries the today label.
        assertEquals("今日", status(signin, today));
        signin.findViewById(R.id.btnSign).performClick();
        phone.run(2000);
        // The dialog texts are the failure message, so a failing run shows what the dialog said.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("签到成功,获得10积分"));
        // A signed day loses its label and its cell is disabled.
        assertEquals("", status(signin, today));
        assertFalse(cell(signin, today).isEnabled());
        TextView button = (TextView) signin.findViewById(R.id.btnSign);
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());

        // The dialog is dismissed before back is pressed on the screen underneath.
        ShadowDialog.getLatestDialog().findViewById(R.id.i_know).performClick();
        signin.onBackPressed();
        phone.run(500);
        Activity points = openPoints();
        // The seed's 120 points plus the 10 just earned make 130.
        assertEquals("130", ((TextView) points.findViewById(R.id.tv_integral_value)).getText().toString());
        // Position 1 is the newest row, because position 0 is the refresh header.
        View first = ((RecyclerView) points.findViewById(R.id.integral_list)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("每日签到", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("+10", ((TextView) first.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void signingAgainTheSameDayIsRefusedAndAMissedDayIsMadeUp() throws Exception {
        logIn();
        // The server already records today, while the screen was opened without signing, so the
        // sign tap is refused.
        server.world.user("10001").getAsJsonArray("signDays").add(World.today());    // signed on another phone
        SigninActivity signin = openSignin();
        signin.findViewById(R.id.btnSign).performClick();
        phone.run(2000);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("今天已经签过了哦,明天再来签到吧"));
        assertEquals("", status(signin, today));
        assertEquals("已签到", ((TextView) signin.findViewById(R.id.btnSign)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.i_know).performClick();

        // Yesterday was missed; on the first of a month no earlier day is left to make up.
        if (today > 1) {
            // The day before today: on the 15th, day is 14.
            int day = today - 1;
            assertEquals("补签", status(signin, day));
            GridView grid = (GridView) signin.findViewById(R.id.gridView);
            // Grid position and id are both day - 1, since day 1 sits at position 0.
            grid.performItemClick(cell(signin, day), day - 1, day - 1);
            phone.run(2000);
            assertTrue(dialogTexts().toString(), dialogTexts().contains("补签成功,扣除10积分"));
            assertEquals("", status(signin, day));
            assertFalse(cell(signin, day).isEnabled());
            // The server's date is World.today's first seven characters plus the day padded to two
            // digits, so day 4 ends in "-04".
            assertTrue(World.contains(server.world.user("10001").getAsJsonArray("signDays"),
                    String.format("%s-%02d", World.today().substring(0, 7), day)));
        }
    }

    @Test
    public void pointsLogPagesAndLinksToTheRules() throws Exception {
        logIn();
        Activity points = openPoints();
        assertEquals("120", ((TextView) points.findViewById(R.id.tv_integral_value)).getText().toString());
        assertEquals("累计积分: 300", ((TextView) points.findViewById(R.id.tv_total_integral)).getText().toString());
        RecyclerView list = (RecyclerView) points.findViewById(R.id.integral_list);
        RecyclerView.Adapter rows = list.getAdapter();
        assertEquals(10 + 2, rows.getItemCount());          // a page, with the refresh header and the footer
        // Scrolling far past the end loads the next page, which brings the seed's 12 rows in all.
        list.scrollBy(0, 5000);
        phone.run(2000);
        assertEquals(12 + 2, rows.getItemCount());
        list.scrollBy(0, 5000);
        phone.run(500);
        // With the header at position 0, position 12 is the twelfth and last row.
        View last = list.findViewHolderForAdapterPosition(12).itemView;
        assertEquals("活动奖励", ((TextView) last.findViewById(R.id.tv_type)).getText().toString());

        points.findViewById(R.id.integral_rule).performClick();
        Activity rules = phone.run(1000);
        assertTrue(String.valueOf(rules), rules instanceof HomePageWebViewActivity);
        // The rules screen gets the seed's rules URL as its linkUrl extra.
        assertEquals(server.world.seed.get("pointsRulesUrl").getAsString(), rules.getIntent().getStringExtra("linkUrl"));
    }

    private Activity openPoints() {
        main.findViewById(R.id.rb_personal).performClick();
        phone.run(1000);
        main.findViewById(R.id.rlPoint).performClick();
        Activity points = phone.run(2000);
        assertTrue(String.valueOf(points), points instanceof UserIntegralActivity);
        return points;
    }

    private static View cell(SigninActivity signin, int day) {
        GridView grid = (GridView) signin.findViewById(R.id.gridView);
        // getChildAt counts from the first visible cell, so day 10 with first visible position 0
        // is child 9.
        return grid.getChildAt(day - 1 - grid.getFirstVisiblePosition());
    }

    private static String status(SigninActivity signin, int day) {
        return ((TextView) cell(signin, day).findViewById(R.id.tvSign)).getText().toString();
    }

    private static List<String> dialogTexts() {
        // Texts are read from the latest dialog's decor view, which covers its whole window.
        return Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
