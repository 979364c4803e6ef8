/*
 * Posts a caller-built parameter map to the account service's phone-binding endpoint and turns the
 * JSON reply into a Flag through the client's serializer. The Flag is emitted once per
 * subscription, followed by completion, while offline, empty-body and thrown cases end in a
 * DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class BoundPhoneCall implements Observable.OnSubscribe<Flag> {
    /**
     * Holds the caller's own map, as the constructor does not copy it, and it is reused on every
     * resubscription. Changes the caller makes to it after construction therefore show up in later
     * requests.
     */
    final HashMap params;
    final ApiServiceImpl client;

    BoundPhoneCall(ApiServiceImpl client, HashMap params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super Flag> subscriber) {
        fetchBoundPhone(subscriber);
    }

    public void fetchBoundPhone(Subscriber<? super Flag> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.postParams("https://account.gamesite.example:8443/cas/sdk/boundPhoneAccount", params);
                if (!TextUtils.isEmpty(response)) {
                    // If fromJson throws on a body it cannot map to Flag, the catch below reports
                    // it as a DataException.
                    subscriber.onNext(client.serializer.fromJson(response, Flag.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务端异常"));
                }
            } catch (Exception e) {
                subscriber.onError(new DataException(e));
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }
}
