package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Passes btnPickBySelect and the screen's getTakePhoto() to the picker helper, then closes the
 * picker dialog.
 */
class PublishGalleryListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishGalleryListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickerHelper.pick(activity.btnPickBySelect, activity.getTakePhoto());
        activity.pickerDialog.dismiss();
    }
}
