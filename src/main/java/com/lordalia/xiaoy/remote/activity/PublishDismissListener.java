package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Click handler that closes the picker dialog without picking anything.
 */
class PublishDismissListener implements View.OnClickListener {
    final CommunityPublishActivity activity;

    PublishDismissListener(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickerDialog.dismiss();
    }
}
