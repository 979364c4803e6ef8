/*
 * Registered by each BaseActivity for its own screen. The login action closes every screen not
 * named LoginActivity, and the finish-all action closes them all.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    LoginReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. A null action would throw here, because equals is called on
        // it.
        if (intent.getAction().equals("com.lordalia.xiaoy.remote.action_login")){
            activity.finishUnlessLogin();
        }else if(intent.getAction().equals("com.lordalia.xiaoy.remote.finish_all")){
            activity.finish();
        }
    }
}
