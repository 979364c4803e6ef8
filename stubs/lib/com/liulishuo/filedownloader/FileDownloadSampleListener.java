// Stands in for the FileDownloader library's FileDownloadSampleListener: the callbacks of a download
// task, all delivered on the main thread; subclasses override the ones they need.
package com.liulishuo.filedownloader;

public class FileDownloadSampleListener {

    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void completed(BaseDownloadTask task) {
    }

    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void error(BaseDownloadTask task, Throwable e) {
    }

    /** Another task with the same id is already running, so this one was not started. */
    protected void warn(BaseDownloadTask task) {
    }
}
