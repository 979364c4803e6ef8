/*
 * Drives the news list under Robolectric: an LRecyclerView with a gap header, a linear layout
 * manager and the news adapter wrapped in LRecyclerViewAdapter is scrolled by pixel offsets while
 * the load-more callbacks are counted. Each scroll is followed by idle(), so the posted layout and
 * scroll work runs before a count is checked. The test relies on the order of calls: rows are
 * appended and loadComplete is called before loading can be asked for again, and setNoMore then
 * stops it for good.
 */
package com.lordalia.xiaoy.remote.refresh.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.adapter.InformationAdapter;
import com.lordalia.xiaoy.remote.domain.entity.home.Information;
import com.lordalia.xiaoy.remote.widget.GapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The news list: load-more is asked for at the end only, once per page, and never after the last page. */
@RunWith(RobolectricTestRunner.class)
public class LRecyclerViewTest {

    /**
     * Parses JSON through Gson, as a server answer would be parsed; items are titled from from to
     * from+count-1 with commas only between entries, so page(20, 20) gives item 20 to item 39.
     */
    private static Information page(int from, int count) {
        StringBuilder json = new StringBuilder("{\"title\":\"news\",\"list\":[");
        for (int i = from; i < from + count; i++) json.append(i > from ? "," : "").append("{\"title\":\"item ").append(i).append("\"}");
        return new Gson().fromJson(json.append("]}").toString(), Information.class);
    }

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of the paused clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void asksForMoreOnlyAtItsEndAndNotWhileLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LRecyclerView list = new LRecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        // Built as the news page builds it: gap header, the news adapter wrapped, a load-more listener.
        list.setRefreshHeader(new GapView(activity));
        list.setLayoutManager(new LinearLayoutManager(activity));
        Information information = page(0, 20);
        list.setAdapter(new LRecyclerViewAdapter(new InformationAdapter(activity, information)));
        // A one-element array, so the lambda can increment a count that the test then reads.
        final int[] asked = {0};
        list.setOnLoadMoreListener(() -> asked[0]++);
        idle();

        list.scrollBy(0, 200);
        idle();
        assertEquals("not before the end", 0, asked[0]);
        // 100000 px is far more than the list can scroll, so this reaches the last row whatever
        // the row height.
        list.scrollBy(0, 100000);
        idle();
        assertEquals("at the end", 1, asked[0]);
        // Moving back and forth by 50 px makes a fresh scroll at the end with no loadComplete in
        // between, so a second request here would be a repeat.
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        idle();
        assertEquals("not while loading", 1, asked[0]);

        // The next page arrives as the news page appends it: into the list, then loadComplete.
        information.getList().addAll(page(20, 20).getList());
        // Called only after the append, as the news page does it, so the list is refreshed with
        // all 40 rows.
        list.loadComplete(20);
        idle();
        list.scrollBy(0, 200);
        idle();
        assertEquals("the new rows come before the end", 1, asked[0]);
        list.scrollBy(0, 100000);
        idle();
        assertEquals("at the new end", 2, asked[0]);

        list.setNoMore(true);
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        idle();
        assertEquals("never after the last page", 2, asked[0]);
    }
}
