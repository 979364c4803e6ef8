/*
 * Builds the home screen's tab bar under Robolectric: a ScrollIndicatorView above a ViewPager,
 * joined by IndicatorViewPagerLinker, whose fragment adapter supplies three pages and one tab_top
 * view per tab. A style builder gives the selected tab the fore colour and the other tabs the back
 * colour, and a ColorScrollBar draws the bar under the tabs. Only the pager is moved, and the test
 * checks that the indicator's current item, the tabs' selected state and text colours, and the
 * linker's page-change listener all follow it.
 */
package com.lordalia.xiaoy.remote.widget.indicator.view.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.scrollbar.ColorScrollBar;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.transition.IndicatorStyleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The news tabs: the indicator follows the pager and tells which tab was left and which taken. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorViewPagerLinkerTest {

    @Test
    public void indicatorFollowsThePager() {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollIndicatorView indicator = new ScrollIndicatorView(activity);
        ViewPager pager = new ViewPager(activity);
        // The pages are fragments, which the fragment manager attaches to their container by its
        // id, so the pager needs one.
        pager.setId(R.id.vp_main);
        root.addView(indicator, new LinearLayout.LayoutParams(480, 60));
        root.addView(pager, new LinearLayout.LayoutParams(480, 600));
        activity.setContentView(root);
        // Styled and linked as the home screen does it.
        int foreColor = Color.rgb(69, 208, 218);
        int backColor = Color.rgb(171, 171, 171);
        indicator.setOnTransitionListener(new IndicatorStyleBuilder().setColor(foreColor, backColor)
                .setSize(activity, R.dimen.sp_main_navigator_selected, R.dimen.sp_main_navigator));
        indicator.setScrollBar(new ColorScrollBar(activity, foreColor, 3));
        IndicatorViewPagerLinker linker = new IndicatorViewPagerLinker(indicator, pager);
        final String[] titles = {"news", "videos", "guides"};
        linker.setAdapter(new IndicatorViewPagerLinker.IndicatorFragmentAdapter(activity.getSupportFragmentManager()) {
            public int getCount() { return titles.length; }
            public Fragment getItem(int position) { return new Fragment(); }
            public View getTabView(int position, View convertView, ViewGroup container) {
                // Inflating with attachToRoot false returns the layout's root, which the cast
                // below requires to be a TextView.
                if (convertView == null) convertView = LayoutInflater.from(activity).inflate(R.layout.tab_top, container, false);
                ((TextView) convertView).setText(titles[position]);
                return convertView;
            }
        });
        final List<String> selected = new ArrayList<>();
        // Records "prePosition->position"; a jump from tab 0 to tab 2 must give one entry, with no
        // 0->1 in between.
        linker.setOnPageChangeListener((prePosition, position) -> selected.add(prePosition + "->" + position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // false turns smooth scrolling off, so the pager goes straight to page 2 in one step.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(2, indicator.getCurrentItem());
        assertEquals(List.of("0->2"), selected);
        // The indicator's first child is the row that holds one view per tab, in adapter order.
        ViewGroup tabs = (ViewGroup) indicator.getChildAt(0);
        TextView taken = (TextView) tabs.getChildAt(2);
        TextView left = (TextView) tabs.getChildAt(0);
        assertTrue(taken.isSelected() && !left.isSelected());
        // The tab that was taken shows the fore colour, and the tab that was left has gone back to
        // the back colour.
        assertEquals(foreColor, taken.getCurrentTextColor());
        assertEquals(backColor, left.getCurrentTextColor());
    }
}
