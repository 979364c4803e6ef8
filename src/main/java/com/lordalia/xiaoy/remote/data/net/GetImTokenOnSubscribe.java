/*
 * Requests a token for instant messaging with a parameterless call and emits it, parsed as
 * IMToken, to one RxJava subscriber. The flow is: check the network, request, reject an empty
 * reply, parse, then emit once and complete. Every failure becomes a single onError.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.friend.IMToken;

import rx.Observable;
import rx.Subscriber;

class GetImTokenOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;

    GetImTokenOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    /**
     * The Object from the raw OnSubscribe is cast to the IMToken subscriber that fetch expects.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super IMToken>) o);
    }

    public void fetch(Subscriber<? super IMToken> s) {
        if (client.isNetworkAvailable()) {
            try {
                String json = client.requestUrl("http://mobile.service.example/wshouyou-phone/security/syhdImAction_getToken");
                // TextUtils.isEmpty treats a null reply the same as an empty one, and both produce
                // the fixed error message.
                if (!TextUtils.isEmpty(json)) {
                    s.onNext(client.serializer.fromJson(json, IMToken.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u5668\u5f02\u5e38"));
                }
            } catch (Exception e) {
                s.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            // No request is made when the network check fails.
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }


}
