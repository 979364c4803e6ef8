// Stands in for the FileDownloader library's BaseDownloadTask (with this app's game fields): what a
// caller builds, starts and reads back from a download.
package com.liulishuo.filedownloader;

public interface BaseDownloadTask {

    BaseDownloadTask addListener(FileDownloadSampleListener listener);

    BaseDownloadTask setGameLogoPath(String gameLogoPath);

    BaseDownloadTask setPackageName(String packageName);

    BaseDownloadTask setGameName(String gameName);

    BaseDownloadTask setSizeLong(long sizeLong);

    BaseDownloadTask setGid(String gid);

    /** Queues the download and returns the task id. */
    int start();

    /** Current speed in KB/s. */
    int getSpeed();

    long getSizeLong();

    /** Total bytes, -1 while the server sends no length. */
    int getTotalBytes();

    String getTargetFilePath();

    /** A task as kept in FileDownloadList. */
    interface IRunningTask {
    }
}
