/*
 * On each frame of the fade animator started by IndicatorAnimationListener, copies the animated
 * float onto the alpha of MainActivity's scroll indicator view.
 */
package com.lordalia.xiaoy.remote.activity;

import android.animation.ValueAnimator;

class IndicatorAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final IndicatorAnimationListener owner;

    IndicatorAlphaUpdateListener(IndicatorAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        owner.activity.scrollIndicatorView.setAlpha(value);
    }
}
