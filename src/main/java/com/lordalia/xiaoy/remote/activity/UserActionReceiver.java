/*
 * Lets a photo-taking screen react to app-wide broadcasts. A login action makes it call
 * finishIfNotLogin, a finish_all action closes it, and any other action is ignored.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserActionReceiver extends BroadcastReceiver {

    final TakePhotoBaseActivity activity;

    UserActionReceiver(TakePhotoBaseActivity takePhotoBaseActivity) {
        activity = takePhotoBaseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.lordalia.xiaoy.remote.action_login")) {
            activity.finishIfNotLogin();
        } else if (intent.getAction().equals("com.lordalia.xiaoy.remote.finish_all")) {
            activity.finish();
        }
    }
}
