/*
 * Checks the swipe menu of a five-row SwipeMenuListView under Robolectric: a menu creator adds one
 * delete item to each menu, a left swipe built by hand opens it on the second row, and a click on
 * that item must reach the menu-item listener as "position/index". After each touch sequence or
 * click, idle() lets the opening or closing run before the row's scroll offset is read. The width
 * of the shown menu is read as getScrollX on the row view itself.
 */
package com.lordalia.xiaoy.remote.swipemenulist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** My roles: a row swiped left shows its delete item, and a tap on it names that row. */
@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    private static void idle() {
        // Gives the main looper 500 ms of time, so the opening and closing motion has ended before
        // getScrollX is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void swipedRowOpensItsMenuAndTheTapReachesTheListenerWithItsPosition() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeMenuListView list = new SwipeMenuListView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        // Menu and rows as the roles screen makes them: one 60dp delete item, rows from item_my_roles.
        list.setMenuCreator(menu -> {
            SwipeMenuItem delete = new SwipeMenuItem(activity.getApplicationContext());
            delete.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.orange)));
            // The test expects the opened row to be scrolled by exactly this 60.
            delete.setWidth(60);
            delete.setTitle("删除");
            delete.setTitleSize(18);
            delete.setTitleColor(Color.WHITE);
            menu.addMenuItem(delete);
        });
        final List<String> clicked = new ArrayList<>();
        // Records "position/index"; the && false makes the listener return false whatever add
        // returns, and the test then expects the menu to be closed.
        list.setOnMenuItemClickListener((position, menu, index) -> clicked.add(position + "/" + index) && false);
        list.setAdapter(new BaseSwipeAdapter() {
            public int getCount() { return 5; }
            public Object getItem(int position) { return position; }
            public long getItemId(int position) { return position; }
            public SwipeItem getSwipeItem(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when one is given, so a recycled row keeps its inflated
                // layout and only the title is rewritten.
                if (convertView == null) convertView = activity.getLayoutInflater().inflate(R.layout.item_my_roles, null);
                ((TextView) convertView.findViewById(R.id.game_name)).setText("游戏名称：game " + position);
                return new SwipeItem(convertView, true);
            }
        });
        idle();

        // Child 1 is the second visible row, which is position 1 because the list is still at its
        // top; hence the expected "1/0".
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at x=400, ten moves of 10 px down to x=300, then up there: a 100 px drag to the
        // left, wider than the 60 px menu.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int x = 390; x >= 300; x -= 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, y, 0));
        idle();
        assertEquals("the menu is shown whole", 60, row.getScrollX());

        ArrayList<View> found = new ArrayList<>();
        // Finds the menu item by its title text, since it has no id to look it up by.
        row.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(List.of("1/0"), clicked);
        idle();
        assertEquals("closed after the tap", 0, row.getScrollX());
    }
}
