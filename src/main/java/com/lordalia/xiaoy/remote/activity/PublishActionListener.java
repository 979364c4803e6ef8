/*
 * Click handler that opens the picker dialog on the publishing screen, passing the activity itself
 * to showPickerDialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class PublishActionListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishActionListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickerDialog(activity);
    }
}
