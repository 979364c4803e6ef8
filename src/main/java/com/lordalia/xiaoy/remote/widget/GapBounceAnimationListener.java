package com.lordalia.xiaoy.remote.widget;

import android.view.animation.Animation;

/**
 * Ends GapView's bounce: the arrow stays folded at the last frame.
 */
class GapBounceAnimationListener implements Animation.AnimationListener {

    final GapView view;

    GapBounceAnimationListener(GapView view) {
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
