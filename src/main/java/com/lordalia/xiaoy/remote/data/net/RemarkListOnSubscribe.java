/*
 * Loads a page of remarks for one article and emits them as RemarkListInfo through Rx.
 * fetchRemarkList checks the network and posts index, remarkSize, priorRemarkId and articleId
 * through the client. It then parses a non-empty reply and completes. Each failure ends in onError
 * with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkListInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 评论列表
         */
  class RemarkListOnSubscribe implements Observable.OnSubscribe {
  final     String articleId;
  final     String priorRemarkId;
   final     int index;
   final     int remarkSize;
   final ApiServiceImpl client;

    RemarkListOnSubscribe(ApiServiceImpl client, int index, int remarkSize, String sessionId, String articleId) {
        this.client = client;
        this.index = index;
        this.remarkSize = remarkSize;
        // The constructor's sessionId argument is what becomes priorRemarkId, and it is sent under
        // that name.
        this.priorRemarkId = sessionId;
        this.articleId = articleId;
    }

    @Override
    public void call(Object subscriber) {
        fetchRemarkList((Subscriber<? super RemarkListInfo>) subscriber);
    }

    public void fetchRemarkList(Subscriber<? super RemarkListInfo> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/articleAction_remarkList";
                Map<String, Object> params = new HashMap<>();
                // The two ints are sent as strings; for example, index 0 and remarkSize 20 become
                // "0" and "20". The two string ids go in unchanged, without null checks.
                params.put("index", index + "");
                params.put("remarkSize", remarkSize + "");
                params.put("priorRemarkId", priorRemarkId);
                params.put("articleId", articleId);
                String ret = client.postParams(url, params);

                // A null or empty reply is reported as a server error rather than parsed.
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, RemarkListInfo.class));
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
