/*
 * When its animation starts, switches loading off on the information fragment: loadEnabled becomes
 * false and pull-to-refresh on its recyclerView is disabled. End and repeat events are ignored, so
 * nothing here turns loading back on.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.animation.Animation;

class InfoAnimationListener implements Animation.AnimationListener {

    private final InformationFragment fragment;

    InfoAnimationListener(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.loadEnabled = false;
        fragment.recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
