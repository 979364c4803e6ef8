/*
 * Fetches a game ranking of a given type and size and emits it as GameRankInfo through Rx.
 * Subscribing runs fetchGameRank synchronously on the subscribing thread. It checks the client's
 * network flag, posts rankType and size as strings, and parses a non-empty reply with the client's
 * serializer. No network, an empty reply or a thrown exception each produce onError with a
 * DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 获取游戏排行
         */
   class GameRankOnSubscribe implements Observable.OnSubscribe {
   final int rankType;
   final int size;
   final ApiServiceImpl client;

    GameRankOnSubscribe(ApiServiceImpl client, int rankType, int size) {
        this.client = client;
        this.rankType = rankType;
        this.size = size;
    }

    @Override
    public void call(Object subscriber) {
        // Cast from the raw OnSubscribe argument to the typed subscriber.
        fetchGameRank((Subscriber<? super GameRankInfo>) subscriber);
    }

    public void fetchGameRank(Subscriber<? super GameRankInfo> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/gameUserAction_rank";
                Map<String, Object> params = new HashMap<>();
                // Ints become strings before posting; for example, rankType 1 and size 10 give "1"
                // and "10".
                params.put("rankType", rankType + "");
                params.put("size", size + "");
                String ret = client.postParams(url, params);
                if (!TextUtils.isEmpty(ret)) {
                    GameRankInfo info = client.serializer.fromJson(ret, GameRankInfo.class);

                    subscriber.onNext(info);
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
