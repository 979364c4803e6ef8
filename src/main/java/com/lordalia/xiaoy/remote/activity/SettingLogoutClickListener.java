/*
 * Routes a debounced click on the settings screen to the activity's logout method.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLogoutClickListener extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity$$ViewBinder viewBinder, SettingActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Debouncing keeps a fast double tap from reaching logout twice.
        activity.logout();
    }
}
