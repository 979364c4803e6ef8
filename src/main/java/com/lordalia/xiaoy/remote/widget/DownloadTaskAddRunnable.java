/*
 * When run, broadcasts the custom action "action_download_task_add". DownloadTaskClickListener
 * posts it 1500 ms after starting a download, and run never reads the stored clickListener.
 */
package com.lordalia.xiaoy.remote.widget;

import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;

class DownloadTaskAddRunnable implements Runnable {
    final DownloadTaskClickListener clickListener;

    DownloadTaskAddRunnable(DownloadTaskClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        IntentBroadcaster.sendCustomAction("action_download_task_add");
    }
}
