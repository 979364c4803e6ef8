/*
 * On each subscription, emits one snapshot of ApkDownloader's download status. No onCompleted or
 * onError is sent, so the stream stays open after that item.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.utils.ApkDownloader;

import rx.Observable;
import rx.Subscriber;

class UpdateOnSubscribe implements Observable.OnSubscribe {

    final UpdateCheckFunc checkUpdateFunc;

    UpdateOnSubscribe(UpdateCheckFunc checkUpdateFunc) {
        this.checkUpdateFunc = checkUpdateFunc;
    }

    @Override
    public void call(Object o) {

        emitUpdate((Subscriber) o);
    }


    public void emitUpdate(Subscriber<? super ApkDownloader.DownloadStatus> subscriber) {

        // Emits whatever the singleton's getDownloadStatus returns at this moment, including null.
        subscriber.onNext(ApkDownloader.getInstance().getDownloadStatus());
    }
}
