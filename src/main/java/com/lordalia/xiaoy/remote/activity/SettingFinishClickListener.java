/*
 * Closes the settings screen when the clicked view is tapped, finishing the activity without
 * setting a result.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class SettingFinishClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingFinishClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
