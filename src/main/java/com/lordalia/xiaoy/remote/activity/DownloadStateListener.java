/*
 * Mirrors a FileDownloader task's state on the game detail screen's download button. Each callback
 * first runs the sample listener's own handling and then replaces the button text. Most states
 * show a fixed state string. Progress shows a speed and size readout. Paused shows the continue
 * action and completed shows the install action, so the button labels the next step rather than
 * the state.
 */
package com.lordalia.xiaoy.remote.activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.FileSizeFormatter;

class DownloadStateListener extends FileDownloadSampleListener {
  final GameDetailInfoActivity activity;

  DownloadStateListener(GameDetailInfoActivity activity) {
    this.activity = activity;
  }

  @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    super.pending(task, soFarBytes, totalBytes);
    activity.downloadButton.setText(R.string.state_pending);
  }

  @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    super.progress(task, soFarBytes, totalBytes);
    // The task speed is printed as a whole number followed by K/s, so a speed of 512 shows as
    // 512K/s.
    String taskSpeed = String.format("%dK/s", task.getSpeed());
    // A total of -1 means the callback does not know the full size, so the task's own long size is
    // used instead. The two sizes are joined with a slash, for example formatted 300000 followed
    // by a slash and the formatted task size.
    String sizeCount = FileSizeFormatter.formatSize(soFarBytes) + "/" + FileSizeFormatter.formatSize(totalBytes == -1 ? task.getSizeLong() : totalBytes);
    // Two spaces separate the speed from the sizes, giving a line such as 512K/s followed by the
    // size pair.
    activity.downloadButton.setText(taskSpeed + "  " + sizeCount);
  }

  @Override protected void error(BaseDownloadTask task, Throwable e) {
    super.error(task, e);
    activity.downloadButton.setText(R.string.state_error);
  }

  @Override protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    activity.downloadButton.setText(R.string.state_connected);
  }

  @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    super.paused(task, soFarBytes, totalBytes);
    activity.downloadButton.setText(R.string.fun_continue);
  }

  @Override protected void completed(BaseDownloadTask task) {
    super.completed(task);
    activity.downloadButton.setText(R.string.fun_install);
  }

  @Override protected void warn(BaseDownloadTask task) {
    super.warn(task);
    activity.downloadButton.setText(R.string.state_warn);
  }
}
