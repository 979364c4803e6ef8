/*
 * Loads the phone placard data through requestUrl and hands it on as a Placard parsed by the
 * client's serializer. Each subscription issues a new request. Offline state, an empty reply and
 * any exception are all reported as a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.placard.Placard;

import rx.Observable;
import rx.Subscriber;

class PhonePlacardCall implements Observable.OnSubscribe<Placard> {
    final ApiServiceImpl client;

    PhonePlacardCall(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super Placard> subscriber) {
        fetchPhonePlacard(subscriber);
    }

    /**
     * Blocks the subscribing thread for the request, since requestUrl returns the body directly;
     * callers wanting background work must choose the scheduler themselves.
     */
    public void fetchPhonePlacard(Subscriber<? super Placard> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.requestUrl("http://api.gamesite.example/wshouyou-phone/phoneRecommendAction_getPhonePlacard");
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(client.serializer.fromJson(response, Placard.class));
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
