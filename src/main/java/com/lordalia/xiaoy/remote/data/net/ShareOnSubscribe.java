/*
 * Sends the share request through an RxJava OnSubscribe. A parameterless requestUrl call is made
 * on each subscription, and its JSON reply is parsed into a Flag. A non-empty reply is emitted and
 * then completed. No network, an empty reply, or any exception thrown while requesting, parsing or
 * delivering ends in onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import rx.Observable;
import rx.Subscriber;

class ShareOnSubscribe implements Observable.OnSubscribe {
    private final ApiServiceImpl client;

    ShareOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Object o) {
        fetchShare((Subscriber<? super Flag>) o);
    }

    public void fetchShare(Subscriber<? super Flag> subscriber) {
        if (client.isNetworkAvailable()) {
            String jsonResponse;
            try {
                jsonResponse = client.requestUrl("https://mobile.gameserver.example/wshouyou-phone/security/phoneUserAction_phoneUserShare");
                // TextUtils.isEmpty covers both null and "", so neither reaches the serializer.
                if (!TextUtils.isEmpty(jsonResponse)) {
                    subscriber.onNext(client.serializer.fromJson(jsonResponse, Flag.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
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
