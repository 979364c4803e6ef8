/*
 * Requests an instant-messaging token from the RongCloud getToken endpoint by posting params
 * together with extraParams, then emits the reply parsed into a RongIMToken. Its error path
 * differs from the other calls here. An empty reply yields a plain Exception, and thrown
 * exceptions reach the subscriber unwrapped; only the offline case uses DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.RongIMToken;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class RongIMTokenCall implements Observable.OnSubscribe<RongIMToken> {

    final Map params;
    /**
     * Passed as the third argument of postWithHeaders, after params. Both maps are the caller's
     * instances, stored without copying.
     */
    final Map extraParams;
    final ApiServiceImpl client;

    RongIMTokenCall(ApiServiceImpl client, Map params, Map extraParams) {
        this.client = client;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public void call(Subscriber<? super RongIMToken> subscriber) {
        fetchRongIMToken(subscriber);
    }

    public void fetchRongIMToken(Subscriber<? super RongIMToken> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String response = client.postWithHeaders("https://api.cn.ronghub.com/user/getToken.json", params, extraParams);
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(client.serializer.fromJson(response, RongIMToken.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("融云服务器返回JSON异常"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The original exception goes to the subscriber as is, so callers see its own type
                // rather than a DataException.
                subscriber.onError(e);
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }
}
