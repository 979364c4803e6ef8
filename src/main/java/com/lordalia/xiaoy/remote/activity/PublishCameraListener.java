package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Passes btnPickByTake and the screen's getTakePhoto() to the picker helper, then closes the
 * picker dialog.
 */
class PublishCameraListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishCameraListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickerHelper.pick(activity.btnPickByTake, activity.getTakePhoto());
        activity.pickerDialog.dismiss();
    }
}
