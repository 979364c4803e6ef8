/*
 * Receives a gift card for a user within an app: it posts the user ID, gift card ID, app ID and
 * signature, then reads the JSON reply's flag. When the flag is exactly "fail", the subscriber
 * gets a DataCodeException holding the reply's msg. Otherwise the raw body is emitted and the
 * stream completes. Offline state, an empty or non-JSON reply and other exceptions become a
 * DataException.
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

class ReceiveGiftCardCall implements Observable.OnSubscribe<String> {
    final ApiServiceImpl client;
    final String sign;
    final String giftCardId;
    final String userId;
    final String appId;

    ReceiveGiftCardCall(ApiServiceImpl client, String userId, String giftCardId, String appId, String sign) {
        this.client = client;
        this.userId = userId;
        this.giftCardId = giftCardId;
        this.appId = appId;
        this.sign = sign;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        fetchReceiveGiftCard(subscriber);
    }

    public void fetchReceiveGiftCard(Subscriber<? super String> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                // A fresh map is built per subscription; all four values come from the constructor
                // and are sent under fixed keys.
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("giftCardId", giftCardId);
                params.put("appId", appId);
                params.put("sign", sign);
                String response = client.postParams("https://api.gamesite.example/wshouyou-phone/security/giftCardAction_receiveGiftCard", params);
                if (!TextUtils.isEmpty(response)) {
                    // A reply that is not a JSON object throws JSONException, which is caught
                    // below and wrapped in a DataException.
                    JSONObject jsonObject = new JSONObject(response);

                    String flag = jsonObject.optString("flag");

                    if ("fail".equals(flag)) {
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        // Only the message is attached: a reply of {"flag":"fail","msg":"x"} ends
                        // the stream with a DataCodeException whose message is "x".
                        subscriber.onError(new DataCodeException(msg));
                    } else {
                        subscriber.onNext(response);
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
