/*
 * Loads one page of the user's lottery records as an RxJava OnSubscribe. On each subscription
 * pageNum and pageSize are posted as form fields, and the JSON reply becomes a LotteryRecordPage.
 * Both values travel as the strings given, and nothing here checks that they are numbers. A
 * non-empty reply gives onNext then onCompleted. No network, an empty reply or an exception gives
 * onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecordPage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class LotteryRecordPageOnSubscribe implements Observable.OnSubscribe {
    private final ApiServiceImpl client;
    private final String pageSize;
    private final String pageNum;

    /**
     * Takes pageNum before pageSize, the reverse of the field order above, so a call with ("2",
     * "20") posts pageNum 2 and pageSize 20.
     */
    LotteryRecordPageOnSubscribe(ApiServiceImpl client, String pageNum, String pageSize) {
        this.client = client;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void call(Object o) {
        fetchLotteryRecords((Subscriber<? super LotteryRecordPage>) o);
    }

    public void fetchLotteryRecords(Subscriber<? super LotteryRecordPage> subscriber) {
        if (client.isNetworkAvailable()) {
            String jsonResponse;
            try {
                Map<String, String> params = new HashMap<>();
                params.put("pageNum", pageNum);
                params.put("pageSize", pageSize);

                // The map is sent as form fields, keyed exactly as the server action reads them.
                jsonResponse = client.postForm("https://mobile.gameserver.example/wshouyou-phone/security/lotteryAction_userLotteryRecordPageQuery", params);

                // A null or empty reply is not parsed and ends in onError.
                if (!TextUtils.isEmpty(jsonResponse)) {
                    subscriber.onNext(client.serializer.fromJson(jsonResponse, LotteryRecordPage.class));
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
