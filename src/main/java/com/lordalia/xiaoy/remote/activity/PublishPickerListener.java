package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Click handler that opens the publishing screen's picker dialog through showPickerDialog, passing
 * the activity.
 */
class PublishPickerListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishPickerListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickerDialog(activity);
    }
}
