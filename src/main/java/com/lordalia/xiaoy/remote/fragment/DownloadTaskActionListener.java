/*
 * Handles clicks on the function button of a download-list row, choosing what to do from the
 * button's current label and the DownloadTask stored in its tag. A cancel label clears the task
 * from FileDownloader and broadcasts action_download_task_cancel. A delete label removes the
 * downloaded file, clears the task unless its package is installed, and broadcasts
 * action_apk_file_delete. An uninstall label asks AppManager to remove the package. The broadcasts
 * carry the task id, and DownloadTaskReceiver updates the rows in response.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.mgr.AppManager;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;

import java.io.File;

class DownloadTaskActionListener implements View.OnClickListener {

    private final MyGameFragment fragment;

    DownloadTaskActionListener(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Views that are not Buttons are ignored.
        if (v instanceof Button) {
            Button clickButton = (Button) v;
            CharSequence buttonText = clickButton.getText();
            // The tag is set to the row's DownloadTask when DownloadTaskReceiver builds the row.
            DownloadTask task = (DownloadTask) clickButton.getTag();
            // The label is compared with the localized string resources, so whatever text the
            // receiver set on the button decides the action.
            if (TextUtils.equals(fragment.getContext().getString(R.string.fun_cancel), buttonText)) {
                FileDownloader.getImpl().clear(task.getId(), task.getTargetFilePath());
                Intent intent = new Intent();
                intent.setAction("action_download_task_cancel");
                intent.putExtra("downlaod_task_params", task.getId());
                IntentBroadcaster.sendIntent(intent);
            } else if (TextUtils.equals(fragment.getContext().getString(R.string.fun_delete), buttonText)) {
                File file = new File(task.getTargetFilePath());
                if (file.exists()) file.delete();
                // The task record is cleared only when its package is not installed; an installed
                // app keeps its record while the APK file is still deleted.
                if (!AppInfoUtil.isPackageInstalled(Yremote2Application.getApp(), task.getPackageName())) {
                    FileDownloader.getImpl().clear(task.getId(), task.getTargetFilePath());
                }
                Intent intent = new Intent();
                intent.setAction("action_apk_file_delete");
                intent.putExtra("downlaod_task_params", task.getId());
                IntentBroadcaster.sendIntent(intent);
            } else if (TextUtils.equals(fragment.getContext().getString(R.string.fun_uninstall), buttonText)) {
                AppManager.uninstallApp(task.getPackageName());
            }
        }
    }
}
