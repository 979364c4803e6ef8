/*
 * When the gift animation ends, hides the GiftImageView and lets it react through its own
 * onAnimationEnd. It then detaches the animation from the view and cancels it. Start and repeat
 * callbacks do nothing.
 */
package com.lordalia.xiaoy.remote.widget;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class GiftAnimationListener implements Animation.AnimationListener {
    final GiftImageView view;

    GiftAnimationListener(GiftImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.i("animation", "onAnimationEnd");
        view.setVisibility(View.GONE);
        view.onAnimationEnd();
        view.clearAnimation();
        animation.cancel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
