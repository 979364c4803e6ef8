/*
 * Listens to a view animation for MainActivity. At the start it relays the event to the activity's
 * registered information listeners, hides the scroll indicator, and asks the current
 * InformationFragment, if one is showing, to hide its refresh gap. At the end it clears
 * mh_container's animating flag and its animation, then fades the indicator back in.
 */
package com.lordalia.xiaoy.remote.activity;

import android.animation.ValueAnimator;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.lordalia.xiaoy.remote.fragment.InformationFragment;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.CurrentFragmentAdapter;

class IndicatorAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    IndicatorAnimationListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAnimationStart(final Animation animation) {
        if (activity.informationListeners != null) {
            for (Animation.AnimationListener listener : activity.informationListeners) {
                listener.onAnimationStart(animation);
            }
        }

        // Alpha 0 here is undone by the animator that onAnimationEnd starts.
        activity.scrollIndicatorView.setAlpha(0);
        // This runs only when the pager adapter can report its current fragment. Any other adapter
        // type, or any other fragment type, is skipped.
        if (activity.fragmentAdapter != null && activity.fragmentAdapter.getPagerAdapter() instanceof CurrentFragmentAdapter) {
            Fragment informationFragment = ((CurrentFragmentAdapter) activity.fragmentAdapter.getPagerAdapter()).getCurrentFragment();
            if (informationFragment != null && informationFragment instanceof InformationFragment) {
                ((InformationFragment) informationFragment).hideRefreshGap();
            }
        }
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        activity.mh_container.animating = false;
        activity.mh_container.clearAnimation();
        // A 100 ms decelerating animator with 1 as its end value; IndicatorAlphaUpdateListener
        // applies each frame's value as the indicator's alpha.
        ValueAnimator animator = ValueAnimator.ofFloat(1);
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new IndicatorAlphaUpdateListener(this));
        animator.start();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }
}
