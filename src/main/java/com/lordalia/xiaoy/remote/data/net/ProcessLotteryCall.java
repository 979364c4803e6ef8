/*
 * Calls the process-lottery endpoint with requestUrl and no parameters, then parses the reply into
 * a GetLottery and emits it once before completing. Every subscription makes the request again, so
 * resubscribing or retrying repeats the call. Being offline, getting an empty reply or any thrown
 * exception ends the stream with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.lottery.GetLottery;

import rx.Observable;
import rx.Subscriber;

class ProcessLotteryCall implements Observable.OnSubscribe<GetLottery> {

    final ApiServiceImpl client;

    ProcessLotteryCall(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super GetLottery> subscriber) {
        fetchProcessLottery(subscriber);
    }

    public void fetchProcessLottery(Subscriber<? super GetLottery> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.requestUrl("http://api.gamesite.example/wshouyou-phone/security/lotteryAction_processLottery");
                if (!TextUtils.isEmpty(response)) {
                    // A reply that cannot be mapped to GetLottery throws inside the try and
                    // reaches the subscriber as a DataException.
                    subscriber.onNext(client.serializer.fromJson(response, GetLottery.class));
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
