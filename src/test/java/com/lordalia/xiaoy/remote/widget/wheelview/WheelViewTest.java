/*
 * Spins the lottery WheelView under Robolectric with four image items, cyclic and disabled, and
 * records each new value and each item the wheel stops on. The scrolling-finished listener reads
 * the current item and then calls reset, as the lottery screen's listener does. The test expects
 * exactly one finish, on item 2, and expects the last change to report 2.
 */
package com.lordalia.xiaoy.remote.widget.wheelview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.widget.wheelview.adapter.WheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The lottery wheel: a spin sent some items on stops on that item and says so. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void spinStopsOnTheItemItWasSentToAndReportsIt() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel, new ViewGroup.LayoutParams(300, 300));
        // Set up as the lottery screen does: image cells, parked on item 0, cyclic, not draggable.
        wheel.setViewAdapter(new WheelAdapter() {
            public int getItemsCount() { return 4; }
            public View getItemView(int index, View view, ViewGroup parent) {
                ImageView image = view != null ? (ImageView) view : new ImageView(activity);
                // Bitmaps 10 to 13 px wide, so each of the four cells gets its own image.
                image.setImageBitmap(Bitmap.createBitmap(10 + index, 10, Bitmap.Config.ARGB_8888));
                return image;
            }
        });
        wheel.setCurrentItem(0);
        final List<Integer> passed = new ArrayList<>();
        final List<Integer> stoppedOn = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> passed.add(newValue));
        wheel.addScrollingListener(new WheelScrollListener() {
            public void onScrollingStarted(WheelView w) { }
            public void onScrollingFinished(WheelView w) { stoppedOn.add(w.getCurrentItem()); w.reset(); }
        });
        wheel.setCyclic(true);
        // Disabled so that touches cannot drag the wheel; the test expects the scroll call below
        // to run all the same.
        wheel.setEnabled(false);

        // 42 items on a four-item cyclic wheel is ten full laps (40) plus 2, so a wheel that
        // starts on 0 stops on 2; the looper is then run for 6000 ms, past the 5000 passed here.
        wheel.scroll(4 * 10 + 2, 5000); // ten laps, then luck index 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));

        assertEquals("finished once, on the lucky item", List.of(2), stoppedOn);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(2, (int) passed.get(passed.size() - 1));
    }
}
