/*
 * Records a sign-in for one date and emits the server's reply, parsed as UserSign, to one RxJava
 * subscriber. The date is posted as a form field after a network check. A non-empty reply is
 * parsed, emitted once and completed; empty replies, exceptions and a missing network each end in
 * a single onError. Every subscription sends the request again.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSign;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class PhoneUserSignOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;
    final String signDate;

    /**
     * signDate is a string passed through unchanged; its format is set by the caller and the
     * server.
     */
    PhoneUserSignOnSubscribe(ApiServiceImpl client, String signDate) {
        this.client = client;
        this.signDate = signDate;
    }

    /**
     * The raw OnSubscribe argument is cast to the UserSign subscriber type.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super UserSign>) o);
    }

    public void fetch(Subscriber<? super UserSign> s) {
        if (client.isNetworkAvailable()) {
            try {
                Map<String, String> paramMap = new HashMap();
                paramMap.put("signDate", signDate);
                String jsonString = client.postForm("http://mobile.service.example/wshouyou-phone/security/phoneUserAction_phoneUserSign", paramMap);
                // TextUtils.isEmpty covers both null and zero-length replies.
                if (!TextUtils.isEmpty(jsonString)) {
                    s.onNext(client.serializer.fromJson(jsonString, UserSign.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u5668\u5f02\u5e38"));
                }
            } catch (Exception e) {
                s.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            // No request is attempted while the network is unavailable.
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }


}
