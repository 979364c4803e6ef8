/*
 * When the user confirms the update dialog, opens the downloaded package with an ACTION_VIEW
 * intent of the package-archive type. The intent is built from the file path stored on the update.
 * For a forced update, where isForce is "1", it also broadcasts the finish_all action.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.net.Uri;

import com.lordalia.xiaoy.remote.fragment.UpdateDialogFragment;
import com.lordalia.xiaoy.remote.model.Update;

class UpdateInstallListener implements UpdateDialogFragment.UpdateConfirmListener {
    final UpdateDownloadHandler handler;

    UpdateInstallListener(UpdateDownloadHandler handler) {
        this.handler = handler;

    }

    @Override
    public void onUpdateConfirmed(Update update) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("file://" + update.path);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        handler.activity.startActivity(install);


        if ("1".equals(update.isForce)) {
            Intent broadcast = new Intent("com.lordalia.xiaoy.remote.finish_all");
            handler.activity.sendBroadcast(broadcast);
        }
    }
}
