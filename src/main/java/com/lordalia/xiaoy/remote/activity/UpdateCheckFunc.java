/*
 * RxJava mapping function that turns each incoming Long into an Observable reporting the current
 * APK download status.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.utils.ApkDownloader;

import rx.Observable;
import rx.functions.Func1;

class UpdateCheckFunc implements Func1 {

    final MainActivity activity;

    UpdateCheckFunc(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return checkUpdate((Long) o);
    }

    public Observable<ApkDownloader.DownloadStatus> checkUpdate(Long delay) {

        // Each call builds a new Observable, so the status is read at subscription time, not when
        // the value is mapped.
        return Observable.create(new UpdateOnSubscribe(this));
    }
}
