/*
 * UpdateManager's first step: requests the update URL and emits the body's declared length without
 * reading the body. Unlike the APK download's version, it records nothing in shared state, and any
 * exception goes to onError.
 */
package com.lordalia.xiaoy.remote.utils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import rx.Observable;
import rx.Subscriber;

class UpdateContentLengthOnSubscribe implements Observable.OnSubscribe {

        final  UpdateManager owner;
        final String url;

        UpdateContentLengthOnSubscribe(UpdateManager owner, String url){
            this.owner=owner;
            this.url=url;
        }

        @Override
        public void call(Object subscriber) {
            this.fetchContentLength((Subscriber)subscriber);
        }

        public void fetchContentLength(Subscriber<? super Long> subscriber) {
            Request.Builder builder;

            builder = new Request.Builder();
            // Prevents gzip so the length matches the stored file size that
            // LocateUpdateFileOnSubscribe compares against.
            builder.addHeader("Accept-Encoding", "identity");
            Request request = builder.url(url)
                    .build();
            try {
                Response response = owner.httpClient.newCall(request)
                        .execute();
                long success;
                try {
                    // OkHttp gives -1 when the length is unknown; that value is passed on
                    // unchanged.
                    success = response.body().contentLength();
                } finally {
                    // Closing right away frees the connection without fetching the content.
                    response.body().close();
                }
                subscriber.onNext(success);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }


    }
