/*
 * Fetches game recommendations and emits them, parsed as GameRecommend, to one RxJava subscriber.
 * The caller-built map is posted as form fields after a network check. A non-empty reply is parsed
 * and emitted once before completion; every other outcome produces exactly one onError. The
 * request is repeated for each subscription and runs on the subscribing thread.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class GetGameRecommendOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;
    final HashMap params;

    /**
     * The map is kept by reference and sent as it stands when a subscription happens.
     */
    GetGameRecommendOnSubscribe(ApiServiceImpl client, HashMap params) {
        this.client = client;
        this.params = params;
    }

    /**
     * Unchecked cast to the GameRecommend subscriber; it relies on how the Observable is typed.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super GameRecommend>) o);
    }

    public void fetch(Subscriber<? super GameRecommend> s) {
        if (client.isNetworkAvailable()) {
            try {
                String jsonString = client.postForm("http://games.service.example/wshouyou/recommendAction_getRecommend", params);
                // Null or empty replies are never parsed.
                if (!TextUtils.isEmpty(jsonString)) {
                    s.onNext(client.serializer.fromJson(jsonString, GameRecommend.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u5668\u5f02\u5e38"));
                }
            } catch (Exception e) {
                s.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }


}
