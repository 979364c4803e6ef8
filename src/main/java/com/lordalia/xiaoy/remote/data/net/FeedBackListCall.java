/*
 * Posts a caller-supplied parameter map to the feedback query endpoint and emits the reply parsed
 * into a FeedBackList, once per subscription. Connectivity loss, an empty body or any thrown
 * exception becomes a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBackList;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class FeedBackListCall implements Observable.OnSubscribe<FeedBackList> {
    final ApiServiceImpl client;
    /**
     * This is the caller's map instance, sent unchanged on every subscription.
     */
    final HashMap params;

    FeedBackListCall(ApiServiceImpl client, HashMap params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Subscriber<? super FeedBackList> subscriber) {
        fetchFeedBackList(subscriber);
    }

    public void fetchFeedBackList(Subscriber<? super FeedBackList> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.postParams("http://api.gamesite.example/wshouyou-phone/mobileFeedbackAction_queryByIndex", params);
                if (!TextUtils.isEmpty(response)) {
                    // Parsing happens inside the try, so a failure in fromJson is reported as a
                    // DataException after the stack trace is printed.
                    subscriber.onNext(client.serializer.fromJson(response, FeedBackList.class));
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
