// Stands in for the FileDownloader library's FileDownloadList: every known download task, in the order
// they were added, loaded from the task database on first use.
package com.liulishuo.filedownloader;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.DatabaseUtil;

import java.util.ArrayList;
import java.util.List;

public class FileDownloadList {
    private static FileDownloadList impl;
    private final List<DownloadTask> tasks = new ArrayList<>();

    public static synchronized FileDownloadList getImpl() {
        if (impl == null) {
            FileDownloadList list = new FileDownloadList();
            for (FileDownloadModel model : DatabaseUtil.getInstance().loadDownloadTasks()) {
                // A download cut off by the end of the last run is offered again as paused.
                if (FileDownloadStatus.isRunning(model.getStatus())) model.setStatus(FileDownloadStatus.paused);
                DownloadTask task = new DownloadTask(model.getUrl());
                task.setFileDownloadModel(model);
                list.tasks.add(task);
            }
            impl = list;
        }
        return impl;
    }

    static synchronized void reset() {
        impl = null;
    }

    /** Appends the task; a task with the same id that was there before is replaced by it. */
    public synchronized void add(DownloadTask task) {
        DownloadTask old = get(task.getId());
        if (old == task) return;
        if (old != null) tasks.remove(old);
        tasks.add(task);
    }

    synchronized DownloadTask get(int id) {
        for (DownloadTask task : tasks) {
            if (task.getId() == id) return task;
        }
        return null;
    }

    synchronized void remove(DownloadTask task) {
        tasks.remove(task);
    }

    public synchronized int size() {
        return tasks.size();
    }

    /** The task at index, or null when there is none. */
    public synchronized DownloadTask getDownloadTask(int index) {
        return index >= 0 && index < tasks.size() ? tasks.get(index) : null;
    }

    /** The task added last, or null when the list is empty. */
    public synchronized DownloadTask getLastTask() {
        return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
    }

    /** A copy of the list. */
    public synchronized List<BaseDownloadTask.IRunningTask> getmList() {
        return new ArrayList<BaseDownloadTask.IRunningTask>(tasks);
    }
}
