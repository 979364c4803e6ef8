/*
 * Confirms one lottery record as an RxJava OnSubscribe by posting the stored lotteryRecordId when
 * a subscriber subscribes, then parsing the JSON reply into a Flag. The request is made again for
 * every subscription. A missing connection, an empty reply and any thrown exception all end in
 * onError with a DataException. A non-empty reply ends in onNext followed by onCompleted.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class ConfirmLotteryOnSubscribe implements Observable.OnSubscribe {
    private final ApiServiceImpl client;
    private final String lotteryRecordId;

    ConfirmLotteryOnSubscribe(ApiServiceImpl client, String lotteryRecordId) {
        this.client = client;
        this.lotteryRecordId = lotteryRecordId;
    }

    @Override
    public void call(Object o) {
        // The raw subscriber from RxJava is cast so that confirmLottery can emit Flag values.
        confirmLottery((Subscriber<? super Flag>) o);
    }

    public void confirmLottery(Subscriber<? super Flag> subscriber) {
        if (client.isNetworkAvailable()) {
            String jsonResponse;
            try {
                Map<String, String> params = new HashMap<>();
                // The record id is sent unchanged under the key lotteryRecordId. A null id is
                // still put into the map, so what reaches the server depends on postForm.
                params.put("lotteryRecordId", lotteryRecordId);

                jsonResponse = client.postForm("https://mobile.gameserver.example/wshouyou-phone/security/lotteryAction_confirmLottery", params);

                // A null or empty reply skips parsing and is reported as an error instead.
                if (!TextUtils.isEmpty(jsonResponse)) {
                    subscriber.onNext(client.serializer.fromJson(jsonResponse, Flag.class));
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
