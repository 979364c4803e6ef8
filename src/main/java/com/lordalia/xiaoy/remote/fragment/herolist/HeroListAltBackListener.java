/*
 * Closes the host activity when the back icon in HeroListAltFragment's banner header is tapped, by
 * calling finish on it.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.view.View;

class HeroListAltBackListener implements View.OnClickListener {
    final HeroListAltFragment owner;

    HeroListAltBackListener(HeroListAltFragment heroListAltFragment) {
        owner = heroListAltFragment;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().finish();
    }
}
