/*
 * Submits one feedback message. Each subscription packs the device IMEI, the text, the game role
 * ID and the signature into a POST to the feedback endpoint and emits the server's raw reply
 * without inspecting it. A missing network, an empty body or any exception during the request ends
 * the stream with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class FeedbackCall implements Observable.OnSubscribe<String> {
    final ApiServiceImpl client;
    final String sign;
    final String gameRoleId;
    final String content;
    final String imei;

    FeedbackCall(ApiServiceImpl client, String imei, String content, String gameRoleId, String sign) {
        this.client = client;
        this.imei = imei;
        this.content = content;
        this.gameRoleId = gameRoleId;
        this.sign = sign;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        sendFeedback(subscriber);
    }

    public void sendFeedback(Subscriber<? super String> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                // The map is rebuilt on each call, so resubscribing resends the same four values
                // as a new submission.
                Map params = new HashMap();
                params.put("imei", imei);
                params.put("content", content);
                params.put("gameRoleId", gameRoleId);
                params.put("sign", sign);
                String response = client.postParams("http://api.gamesite.example/wshouyou-phone/mobileFeedbackAction_feedback", params);
                // Any non-empty body counts as success here; a rejection written inside it is left
                // for the subscriber to interpret.
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(response);
                    subscriber.onCompleted();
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
