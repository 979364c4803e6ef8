/*
 * A click listener that finishes the activity hosting the hero list fragment.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final HeroListFragment fragment;

    BackClickListener(HeroListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
