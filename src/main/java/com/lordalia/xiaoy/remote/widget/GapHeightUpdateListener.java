/*
 * On every animator frame, sets only the GapView's visible height from the Integer animated value.
 * Progress is left untouched.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.ValueAnimator;

class GapHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GapView view;

    GapHeightUpdateListener(GapView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setVisibleHeight((int) animation.getAnimatedValue());
    }
}
