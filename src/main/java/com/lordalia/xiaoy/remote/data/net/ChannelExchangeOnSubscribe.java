/*
 * Sends a gift-card channel exchange as an RxJava OnSubscribe. The five ids given to the
 * constructor are posted as form fields each time a subscriber subscribes, and the JSON reply is
 * parsed into a ChannelExchangeGift. Because each subscription repeats the network check and the
 * request, one instance can serve several subscribers with the same values. A non-empty reply ends
 * in onNext followed by onCompleted. No network, an empty reply or a thrown exception ends in
 * onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.ChannelExchangeGift;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class ChannelExchangeOnSubscribe implements Observable.OnSubscribe {
    /**
     * Supplies the connectivity check, the form POST and the shared JSON serializer used below.
     */
    private final ApiServiceImpl client;

    private final String transId;
    private final String userId;
    private final String giftCardChannelCode;
    private final String gameAppId;
    private final String lotteryRecordId;

    ChannelExchangeOnSubscribe(ApiServiceImpl client, String transId, String userId, String giftCardChannelCode, String gameAppId, String lotteryRecordId) {
        this.client = client;
        this.transId = transId;
        this.userId = userId;
        this.giftCardChannelCode = giftCardChannelCode;
        this.gameAppId = gameAppId;
        this.lotteryRecordId = lotteryRecordId;
    }

    @Override
    public void call(Object o) {
        // RxJava hands the subscriber in as a raw Object, and the cast lets channelExchange emit
        // typed ChannelExchangeGift values.
        channelExchange((Subscriber<? super ChannelExchangeGift>) o);
    }

    public void channelExchange(Subscriber<? super ChannelExchangeGift> subscriber) {
        // Without a connection no request is made, and the subscriber gets the fixed no-network
        // DataException instead.
        if (client.isNetworkAvailable()) {
            String jsonResponse;
            try {
                Map<String, String> params = new HashMap<>();
                params.put("transId", transId);
                params.put("userId", userId);
                params.put("giftCardChannelCode", giftCardChannelCode);
                params.put("gameAppId", gameAppId);
                params.put("lotteryRecordId", lotteryRecordId);

                jsonResponse = client.postForm("https://mobile.gameserver.example/wshouyou-phone/security/giftCardAction_channelExchangeGiftCard", params);

                // TextUtils.isEmpty treats null and an empty string alike, so neither is parsed
                // and both end in onError.
                if (!TextUtils.isEmpty(jsonResponse)) {
                    subscriber.onNext(client.serializer.fromJson(jsonResponse, ChannelExchangeGift.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }

            } catch (Exception e) {
                // An exception from the POST, from parsing or from the subscriber's own onNext
                // reaches this catch and is kept as the DataException's cause.
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }


}
