/*
 * On every animator frame, passes the animated value to the GapView as both progress and visible
 * height. The value must be an Integer, as from ValueAnimator.ofInt, or the cast throws.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.ValueAnimator;

class GapExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GapView view;

    GapExpandUpdateListener(GapView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setProgress((int) animation.getAnimatedValue());
        view.setVisibleHeight((int) animation.getAnimatedValue());
    }
}
