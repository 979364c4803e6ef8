/*
 * Reports a share of one article to the server and emits the resulting ArticleShareInfo through
 * Rx. fetchShareArticle runs synchronously on the subscribing thread. Without network it fails at
 * once; otherwise it posts articleId and info through the client, parses a non-empty reply, emits
 * it and completes. Empty replies and exceptions end in onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.share.ArticleShareInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 文章分享
         */
    class ShareArticleOnSubscribe implements Observable.OnSubscribe {
   final String articleId;
   /**
    * Free-form string sent as the info form parameter; the caller chooses its content.
    */
   final     String info;
   final ApiServiceImpl client;

    ShareArticleOnSubscribe(ApiServiceImpl client, String articleId, String info) {
        this.client = client;
        this.articleId = articleId;
        this.info = info;
    }

    @Override
    public void call(Object subscriber) {
        // Cast from the raw OnSubscribe argument to the typed subscriber.
        fetchShareArticle((Subscriber<? super ArticleShareInfo>) subscriber);
    }

    public void fetchShareArticle(Subscriber<? super ArticleShareInfo> subscriber) {
        if (!client.isNetworkAvailable()) {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        } else {
            String url = "http://api.server.example/wshouyou-phone/shareArticleAction_shareArticle";
            Map<String, Object> params = new HashMap<>();
            params.put("articleId", articleId);
            params.put("info", info);
            try {
                String ret = client.postParams(url, params);


                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, ArticleShareInfo.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(new DataException(e));
            }
        }
    }
}
