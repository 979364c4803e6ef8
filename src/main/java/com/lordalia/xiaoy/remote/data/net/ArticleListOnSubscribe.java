/*
 * Loads one page of articles for a category and emits the parsed Articles object through Rx.
 * fetchArticleList runs synchronously in call and checks the network first. It then builds the
 * form with size, category and priorId, posts it through the client and parses a non-empty reply.
 * Each failure path ends in onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.home.Articles;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 文章列表
         */
    class ArticleListOnSubscribe implements Observable.OnSubscribe {
    final int size;
   final    int category;
  /**
   * Sent as the priorId form parameter and put into the map as is, with no null or empty check.
   */
  final     String priorId;
   final ApiServiceImpl client;

    ArticleListOnSubscribe(ApiServiceImpl client, int size, int category, String priorId) {
        this.client = client;
        this.size = size;
        this.category = category;
        this.priorId = priorId;
    }

    @Override
    public void call(Object subscriber) {
        fetchArticleList((Subscriber<? super Articles>) subscriber);
    }

    public void fetchArticleList(Subscriber<? super Articles> subscriber) {
        if (!client.isNetworkAvailable()) {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        } else {
            String url = "http://api.server.example/wshouyou-phone/articleAction_articleList";
            Map<String, Object> params = new HashMap<>();
            // Ints are sent as strings; for example, size 20 and category 3 become "20" and "3".
            params.put("size", size + "");
            params.put("category", category + "");
            params.put("priorId", priorId);
            try {
                String ret = client.postParams(url, params);
                if (!TextUtils.isEmpty(ret)) {
                    Articles articles = client.serializer.fromJson(ret, Articles.class);
                    // Parsing happens first, and then the thread waits one second before onNext. A
                    // successful emission therefore arrives at least one second after the reply.
                    Thread.sleep(1000);
                    subscriber.onNext(articles);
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
