/*
 * Animation listener holding a GiftImageView. Only the repeat callback acts: it invalidates the
 * view so each new cycle is drawn. Start and end do nothing.
 */
package com.lordalia.xiaoy.remote.widget;

import android.view.animation.Animation;

/**
 * Keeps GiftImageView's forward swing redrawn on each repeat.
 */
class RotateRepeatListener implements Animation.AnimationListener {

    final GiftImageView view;

    RotateRepeatListener(GiftImageView view) {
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
