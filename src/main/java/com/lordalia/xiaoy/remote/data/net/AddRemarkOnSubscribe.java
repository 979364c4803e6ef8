/*
 * Submits a new remark's text for one article and returns the server's AddRemarkInfo through Rx.
 * On subscription, call runs fetchAddRemark synchronously. Without network it fails at once;
 * otherwise it posts content and articleId through the client, parses a non-empty reply, emits it
 * and completes.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 添加评论
         */
    class AddRemarkOnSubscribe implements Observable.OnSubscribe {
  final     String content;
   final String articleId;
   final ApiServiceImpl client;

    AddRemarkOnSubscribe(ApiServiceImpl client, String content, String articleId) {
        this.client = client;
        this.content = content;
        this.articleId = articleId;
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast from the raw OnSubscribe signature, so the subscriber must accept
        // AddRemarkInfo.
        fetchAddRemark((Subscriber<? super AddRemarkInfo>) subscriber);
    }

    public void fetchAddRemark(Subscriber<? super AddRemarkInfo> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/security/remarkAction_addRemark";
                Map<String, Object> params = new HashMap<>();
                params.put("content", content);
                params.put("articleId", articleId);
                String ret = client.postParams(url, params);
                // Only a non-empty reply is parsed; a null or empty one yields the server-error
                // DataException.
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, AddRemarkInfo.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }
            } catch (Exception e) {
                // Failures from the POST or the parse are wrapped in DataException, so the
                // subscriber sees onError instead of onCompleted.
                subscriber.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }
}
