/*
 * Performs the account-registration request for ApiServiceImpl.registerAccount. When a network is
 * available, it posts the given params as a form through postForm and parses a non-empty reply
 * into a Flag with the shared serializer. It then emits that Flag and completes. An empty reply,
 * any exception, or no network ends the stream with a DataException instead.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class RegisterAccountOnSubscribe implements Observable.OnSubscribe<Flag> {
    final ApiServiceImpl apiImpl;
    final HashMap params;
    String url = "https://user.gameportal.example:8443/cas/sdk/registerNewAccount";
    RegisterAccountOnSubscribe(ApiServiceImpl _impl, HashMap params) {
        this.apiImpl = _impl;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super Flag> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super Flag> subscriber) {
        if (apiImpl.isNetworkAvailable()) {
            try {
                String json = apiImpl.postForm(url, params);
                if (!TextUtils.isEmpty(json)) {
                    // If fromJson throws, the catch reports that as an error, so onCompleted is
                    // reached only after a successful onNext.
                    subscriber.onNext(apiImpl.serializer.fromJson(json, Flag.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务端异常"));
                }
            } catch (Exception e) {
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }

}
