package com.lordalia.xiaoy.remote.widget;

import android.view.animation.Animation;

/**
 * Ends GapView's shrink: the faded arrow is drawn at its last frame.
 */
class GapShrinkAnimationListener implements Animation.AnimationListener {

    final GapView view;

    GapShrinkAnimationListener(GapView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
