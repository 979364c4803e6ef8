/*
 * Asks the server how many more times one shop item may be bought and emits the answer as
 * SurplusBuyNumber through Rx. fetchSurplusBuyNumber checks the network, posts shopItemId through
 * the client, parses a non-empty reply and completes. No network, an empty reply or an exception
 * each give onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.pay.SurplusBuyNumber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 可购买次数
         */
    class SurplusBuyNumberOnSubscribe implements Observable.OnSubscribe {
  final     String shopItemId;
  final ApiServiceImpl client;

    SurplusBuyNumberOnSubscribe(ApiServiceImpl client, String sessionId) {
        this.client = client;
        // The constructor's sessionId argument is stored as shopItemId and posted under that name.
        this.shopItemId = sessionId;
    }

    @Override
    public void call(Object subscriber) {
        fetchSurplusBuyNumber((Subscriber<? super SurplusBuyNumber>) subscriber);
    }

    public void fetchSurplusBuyNumber(Subscriber<? super SurplusBuyNumber> subscriber) {
        if (!client.isNetworkAvailable()) {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        } else {
            String url = "http://api.server.example/wshouyou-phone/security/phoneShopItemAction_fetchShopItemLimit";
            Map<String, Object> params = new HashMap<>();
            params.put("shopItemId", shopItemId);
            try {
                String ret = client.postParams(url, params);


                // A null or empty body is treated as a server error instead of being parsed.
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, SurplusBuyNumber.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(new DataException(e));
            }
        }
    }
}
