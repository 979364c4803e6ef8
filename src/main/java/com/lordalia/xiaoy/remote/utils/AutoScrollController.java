/*
 * Advances a ViewPager by one page each time a repeating animation finishes a cycle, and mirrors
 * each cycle's progress on an optional ProgressBar scaled to 0..1000. start records the current
 * page and runs the animation on the pager itself. stop cancels and clears it and resets the bar.
 * All the work happens in the animation's applyTransformation callback, so the pager must have an
 * adapter by the time the first cycle ends.
 */
package com.lordalia.xiaoy.remote.utils;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class AutoScrollController {
    private ViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * False only between start and stop.
     */
    private boolean idle = true;
    private int currentPage = 0;
    private ProgressAnimation animation;

    public AutoScrollController(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public boolean isIdle() {
        return this.idle;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void start(long interval) {
        // Counting resumes from whatever page is showing, not from page zero.
        this.currentPage = this.viewPager.getCurrentItem();
        this.animation = new ProgressAnimation();
        this.animation.setDuration(interval);
        this.animation.setRepeatMode(Animation.RESTART);
        // Integer.MAX_VALUE repeats make the cycling run until stop is called.
        this.animation.setRepeatCount(Integer.MAX_VALUE);
        this.animation.setInterpolator(new DecelerateInterpolator());
        if (this.progressBar != null) {
            // Matches the 0..1000 scale used in applyTransformation.
            this.progressBar.setMax(1000);
        }
        viewPager.startAnimation(animation);
        this.idle = false;
    }

    public void stop() {
        this.idle = true;
        if (this.animation != null) {
            this.animation.cancel();
        }
        viewPager.clearAnimation();
        if (this.progressBar != null) {
            this.progressBar.setProgress(0);
        }
    }

    private class ProgressAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Example: interpolatedTime 0.25 gives progress 250.
            int progress = (int)(1000f * interpolatedTime);
            if (progress > 1000) {
                progress = 1000;
            }
            if (AutoScrollController.this.progressBar != null) {
                AutoScrollController.this.progressBar.setProgress(progress);
            }
            // Fires once at the end of each cycle; with three pages, page 2 moves to 3, which
            // wraps to 0.
            if (interpolatedTime == 1) {
                ++AutoScrollController.this.currentPage;
                if (AutoScrollController.this.currentPage == viewPager.getAdapter().getCount()) {
                    AutoScrollController.this.currentPage = 0;
                }

                AutoScrollController.this.viewPager.setCurrentItem(currentPage);
            }
        }

    }
}
