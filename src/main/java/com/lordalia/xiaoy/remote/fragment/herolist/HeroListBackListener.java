/*
 * Closes the host activity when the back icon in HeroListFragment2's banner header is tapped.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.view.View;

class HeroListBackListener implements View.OnClickListener {

    final HeroListFragment2 owner;

    HeroListBackListener(HeroListFragment2 heroListFragment2) {
        owner = heroListFragment2;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
