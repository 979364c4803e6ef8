/*
 * Fetches the phone recommendation list without parameters and emits it, parsed into Recommends
 * through the client's serializer, followed by completion. Connectivity loss, an empty body, and
 * any exception raised by the request or by parsing all end the stream with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.recommend.Recommends;

import rx.Observable;
import rx.Subscriber;

class PhoneRecommendsCall implements Observable.OnSubscribe<Recommends> {
    final ApiServiceImpl client;

    PhoneRecommendsCall(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super Recommends> subscriber) {
        fetchPhoneRecommends(subscriber);
    }

    public void fetchPhoneRecommends(Subscriber<? super Recommends> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.requestUrl("http://api.gamesite.example/wshouyou-phone/phoneRecommendAction_getPhoneRecommends");
                // The empty check covers both a null body and a zero-length one, since
                // TextUtils.isEmpty is true for either.
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(client.serializer.fromJson(response, Recommends.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }
            } catch (Exception e) {
                // Wrapping gives subscribers the same DataException type whether the request or
                // the parse failed.
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }

}
