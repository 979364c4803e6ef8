/*
 * Hides the placard activity's background view when the attached animation ends, so the view stays
 * visible while the animation plays. Start and repeat events are ignored.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.view.animation.Animation;

class PlacardAnimationListener implements Animation.AnimationListener {

    final PlacardDetailActivity activity;

    PlacardAnimationListener(PlacardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.backgroundView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
