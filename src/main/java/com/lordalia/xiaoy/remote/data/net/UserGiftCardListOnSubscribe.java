/*
 * Fetches a user's gift cards for ApiServiceImpl.getGiftCardList and emits the response body as an
 * unparsed JSON string. It posts userId and sign as form fields, then inspects only the body's
 * flag field. A "fail" flag is turned into a DataCodeException. No network, an empty body, or any
 * thrown error ends the stream with a DataException.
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

class UserGiftCardListOnSubscribe implements Observable.OnSubscribe<String> {
    final ApiServiceImpl apiImpl;
    final String userId;
    final String sign;
    String url = "https://mobile.gameportal.example/wshouyou-phone/security/giftCardAction_listForUser";

    UserGiftCardListOnSubscribe(ApiServiceImpl _impl, String userId, String sign) {
        this.apiImpl = _impl;
        this.userId = userId;
        this.sign = sign;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        doSubscribe(subscriber);
    }

    public void doSubscribe(Subscriber<? super String> subscriber) {
        if (apiImpl.isNetworkAvailable()) {
            try {
                // A new map is built on each subscription, so repeated subscriptions send the same
                // two fields again.
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("sign", sign);
                String json = apiImpl.postForm(url, params);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject _response = new JSONObject(json);
                    // optString yields an empty string when flag is missing, so a body without a
                    // flag field is treated as success and emitted.
                    String flag = _response.optString("flag");
                    if ("fail".equals(flag)) {
                        String code = _response.optString("code");
                        // Only msg is put into the DataCodeException; if the body has no msg, the
                        // exception carries an empty string.
                        String msg = _response.optString("msg");
                        subscriber.onError(new DataCodeException(msg));
                    } else {
                        // The original body text is emitted, not the parsed JSONObject, so the
                        // subscriber re-parses it as needed.
                        subscriber.onNext(json);
                        subscriber.onCompleted();
                    }
                } else {
                    subscriber.onError(new DataException("服务端异常"));
                }
            } catch (Exception e) {
                // Any failure from the request or from JSON parsing is wrapped in a DataException
                // as its cause.
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }

}
