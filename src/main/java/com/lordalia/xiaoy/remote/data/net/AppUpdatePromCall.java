/*
 * Fetches the update-promotion text for one app ID as an RxJava source. Each subscription runs
 * call, which posts the ID and emits the raw response body once before completing. It signals a
 * DataException instead when the network is down, the body is empty, or the request throws.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class AppUpdatePromCall implements Observable.OnSubscribe<String> {
    final ApiServiceImpl client;
    final String appId;

    AppUpdatePromCall(ApiServiceImpl client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        fetchAppUpdateProm(subscriber);
    }

    /**
     * Connectivity is checked first, so no request is attempted offline. The work runs on the
     * subscribing thread, because postParams hands back the body directly rather than through a
     * callback.
     */
    public void fetchAppUpdateProm(Subscriber<? super String> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                Map params = new HashMap();
                params.put("appId", appId);
                String response = client.postParams("http://update.gamesite.example/wshouyou/appUpdateAction_appUpdateProm", params);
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
