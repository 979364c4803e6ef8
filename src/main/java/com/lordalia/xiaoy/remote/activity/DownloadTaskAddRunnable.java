/*
 * Announces a newly added download. It takes the task that is last in FileDownloader's global list
 * when it runs and broadcasts that task's id. The intent carries the task-add action and is sent
 * through IntentBroadcaster. The runnable must run after the task has been added, because it reads
 * whatever task is last at that moment.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;

class DownloadTaskAddRunnable implements Runnable {
  final GameDetailInfoActivity activity;

  DownloadTaskAddRunnable(GameDetailInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {

    DownloadTask task = FileDownloadList.getImpl().getLastTask();
    Intent intent = new Intent();
    intent.setAction("action_download_task_add");
    // Receivers must read the id under this exact key string, spelled as it is here.
    intent.putExtra("downlaod_task_params", task.getId());
    IntentBroadcaster.sendIntent(intent);
  }
}
