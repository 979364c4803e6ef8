/*
 * Forwards a click to the fragment's takePhotoHelper, passing the fragment's takeByCameraButton
 * and its getTakePhoto() result so the helper can pick an avatar image.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

class AvatarCameraClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    AvatarCameraClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.takePhotoHelper.pick(fragment.takeByCameraButton, fragment.getTakePhoto());
    }
}
