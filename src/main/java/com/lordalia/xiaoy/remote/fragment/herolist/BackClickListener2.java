/*
 * Closes the host activity when the back icon in the banner is tapped; HeroListFragment3.initViews
 * attaches it.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final HeroListFragment3 fragment;
    BackClickListener2(HeroListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
