/*
 * Requests the gift card list for a user and emits the raw JSON reply string rather than a parsed
 * entity. fetchGiftCardList checks the network, posts userId and sign, and then reads the reply's
 * flag field with JSONObject. A flag of "fail" becomes a DataCodeException carrying the reply's
 * msg. Any other flag, or none at all, passes the whole reply on and completes.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.data.error.DataException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
         * 礼品卡
         */
   class GiftCardListOnSubscribe implements Observable.OnSubscribe {
   final String userId;
    final String sign;
  final  ApiServiceImpl client;

    GiftCardListOnSubscribe(ApiServiceImpl client, String userId, String sign) {
        this.client = client;
        this.userId = userId;
        this.sign = sign;
    }

    @Override
    public void call(Object subscriber) {
        fetchGiftCardList((Subscriber<? super String>) subscriber);
    }

    public void fetchGiftCardList(Subscriber<? super String> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/giftCardAction_list";
                Map<String, Object> params = new HashMap<>();
                // A null or empty userId is sent as the empty string, so the form always has a
                // userId entry. sign gets no such check.
                params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
                params.put("sign", sign);
                String ret = client.postParams(url, params);
                if (!TextUtils.isEmpty(ret)) {
                    // A reply that is not a JSON object makes JSONObject throw, and the catch
                    // below turns that into a DataException.
                    JSONObject object = new JSONObject(ret);
                    if ("fail".equals(object.optString("flag"))) {
                        String code = object.optString("code");
                        String msg = object.optString("msg");
                        subscriber.onError(new DataCodeException(msg));
                    } else {
                        subscriber.onNext(ret);
                        subscriber.onCompleted();
                    }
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
