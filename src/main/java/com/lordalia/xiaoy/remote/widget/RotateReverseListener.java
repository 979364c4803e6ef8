/*
 * Animation listener tied to a GiftImageView. Start and end are ignored, and each repeat
 * invalidates the view so the next cycle gets drawn.
 */
package com.lordalia.xiaoy.remote.widget;

import android.view.animation.Animation;

/**
 * Keeps GiftImageView's backward swing redrawn on each repeat.
 */
class RotateReverseListener implements Animation.AnimationListener {

    final GiftImageView view;

    RotateReverseListener(GiftImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        view.invalidate();
    }
}
