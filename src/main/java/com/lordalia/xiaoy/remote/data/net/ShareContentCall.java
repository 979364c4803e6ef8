/*
 * Fetches share content with a parameterless requestUrl call, emits it parsed into a ShareObj,
 * then completes. Each subscription sends a new request. An offline device, an empty reply or any
 * exception from the request or the parse ends the stream with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.share.ShareObj;

import rx.Observable;
import rx.Subscriber;

class ShareContentCall implements Observable.OnSubscribe<ShareObj> {
    final ApiServiceImpl client;

    ShareContentCall(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super ShareObj> subscriber) {
        fetchShareContent(subscriber);
    }

    public void fetchShareContent(Subscriber<? super ShareObj> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.requestUrl("http://api.gamesite.example/wshouyou-phone/phoneRecommendAction_getShareContent");
                // Null and zero-length bodies both fail this check and take the error branch, so
                // the serializer never sees an empty body.
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(client.serializer.fromJson(response, ShareObj.class));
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
