/*
 * Checks for an app update from a URL and either publishes an already-downloaded package or starts
 * downloading one. checkUpdate chains three steps: fetch the server length, find a local file of
 * that size while pruning stale files, then notify or start ApkDownloader. The steps run on a new
 * thread and their status message reaches UpdateSubscriber on the main thread. The result is
 * exposed through updateListener and getUpdateFile.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateManager {
    private static UpdateManager instance;
    OkHttpClient httpClient = new OkHttpClient();

    public static UpdateManager getInstance() {
        if (instance == null)
            instance = new UpdateManager();
        return instance;
    }

    private UpdateManager() {
    }

    /**
     * Called from the worker thread when a finished package is found; may be null.
     */
    UpdateListener updateListener;

    public interface UpdateListener {
        void onUpdateDownloaded(File file);
    }


    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }


    public File getUpdateFile() {
        return updateFile;
    }

    /**
     * Set only when a finished package of the expected size is found; null until then.
     */
    File updateFile;

    /**
     * @param processName 升级包下载地址
     */
    public void checkUpdate(final String processName,final Context context) {
        Logger.getInstance().log("开始初始化更新助手");
        // processName carries the update URL through every step.
        this.fetchContentLength(processName)
                .flatMap(new ContentLengthToLocateMapper(this, context))
                .flatMap(new UpdateFileMapper(this, processName, context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new UpdateSubscriber(this));

    }


    private Observable<Long> fetchContentLength(String url) {
        return Observable.create(new UpdateContentLengthOnSubscribe(this, url));

    }

    Observable<File> locateUpdateFile(final Context context, final long success) {
        return Observable.create(new LocateUpdateFileOnSubscribe(this, context, success));

    }

    final Observable<String> downloadUpdate(final String packageName, final Context context, final File file) {
        return Observable.create(new UpdateDownloadOnSubscribe(this, file, packageName, context));

    }
}
