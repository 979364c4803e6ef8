/*
 * Fetches the user's lottery information as a LotteryCount through an RxJava OnSubscribe, using a
 * requestUrl call with no parameters. On each subscription it checks connectivity and requests the
 * address. A non-empty reply is parsed with the client's serializer, emitted and completed. Every
 * other outcome reaches the subscriber through onError as a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryCount;

import rx.Observable;
import rx.Subscriber;

class LotteryCountOnSubscribe implements Observable.OnSubscribe {
    private final ApiServiceImpl client;

    LotteryCountOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Object o) {
        fetchLotteryCount((Subscriber<? super LotteryCount>) o);
    }

    public void fetchLotteryCount(Subscriber<? super LotteryCount> subscriber) {
        if (client.isNetworkAvailable()) {
            String jsonResponse;
            try {
                jsonResponse = client.requestUrl("https://mobile.gameserver.example/wshouyou-phone/security/phoneUserAction_getPhoneUserLotteryInfo");

                // Null and empty replies both skip parsing and go to onError.
                if (!TextUtils.isEmpty(jsonResponse)) {
                    subscriber.onNext(client.serializer.fromJson(jsonResponse, LotteryCount.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }

            } catch (Exception e) {
                // Failures in the request, in parsing or in the subscriber's onNext are wrapped
                // with the exception as the cause.
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }


}
