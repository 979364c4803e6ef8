/*
 * Receives a permission result as a Boolean. When permission is granted, it registers the
 * activity's download listener with UpdateManager and starts an update check for the pending
 * update URL. A denial does nothing.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.utils.UpdateManager;

import rx.functions.Action1;

class UpdatePermissionAction implements Action1<Boolean> {
    final MainActivity activity;

    UpdatePermissionAction(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void call(final Boolean aBoolean) {
        onPermissionResult(aBoolean);
    }

    public void onPermissionResult(final Boolean aBoolean) {
        if (aBoolean) {
            UpdateManager.getInstance().setUpdateListener(activity.downloadListener);
            UpdateManager.getInstance().checkUpdate(activity.pendingUpdate.updateUrl, activity.getApplicationContext());
        }
    }
}
