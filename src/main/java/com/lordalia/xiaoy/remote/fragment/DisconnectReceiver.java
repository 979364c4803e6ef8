/*
 * Listens for broadcasts and, when the action equals OperatingGameFragment.CLOSE_ACTION, shows a
 * toast on that fragment saying the control connection has been disconnected; any other action is
 * ignored.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DisconnectReceiver extends BroadcastReceiver {

    private final OperatingGameFragment fragment;

    DisconnectReceiver(OperatingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // equals is called on the intent's action, so the intent must carry one.
        if (action.equals(OperatingGameFragment.CLOSE_ACTION)) {
            fragment.showToast("操控连接已经断开");
        }
    }
}
