/*
 * Attaches a no-op click handler to a view on the settings screen; the activity reference is held
 * but not read.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class SettingEmptyClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingEmptyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Consumes the click without any action.
    }
}
