/*
 * Handles clicks on a DownloadTaskWidget's logo, content area and control button. Logo and content
 * clicks open GameDetailInfoActivity for the game's id. Control-button clicks choose an action by
 * comparing the button's current text with string resources: download, run, install, continue,
 * pause, or a fallback that pauses by task id and broadcasts it. The button's text therefore acts
 * as the widget's download state, and some branches rewrite it so the next click takes a different
 * branch.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.mgr.ApkManager;
import com.lordalia.xiaoy.remote.mgr.AppManager;
import com.lordalia.xiaoy.remote.utils.Logger;

class DownloadTaskClickListener implements View.OnClickListener {
    final DownloadTaskWidget widget;

    DownloadTaskClickListener(DownloadTaskWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.sdvLogo:
            case R.id.rlContent: {
                // gameItem takes priority over downloadTask, whose gid is used only when gameItem
                // is null. If both are null the click does nothing.
                if (widget.gameItem != null) {
                    Intent intent = new Intent(widget.getContext(), GameDetailInfoActivity.class);
                    intent.putExtra("KEY_PAGE_PARAMS_ID", widget.gameItem.getId());
                    widget.getContext().startActivity(intent);
                } else if (null != widget.downloadTask) {
                    Intent intent = new Intent(widget.getContext(), GameDetailInfoActivity.class);
                    intent.putExtra("KEY_PAGE_PARAMS_ID", widget.downloadTask.getGid());
                    widget.getContext().startActivity(intent);
                }
            }
            break;
            case R.id.btnControl: {
                CharSequence charSequence = widget.controlButton.getText();
                // Branches are tested in order and the first match wins. Changing a string
                // resource or reordering the branches changes which action a given button text
                // triggers.
                if (TextUtils.equals(widget.getContext().getResources().getText(R.string.fun_download), charSequence)) {
                    //下载
                    Logger.getInstance().log("下载");
                    // Builds a new task from gameItem's URL, logo, package, name, size and id, so
                    // gameItem must be non-null here. widget.listener is attached to receive
                    // progress callbacks. The task is stored in widget.downloadTask so the pause
                    // and continue branches can reach it later.
                    widget.downloadTask = (DownloadTask) FileDownloader.getImpl().create(widget.gameItem.getDownloadUrl())
                            .addListener(widget.listener).setGameLogoPath(widget.gameItem.getSmallLogoUrl())
                            .setPackageName(widget.gameItem.getPackageName())
                            .setGameName(widget.gameItem.getName())
                            .setSizeLong(widget.gameItem.getSizeLong())
                            .setGid(widget.gameItem.getId());
                    int downloadId = widget.downloadTask.start();
                    Logger.getInstance().log("downloadId-->" + downloadId);
                    // The add broadcast is not sent at once; it runs 1500 ms later on the button's
                    // message queue.
                    widget.controlButton.postDelayed(new DownloadTaskAddRunnable(this), 1500L);
                } else if (TextUtils.equals(widget.getContext().getResources().getText(R.string.fun_run), charSequence)) {
                    Logger.getInstance().log("启动");
                    AppManager.getInstance().launchApp(widget.packageName);
                } else if (TextUtils.equals(widget.getContext().getResources().getText(R.string.fun_install), charSequence)) {
                    Logger.getInstance().log("安装");
                    // Finds the downloaded file by looking the task up again through widget.taskId
                    // rather than using widget.downloadTask.
                    ApkManager.getInstance().installApk(widget.getContext(), FileDownloader.getImpl().getTask(widget.taskId).getTargetFilePath());
                } else if (TextUtils.equals(widget.getContext().getResources().getText(R.string.fun_continue), charSequence)) {
                    Logger.getInstance().log("继续");
                    // Resumes the stored task, then broadcasts the continue action with
                    // widget.taskId. Receivers must read the extra under the key spelled exactly
                    // "downlaod_task_params".
                    widget.downloadTask.resume();
                    Intent intent = new Intent();
                    intent.setAction("action_download_task_continue");
                    intent.putExtra("downlaod_task_params", widget.taskId);
                    IntentBroadcaster.sendIntent(intent);
                } else if (TextUtils.equals(widget.getContext().getString(R.string.fun_pause), charSequence)) {
                    Logger.getInstance().log("暂停");
                    // Switching the text to continue makes the next click resume the task. The
                    // speed label shows the paused state in place of a rate.
                    widget.controlButton.setText(R.string.fun_continue);
                    widget.downloadTask.pause();
                    widget.speedView.setText(R.string.state_pause);
                } else if (TextUtils.equals(widget.getContext().getString(R.string.fun_continue), charSequence)) {
                    Logger.getInstance().log("继续");
                    widget.downloadTask.resume();
                } else if (TextUtils.equals(widget.getContext().getString(R.string.fun_install), charSequence)) {
                    Logger.getInstance().log("安装");
                    ApkManager.getInstance().installApk(widget.getContext(), widget.downloadTask.getTargetFilePath());
                } else if (!TextUtils.equals(widget.getContext().getResources().getText(R.string.fun_reset), charSequence)) {
                    Logger.getInstance().log("重试");
                    FileDownloader.getImpl().pause(widget.taskId);
                    Intent intent = new Intent();
                    intent.setAction("action_download_task_pause");
                    intent.putExtra("downlaod_task_params", widget.taskId);
                    IntentBroadcaster.sendIntent(intent);

                    widget.controlButton.setText(R.string.fun_continue);
                }
            }
            break;
        }
    }
}
