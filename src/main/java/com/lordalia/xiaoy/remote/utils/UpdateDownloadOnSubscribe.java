/*
 * Decides the final update step from the located file. If a finished package exists, it publishes
 * it through the listener and owner.updateFile. Otherwise it starts ApkDownloader on the update
 * URL. Either way it emits one status message for UpdateSubscriber.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class UpdateDownloadOnSubscribe implements Observable.OnSubscribe {
        final  UpdateManager owner;
        final File file;
        final String url;
        final Context context;
        UpdateDownloadOnSubscribe(UpdateManager owner, File file, String url, Context context){
            this.owner=owner;
            this.file=file;
            this.url=url;
            this.context=context;
        }

        @Override
        public void call(Object subscriber) {
            this.prepareUpdate((Subscriber)subscriber);
        }

        public void prepareUpdate(Subscriber<? super String> subscriber) {
            // A null file means LocateUpdateFileOnSubscribe found no finished package.
            if (file != null && file.exists() && file.isFile()) {
                if (owner.updateListener != null) {
                    // Runs on the worker thread of the update chain, not the main thread.
                    owner.updateListener.onUpdateDownloaded(file);
                }
                owner.updateFile = file;
                subscriber.onNext("已下载升级包");
            } else {
                // Base directory matches the one LocateUpdateFileOnSubscribe searches, so a later
                // check finds the downloaded file.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ApkDownloader.getInstance().startDownload(url, context, Environment.getExternalStorageDirectory());
                }else {
                    ApkDownloader.getInstance().startDownload(url, context, context.getFilesDir());
                }

                // Emitted as soon as the download is started; it does not wait for it to finish.
                subscriber.onNext("准备下载升级包");
            }

        }



    }
