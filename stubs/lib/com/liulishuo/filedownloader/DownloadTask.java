// Stands in for the FileDownloader library's DownloadTask (with this app's game fields): downloads one
// url over HTTP into its target file, resuming a partial file with a Range request, and reports each
// step to its listeners on the main thread.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.DatabaseUtil;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadTask implements BaseDownloadTask, BaseDownloadTask.IRunningTask {
    static final String TEMP_SUFFIX = ".temp";
    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FileDownloader");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** One lock per task id, so a resumed download waits until the stopped one has let go of the file. */
    private static final ConcurrentHashMap<Integer, Object> FILE_LOCKS = new ConcurrentHashMap<>();

    /** One start of the download; stopped once paused or cleared, after which its events are dropped. */
    private static final class Run {
        volatile boolean stopped;
    }

    private FileDownloadModel model;
    private final List<FileDownloadSampleListener> listeners = new ArrayList<>();
    private Run run;
    private volatile int speed;
    private volatile boolean isContinue;
    private boolean canceled;

    public DownloadTask(String url) {
        model = new FileDownloadModel();
        model.setUrl(url);
        model.setPath(FileDownloadUtils.getDefaultSaveRootPath(), true);
        model.setFilename(FileDownloadUtils.generateFileName(url));
        model.setId(FileDownloadUtils.generateId(url, model.getPath(), true));
    }

    public FileDownloadModel getFileDownloadModel() {
        return model;
    }

    public void setFileDownloadModel(FileDownloadModel model) {
        this.model = model;
    }

    public int getId() {
        return model.getId();
    }

    public byte getStatus() {
        return model.getStatus();
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getPackageName() {
        return model.getPackageName();
    }

    public String getGameName() {
        return model.getGameName();
    }

    public String getGameLogoPath() {
        return model.getGameLogoPath();
    }

    public String getGid() {
        return model.getGid();
    }

    @Override
    public DownloadTask addListener(FileDownloadSampleListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public void removeListener(FileDownloadSampleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public DownloadTask setGameLogoPath(String gameLogoPath) {
        model.setGameLogoPath(gameLogoPath);
        return this;
    }

    @Override
    public DownloadTask setPackageName(String packageName) {
        model.setPackageName(packageName);
        return this;
    }

    @Override
    public DownloadTask setGameName(String gameName) {
        model.setGameName(gameName);
        return this;
    }

    @Override
    public DownloadTask setSizeLong(long sizeLong) {
        model.setSizeLong(sizeLong);
        return this;
    }

    @Override
    public DownloadTask setGid(String gid) {
        model.setGid(gid);
        return this;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public long getSizeLong() {
        return model.getSizeLong();
    }

    @Override
    public int getTotalBytes() {
        return (int) model.getTotal();
    }

    @Override
    public String getTargetFilePath() {
        return model.getTargetFilePath();
    }

    /**
     * Puts the task in the download list and queues it. When another task with the same id is
     * already running, this one only reports warn.
     */
    @Override
    public int start() {
        // A second start while the task runs is ignored here, and a paused task can simply be
        // started again. FileDownloader throws in both cases unless reuse() is called first.
        if (run != null) return getId();
        DownloadTask other = FileDownloadList.getImpl().get(getId());
        if (other != null && other != this && other.run != null) {
            post(null, FileDownloadStatus.warn, null);
            return getId();
        }
        canceled = false;
        FileDownloadList.getImpl().add(this);
        final Run r = run = new Run();
        model.setStatus(FileDownloadStatus.pending);
        DatabaseUtil.getInstance().insertDownloadTask(model);
        post(r, FileDownloadStatus.pending, null);
        // The download runs on a pool thread in this process. FileDownloader runs it in its own
        // download service.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download(r);
            }
        });
        return getId();
    }

    /** Starts again, continuing from the partial file. */
    public void resume() {
        start();
    }

    public void pause() {
        if (run == null) return;
        run.stopped = true;
        run = null;
        model.setStatus(FileDownloadStatus.paused);
        DatabaseUtil.getInstance().insertDownloadTask(model);
        post(null, FileDownloadStatus.paused, null);
    }

    void cancel() {
        if (run != null) run.stopped = true;
        run = null;
        canceled = true;
    }

    private void download(Run r) {
        FILE_LOCKS.putIfAbsent(getId(), new Object());
        synchronized (FILE_LOCKS.get(getId())) {
            if (r.stopped) return;
            HttpURLConnection connection = null;
            try {
                File target = new File(getTargetFilePath());
                File temp = new File(target.getPath() + TEMP_SUFFIX);
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                // An existing target file is downloaded again and replaced at the end. Unless a
                // forced re-download is set, FileDownloader reports an existing target as
                // completed at once.
                long soFar = temp.length();
                connection = (HttpURLConnection) new URL(model.getUrl()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // On resume only a Range header is sent. FileDownloader also sends If-Match with
                // the saved ETag.
                if (soFar > 0) connection.setRequestProperty("Range", "bytes=" + soFar + "-");
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code + " for " + model.getUrl());
                }
                isContinue = code == HttpURLConnection.HTTP_PARTIAL;
                if (!isContinue) soFar = 0;
                long length = connection.getContentLength();
                model.setSoFar(soFar);
                model.setTotal(length < 0 ? -1 : soFar + length);
                model.setETag(connection.getHeaderField("ETag"));
                post(r, FileDownloadStatus.connected, null);

                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(temp, isContinue);
                try {
                    byte[] buffer = new byte[8192];
                    long lastTime = System.currentTimeMillis();
                    long lastBytes = soFar;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (r.stopped) return;
                        out.write(buffer, 0, n);
                        soFar += n;
                        model.setSoFar(soFar);
                        long now = System.currentTimeMillis();
                        // Progress goes out at most once per half second. FileDownloader spaces
                        // these callbacks by the task's callback progress times.
                        if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                            speed = (int) ((soFar - lastBytes) * 1000 / 1024 / (now - lastTime));
                            lastTime = now;
                            lastBytes = soFar;
                            post(r, FileDownloadStatus.progress, null);
                        }
                    }
                } finally {
                    in.close();
                    out.close();
                }
                if (model.getTotal() < 0) model.setTotal(soFar);
                post(r, FileDownloadStatus.progress, null);
                if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
                if (!temp.renameTo(target)) throw new IOException("cannot rename " + temp + " to " + target);
                post(r, FileDownloadStatus.completed, null);
            } catch (Exception e) {
                post(r, FileDownloadStatus.error, e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }

    /**
     * Hands the event, with the byte counts of this moment, to the main thread. An event of a run
     * (r != null) first becomes the task's status, and is dropped when that run was stopped meanwhile.
     */
    private void post(final Run r, final byte status, final Throwable e) {
        final int soFar = (int) model.getSoFar();
        final int total = (int) model.getTotal();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (r != null) {
                    if (r != DownloadTask.this.run) return;
                    model.setStatus(status);
                    if (status == FileDownloadStatus.completed || status == FileDownloadStatus.error) {
                        DownloadTask.this.run = null;
                        DatabaseUtil.getInstance().insertDownloadTask(model);
                    }
                }
                notifyListeners(status, e, soFar, total);
            }
        });
    }

    private void notifyListeners(byte status, Throwable e, int soFar, int total) {
        for (FileDownloadSampleListener listener : new ArrayList<>(listeners)) {
            switch (status) {
                case FileDownloadStatus.pending:
                    listener.pending(this, soFar, total);
                    break;
                case FileDownloadStatus.connected:
                    listener.connected(this, model.getETag(), isContinue, soFar, total);
                    break;
                case FileDownloadStatus.progress:
                    listener.progress(this, soFar, total);
                    break;
                case FileDownloadStatus.completed:
                    listener.completed(this);
                    break;
                case FileDownloadStatus.paused:
                    listener.paused(this, soFar, total);
                    break;
                case FileDownloadStatus.error:
                    listener.error(this, e);
                    break;
                case FileDownloadStatus.warn:
                    listener.warn(this);
                    break;
                default:
                    break;
            }
        }
    }
}
