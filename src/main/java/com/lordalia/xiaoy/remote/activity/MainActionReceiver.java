package com.lordalia.xiaoy.remote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordalia.xiaoy.remote.R;

/**
 * "start_update" (sent once the user confirms an update in Settings) shows the progress
 * notification and starts polling the download; "action_prepare_logout" leaves a tab that needs a
 * login by going back to the home tab. getAction() must not be null.
 */
class MainActionReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("start_update")) {
            // The notification must exist before the progress polling updates it.
            activity.showUpdateNotification();
            activity.startUpdateProgress();
        } else if (intent.getAction().equals("action_prepare_logout")) {
            activity.selectNavigatorTab(R.id.rb_home);
        }
    }
}
