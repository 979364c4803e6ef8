// Stands in for the FileDownloader library's FileDownloadStatus: the status bytes a download task reports.
package com.liulishuo.filedownloader.model;

public class FileDownloadStatus {
    public static final byte INVALID_STATUS = 0;
    public static final byte pending = 1;
    public static final byte connected = 2;
    public static final byte progress = 3;
    public static final byte error = -1;
    public static final byte paused = -2;
    public static final byte completed = -3;
    public static final byte warn = -4;

    /** True while a task is queued, connecting or receiving data. */
    public static boolean isRunning(byte status) {
        return status > 0;
    }
}
