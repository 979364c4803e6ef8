/*
 * Reads the current lottery information with a parameterless requestUrl call and emits it parsed
 * into a Lottery object, once per subscription. A missing network, an empty body or any exception,
 * including one from parsing, ends the stream with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.lottery.Lottery;

import rx.Observable;
import rx.Subscriber;

class LotteryCall implements Observable.OnSubscribe<Lottery> {

    final ApiServiceImpl client;

    LotteryCall(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super Lottery> subscriber) {
        fetchLottery(subscriber);
    }

    public void fetchLottery(Subscriber<? super Lottery> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.requestUrl("http://api.gamesite.example/wshouyou-phone/security/lotteryAction_getCurrentLotteryInfo");
                if (!TextUtils.isEmpty(response)) {
                    // Deserialization sits inside the try, so a body the serializer cannot map to
                    // Lottery is reported through onError rather than thrown to the caller.
                    subscriber.onNext(client.serializer.fromJson(response, Lottery.class));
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
