package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Click handler that calls showPickerDialog with the publishing activity, opening the picker
 * dialog.
 */
class PublishOptionsListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishOptionsListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickerDialog(activity);
    }
}
