/*
 * Fetches the gift-card app list with requestUrl and no parameters, then emits the raw response
 * string for the subscriber to parse.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;

import rx.Observable;
import rx.Subscriber;

class GiftCardAppListCall implements Observable.OnSubscribe<String> {
    final ApiServiceImpl client;

    GiftCardAppListCall(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        fetchGiftCardAppList(subscriber);
    }

    /**
     * Gated on connectivity, so no request runs offline. An empty body and any exception both
     * become a DataException, the latter after its stack trace is printed.
     */
    public void fetchGiftCardAppList(Subscriber<? super String> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.requestUrl("http://api.gamesite.example/wshouyou-phone/giftCardAction_appList");
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(response);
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
