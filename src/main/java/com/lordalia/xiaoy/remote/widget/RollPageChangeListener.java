/*
 * Moves the focused indicator dot to the newly selected pager page; scroll progress and scroll
 * state are ignored.
 */
package com.lordalia.xiaoy.remote.widget;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.R;

class RollPageChangeListener implements ViewPager.OnPageChangeListener {

    final RollViewPager pager;

     RollPageChangeListener(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex must still name the previously focused dot, so it is updated only after
        // both backgrounds change. An out-of-range position or a non-ImageView indicator is caught
        // and printed, leaving currentIndex unchanged.
        try {
            ((ImageView) pager.indicators.get(pager.currentIndex)).setBackgroundResource(R.drawable.dot_normal);
            ((ImageView) pager.indicators.get(position)).setBackgroundResource(R.drawable.dot_focus);
            pager.currentIndex = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
