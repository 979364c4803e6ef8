/*
 * Looks up a single placard by ID. The ID goes out as the "id" POST parameter, and the reply is
 * parsed into a PlacardDetail and emitted once before completion. With no network connection, an
 * empty reply, or a request or parse that throws, the subscriber gets a DataException instead.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.placard.PlacardDetail;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class PlacardDetailCall implements Observable.OnSubscribe<PlacardDetail> {
    final ApiServiceImpl client;
    final String placardId;

    PlacardDetailCall(ApiServiceImpl client, String placardId) {
        this.client = client;
        this.placardId = placardId;
    }

    @Override
    public void call(Subscriber<? super PlacardDetail> subscriber) {
        fetchPlacardDetail(subscriber);
    }

    public void fetchPlacardDetail(Subscriber<? super PlacardDetail> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                // The map is rebuilt per subscription around the stored placardId, so each
                // resubscription requests the same placard again.
                HashMap params = new HashMap();
                params.put("id", placardId);
                String response = client.postParams("http://api.gamesite.example/wshouyou-phone/phoneRecommendAction_getPhonePlacardById", params);
                if (!TextUtils.isEmpty(response)) {
                    subscriber.onNext(client.serializer.fromJson(response, PlacardDetail.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务端异常"));
                }
            } catch (Exception e) {
                // Parse errors from fromJson also arrive here, since it runs inside the try.
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }
}
