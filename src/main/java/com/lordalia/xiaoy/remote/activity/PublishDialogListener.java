package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Click handler that opens the picker dialog by calling showPickerDialog with the publishing
 * activity.
 */
class PublishDialogListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishDialogListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickerDialog(activity);
    }
}
