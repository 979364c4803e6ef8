/*
 * Starts the app update once the user confirms it in the update dialog. If storage write
 * permission is already granted, it registers the activity's update callback, starts the update
 * check for the update URL and broadcasts start_update. Otherwise it asks for the permission and
 * passes the answer to StoragePermissionCallback.
 */
package com.lordalia.xiaoy.remote.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.lordalia.xiaoy.remote.fragment.UpdateDialogFragment;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.utils.UpdateManager;
import com.tbruyelle.rxpermissions.RxPermissions;

class SettingUpdateListener implements UpdateDialogFragment.UpdateConfirmListener {

    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateConfirmed(Update update) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            // The listener is set before checkUpdate, so the callback is in place before the check
            // starts.
            UpdateManager.getInstance().setUpdateListener(activity.updateCallback);
            UpdateManager.getInstance().checkUpdate(update.updateUrl, activity.getApplicationContext());
            Intent intent = new Intent();
            intent.setAction("start_update");
            activity.sendBroadcast(intent);
        } else {
            // This branch neither registers the callback nor sends the broadcast; on a grant the
            // callback runs only the update check.
            RxPermissions.getInstance(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                    new StoragePermissionCallback(this, update));
        }
    }
}
