/*
 * Keeps the picture viewer's page counter in step with the ViewPager. Only page selection is
 * handled; the scroll callbacks do nothing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.support.v4.view.ViewPager;

class PicturePageChangeListener implements ViewPager.OnPageChangeListener {

    final PictureViewPagerActivity activity;

    PicturePageChangeListener(PictureViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Positions are zero-based and the addition happens before string concatenation, so
        // position 2 of 5 images shows "3/5".
        activity.pageIndex.setText(position + 1 + "/" + activity.imageUrls.size());

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
