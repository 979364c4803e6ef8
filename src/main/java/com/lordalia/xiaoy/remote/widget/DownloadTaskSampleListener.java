/*
 * Receives FileDownloader callbacks for one widget's task and mirrors them onto its speed text,
 * progress bar, percentage label and control button. The library calls pending, connected and
 * progress, then paused, error or completed. On completion it also hands the apk to the installer
 * and broadcasts a complete action. The gameItem checks decide whether a stopped task falls back
 * to a plain download button or stays in a pause or reset state.
 */
package com.lordalia.xiaoy.remote.widget;

import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.mgr.ApkManager;
import com.lordalia.xiaoy.remote.utils.FileSizeFormatter;

class DownloadTaskSampleListener extends FileDownloadSampleListener {
    final DownloadTaskWidget widget;

    DownloadTaskSampleListener(DownloadTaskWidget widget) {
        this.widget = widget;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
        widget.speedView.setText(R.string.state_pending);
        widget.progressBar.setVisibility(View.VISIBLE);
        widget.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        // The speed text is rewritten on every progress callback, before the byte counts are
        // checked.
        widget.speedView.setText(String.format("%dK/s", task.getSpeed()));
        if (totalBytes == -1) {//chunked transfer encoding data
            totalBytes = (int) task.getSizeLong();
        }
        // If the size is still zero or negative after the fallback, the label stays at 0%, while
        // the bar and button still switch to the running state.
        if (totalBytes <= 0) {
            widget.progressBar.setMax(totalBytes);
            widget.progressBar.setProgress(soFarBytes);
            widget.progressBar.setVisibility(View.VISIBLE);
            widget.progressView.setVisibility(View.VISIBLE);
            widget.progressView.setText(0 + "%");
            widget.controlButton.setText(R.string.fun_pause);
        } else {
            widget.progressBar.setMax(totalBytes);
            widget.progressBar.setProgress(soFarBytes);
            // Multiplying as a long keeps soFarBytes * 100 from overflowing int: 30,000,000 bytes
            // times 100 is 3,000,000,000, past the int limit. For example, 512 of 2048 bytes gives
            // 25%.
            int progress = (int) (soFarBytes * 100L / totalBytes);
            widget.progressBar.setVisibility(View.VISIBLE);
            widget.progressView.setVisibility(View.VISIBLE);
            widget.progressView.setText(progress + "%");

            widget.controlButton.setText(R.string.fun_pause);
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        // With a game item the widget offers a fresh download, and without one it offers a reset;
        // both show the error state.
        if (widget.gameItem != null) {
            widget.controlButton.setText(R.string.fun_download);
            widget.speedView.setText(R.string.state_error);
        } else {
            widget.controlButton.setText(R.string.fun_reset);
            widget.speedView.setText(R.string.state_error);
        }
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        widget.speedView.setText(R.string.state_connected);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
        // A widget with a game item hides progress and shows the game size, so a paused task looks
        // like one not yet started; other widgets just show the paused state.
        if (widget.gameItem != null) {
            widget.progressBar.setVisibility(View.GONE);
            widget.progressView.setVisibility(View.GONE);
            widget.speedView.setText(widget.gameItem.getSize());
            widget.controlButton.setText(R.string.fun_download);
        } else {
            widget.speedView.setText(R.string.state_pause);
        }
        // This reads the widget's downloadTask, so that field must be set before the task can
        // pause.
        LogHelper.error("download task paused " + widget.downloadTask.getGameName());
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        LogHelper.error("download task completed " + widget.downloadTask.getGameName());
        widget.speedView.setText(R.string.state_complete);
        widget.controlButton.setText(R.string.fun_install);
        widget.progressBar.setVisibility(View.GONE);
        widget.progressView.setVisibility(View.GONE);
        // The formatted size replaces the completed-state text set above. When the total is -1, as
        // with chunked data, the task's own size is used instead.
        widget.speedView.setText(FileSizeFormatter.formatSize(task.getTotalBytes() == -1 ? task.getSizeLong() : task.getTotalBytes()));
        //apk下载完成后自动安装
        ApkManager.getInstance().installApk(Yremote2Application.getApp(), task.getTargetFilePath());
        // Sent after the install request, so receivers learn of the finish only once installation
        // has been started.
        IntentBroadcaster.sendCustomAction("action_download_task_complete");
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
    }
}
