package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

/**
 * Starts photo picking, passing the take-by-select button to the helper.
 */
class CoverPickClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    CoverPickClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.takePhotoHelper.pick(fragment.takeBySelectButton, fragment.getTakePhoto());
    }
}
