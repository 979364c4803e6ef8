/*
 * Updates a download widget's control button and status views from broadcasts. Install and
 * uninstall intents are matched by package name. Every other action is matched by task id and then
 * branched on the action string, and most of those branches need the widget to already hold a
 * download task.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordalia.xiaoy.remote.R;

class DownloadTaskReceiver extends BroadcastReceiver {
    final DownloadTaskWidget widget;

   DownloadTaskReceiver(DownloadTaskWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Matching uses contains, so the broadcast's package string only has to include the
        // widget's package name, and an empty widget package name never matches.
        if (intent.getAction().equals("action_download_task_install")) {
            String packageName = intent.getStringExtra("DOANLOAD_TASK_APP_INSTALL");
            if (!TextUtils.isEmpty(widget.packageName) && packageName.contains(widget.packageName)) {
                widget.controlButton.setText(R.string.fun_run);
            }
        } else if (intent.getAction().equals("action_download_task_uninstall")) {
            String packageName = intent.getStringExtra("DOANLOAD_TASK_APP_UNINSTALL");
            if (!TextUtils.isEmpty(widget.packageName) && packageName.contains(widget.packageName)) {
                widget.controlButton.setText(R.string.fun_download);
            }
        } else {
            // An intent without this extra yields -1, which matches only a widget whose taskId is
            // also -1.
            int expectTaskId = intent.getIntExtra("downlaod_task_params", -1);
            String action = intent.getAction();
            if (expectTaskId == widget.taskId) {
                if (widget.downloadTask != null) {
                    if (action.equals("action_download_task_cancel")) {
                        widget.controlButton.setText(R.string.fun_download);
                        widget.progressBar.setVisibility(View.GONE);
                        widget.progressView.setVisibility(View.GONE);
                        // On cancel, speedView shows the game size again, but only if there is a
                        // game item; without one it keeps its last text.
                        if (widget.gameItem != null) {
                            widget.speedView.setText(widget.gameItem.getSize());
                        }
                    } else if (action.equals("action_download_task_continue")) {

                        widget.controlButton.setText(R.string.fun_pause);

                    } else if (action.equals("action_download_task_pause")) {
                        widget.controlButton.setText(R.string.fun_continue);
                        widget.speedView.setText(R.string.state_pause);
                    } else if (action.equals("action_apk_file_delete")) {
                        //下载完成时才允许删除游戏文件
                        if (widget.controlButton.getText().equals(widget.getResources().getString(R.string.fun_install))) {
                            widget.controlButton.setText("下载");
                        }
                    }
                } else {
                    //任务未开始
                    if (widget.gameItem != null && intent.getAction().equals("action_download_task_add")) {
                        widget.syncDownloadState();
                    }
                }
            }
        }
    }
}
