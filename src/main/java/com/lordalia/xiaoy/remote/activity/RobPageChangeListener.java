/*
 * Slides the gift bag screen's tab indicator line while the pager scrolls, and records the
 * selected page as currentTab, which the scroll arithmetic depends on.
 */
package com.lordalia.xiaoy.remote.activity;

import android.widget.LinearLayout;

import com.lordalia.xiaoy.remote.widget.LazyViewPager;

class RobPageChangeListener implements LazyViewPager.PageChangeListener {

    final RobGiftBagActivity activity;

    RobGiftBagActivity getActivity() {
        return activity;
    }

    RobPageChangeListener(RobGiftBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) activity.tabLine
                .getLayoutParams();
        // move the tab indicator along with the scroll offset
        if (activity.currentTab == 0 && position == 0) {
            // Example with screenWidth 1080: integer screenWidth/4 is 270 and a third is 360.0. On
            // tab 0 at offset 0.5, offset = 270 + 180 = 450, so leftMargin is 495.
            int offset = (int) ((activity.currentTab + 1) * (activity.screenWidth / 4) + positionOffset
                    * (activity.screenWidth * 1.0 / 3));
            ll.leftMargin = offset + 45;
        } else if (activity.currentTab == 1 && position == 0) {
            // On tab 1 at position 0 with offset 0.5: 2*270 - 0.5*360 = 360, so leftMargin is 405.
            // In any other case leftMargin keeps its old value, but the params are still
            // reapplied.
            int offset = (int) ((activity.currentTab + 1) * (activity.screenWidth / 4) - (1 - positionOffset)
                    * (activity.screenWidth * 1.0 / 3));
            ll.leftMargin = offset + 45;
        }
        activity.tabLine.setLayoutParams(ll);
    }

    @Override
    public void onPageSelected(int position) {
        // currentTab changes only here, so the branches above read the page selected last.
        activity.currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
