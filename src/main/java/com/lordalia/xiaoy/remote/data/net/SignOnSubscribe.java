/*
 * Sends the sign request through an RxJava OnSubscribe and parses its JSON reply into a Flag.
 * Connectivity is checked and the parameterless requestUrl call is made afresh on every
 * subscription. On a non-empty reply the subscriber gets onNext then onCompleted. Otherwise it
 * gets onError carrying a DataException for no network, an empty reply or a caught exception.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import rx.Observable;
import rx.Subscriber;

class SignOnSubscribe implements Observable.OnSubscribe {
    private final ApiServiceImpl client;

    SignOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Object o) {
        fetchSign((Subscriber<? super Flag>) o);
    }

    public void fetchSign(Subscriber<? super Flag> subscriber) {
        if (client.isNetworkAvailable()) {
            String jsonResponse;
            try {
                jsonResponse = client.requestUrl("https://mobile.gameserver.example/wshouyou-phone/security/phoneUserAction_phoneUserSign");
                // An empty or null reply is reported as a server error rather than parsed.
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
