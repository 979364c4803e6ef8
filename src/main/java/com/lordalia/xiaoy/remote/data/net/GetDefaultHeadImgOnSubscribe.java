/*
 * Loads the default head image data with a parameterless request and emits it, parsed as
 * DefaultHeadImg, to one RxJava subscriber. The network is checked first and the response is
 * parsed only if it is non-empty. The stream ends with one value plus completion, or with one
 * error.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.DefaultHeadImg;

import rx.Observable;
import rx.Subscriber;

class GetDefaultHeadImgOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;

    GetDefaultHeadImgOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe supplies an Object; the cast assumes the Observable is typed for
        // DefaultHeadImg.
        Subscriber<? super DefaultHeadImg> s = (Subscriber<? super DefaultHeadImg>) o;
        fetch(s);
    }

    public void fetch(Subscriber<? super DefaultHeadImg> s) {
        if (client.isNetworkAvailable()) {
            try {
                // requestUrl is used with no parameter map, unlike the form posts elsewhere in
                // this package.
                String json = client.requestUrl("http://mobile.service.example/wshouyou-phone/security/phoneUserAction_defaultHeadImg");
                // A null or zero-length reply yields a fixed error message instead of parsing.
                if (!TextUtils.isEmpty(json)) {
                    s.onNext(client.serializer.fromJson(json, DefaultHeadImg.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u7aef\u5f02\u5e38"));
                }
            } catch (Exception e) {
                // Only the exception's message text is passed on, not the exception object, so the
                // subscriber sees the text without the exception instance.
                s.onError(new DataException(e.getMessage()));
                e.printStackTrace();
            }
        } else {
            // When the network is down, the error is sent at once and no request is made.
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }
}
