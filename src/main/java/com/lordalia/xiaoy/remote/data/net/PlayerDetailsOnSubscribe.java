/*
 * Looks up one player's details by role id and open id and emits them as PlayerDetailsInfo through
 * Rx. On subscription, fetchPlayerDetails runs synchronously and checks the client's network flag.
 * It then posts roleId and openId and parses a non-empty reply with the client's serializer before
 * emitting it and completing. No network, an empty reply or any exception each result in onError
 * with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.herolist.PlayerDetailsInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 玩家详情
         */
   class PlayerDetailsOnSubscribe implements Observable.OnSubscribe {
    final String roleId;
    final String openId;
   final ApiServiceImpl client;

    PlayerDetailsOnSubscribe(ApiServiceImpl client, String roleId, String openId) {
        this.client = client;
        this.roleId = roleId;
        this.openId = openId;
    }

    @Override
    public void call(Object subscriber) {
        // Cast from the raw OnSubscribe argument.
        fetchPlayerDetails((Subscriber<? super PlayerDetailsInfo>) subscriber);
    }

    public void fetchPlayerDetails(Subscriber<? super PlayerDetailsInfo> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/gameUserAction_userinfo";
                Map<String, Object> params = new HashMap<>();
                // Both ids are put into the form as given, with no null or empty check.
                params.put("roleId", roleId);
                params.put("openId", openId);
                String ret = client.postParams(url, params);
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, PlayerDetailsInfo.class));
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
