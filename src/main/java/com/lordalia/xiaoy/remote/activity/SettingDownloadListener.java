/*
 * Starts installing a downloaded update once the user confirms it, by opening the APK at the
 * update's local path with a VIEW intent.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.net.Uri;

import com.lordalia.xiaoy.remote.fragment.UpdateDialogFragment;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.utils.Logger;

class SettingDownloadListener implements UpdateDialogFragment.UpdateConfirmListener {

    final SettingActivity activity;

    SettingDownloadListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateConfirmed(Update update) {
        Logger.log("=====================>>", "startDownload");
        Intent installApk = new Intent("android.intent.action.VIEW");
        installApk.setDataAndType(Uri.parse("file://" + update.path), "application/vnd.android.package-archive");
        activity.startActivity(installApk);
    }
}
