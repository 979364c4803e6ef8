/*
 * Posts a like for one remark and delivers the server's answer as a single Rx result. call hands
 * the subscriber to fetchAddRemarkLikes, which runs synchronously on the subscribing thread. It
 * uses the shared client for the network check, the POST and the JSON parsing.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkLikesInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 评论点赞
         */
    class AddRemarkLikesOnSubscribe implements Observable.OnSubscribe {
   final String remarkId;
  final  ApiServiceImpl client;

    AddRemarkLikesOnSubscribe(ApiServiceImpl client, String remarkId) {
        this.client = client;
        this.remarkId = remarkId;
    }

    @Override
    public void call(Object subscriber) {
        // The raw OnSubscribe gives call an Object, so it is cast to the typed subscriber expected
        // here.
        fetchAddRemarkLikes((Subscriber<? super AddRemarkLikesInfo>) subscriber);
    }

    public void fetchAddRemarkLikes(Subscriber<? super AddRemarkLikesInfo> subscriber) {

        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/security/remarkLikesAction_addRemarkLikes";
                Map<String, Object> params = new HashMap<>();
                params.put("remarkId", remarkId);

                String ret = client.postParams(url, params);

                // A null or empty body counts as a server error. Otherwise the parsed
                // AddRemarkLikesInfo is emitted and then completed.
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, AddRemarkLikesInfo.class));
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
