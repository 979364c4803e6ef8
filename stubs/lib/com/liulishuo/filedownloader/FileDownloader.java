// Stands in for the FileDownloader library's FileDownloader: creates download tasks and looks up,
// pauses and clears them by id. setup(Context) must run once, from Application.onCreate.
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.DatabaseUtil;

import java.io.File;

public class FileDownloader {
    private static final FileDownloader impl = new FileDownloader();
    private static Context appContext;

    /** Binds the downloader to the application; the task database lives in its data folder. */
    public static synchronized void setup(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DatabaseUtil.reset();
        FileDownloadList.reset();
    }

    public static synchronized Context getAppContext() {
        if (appContext == null) throw new IllegalStateException("FileDownloader.setup(Context) was not called");
        return appContext;
    }

    public static FileDownloader getImpl() {
        return impl;
    }

    /** A new task saving into the default download folder; it runs once started. */
    public BaseDownloadTask create(String url) {
        return new DownloadTask(url);
    }

    public boolean isTaskExist(int id) {
        return FileDownloadList.getImpl().get(id) != null;
    }

    /** The task with this id, or null. */
    public DownloadTask getTask(int id) {
        return FileDownloadList.getImpl().get(id);
    }

    /** The status of the task with this id, or INVALID_STATUS when there is none. */
    public byte getStatus(int id, String path) {
        DownloadTask task = getTask(id);
        return task == null ? FileDownloadStatus.INVALID_STATUS : task.getStatus();
    }

    public void pause(int id) {
        DownloadTask task = getTask(id);
        if (task != null) task.pause();
    }

    /** Stops the task without callbacks and forgets it: its record, its file and its partial file. */
    public void clear(int id, String targetFilePath) {
        DownloadTask task = getTask(id);
        if (task != null) {
            task.cancel();
            FileDownloadList.getImpl().remove(task);
        }
        DatabaseUtil.getInstance().removeDownloadTask(id);
        if (targetFilePath != null) {
            new File(targetFilePath).delete();
            new File(targetFilePath + DownloadTask.TEMP_SUFFIX).delete();
        }
    }
}
