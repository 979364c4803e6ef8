/*
 * First step of ApkDownloader's chain: requests the URL and emits the body's declared length
 * without reading the body. It also stores that length in the owner's downloadStatus.totalLength
 * for progress, and passes any exception to onError.
 */
package com.lordalia.xiaoy.remote.utils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import rx.Observable;
import rx.Subscriber;

class ContentLengthOnSubscribe implements Observable.OnSubscribe {

        final  ApkDownloader owner;
        final String url;


        ContentLengthOnSubscribe(ApkDownloader owner, String url){
            this.owner=owner;
            this.url=url;
        }

        @Override
        public void call(Object o) {
            this.fetchLength((Subscriber)o);
        }


        public void fetchLength(Subscriber<? super Long> subscriber) {
            Request.Builder builder;
            builder = new Request.Builder();
            // Stops the client from requesting gzip, so the reported length matches the raw bytes
            // later written to disk.
            builder.addHeader("Accept-Encoding", "identity");
            Request request = builder.url(url)
                    .build();
            try {
                Response response = owner.httpClient.newCall(request)
                        .execute();
                long contentLength;
                try {
                    // OkHttp reports -1 when the server gives no length.
                    contentLength = response.body().contentLength();
                } finally {
                    // Closing the body frees the connection without downloading the content.
                    response.body().close();
                }
                // Needs the status object that startDownload created beforehand.
                this.owner.downloadStatus.totalLength = contentLength;
                subscriber.onNext(contentLength);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }
