/*
 * On every animator frame, sets the GapView's progress and visible height to the same animated
 * value, which must be an Integer.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.ValueAnimator;

class RefreshHeaderUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GapView view;

    RefreshHeaderUpdateListener(GapView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setProgress((int) animation.getAnimatedValue());
        view.setVisibleHeight((int) animation.getAnimatedValue());
    }
}
