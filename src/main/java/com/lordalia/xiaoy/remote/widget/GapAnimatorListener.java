/*
 * Resets the GapView when its animator ends and ignores start, cancel and repeat. Android's
 * Animator calls onAnimationEnd after onAnimationCancel, so a cancelled animation also reaches
 * reset.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.Animator;

class GapAnimatorListener implements Animator.AnimatorListener {
    final GapView view;

    GapAnimatorListener(GapView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.reset();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
