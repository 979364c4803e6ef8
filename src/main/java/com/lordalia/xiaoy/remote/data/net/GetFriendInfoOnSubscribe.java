/*
 * Looks up one friend's information by user id and emits it, parsed as PhoneUserFriendInfo, to one
 * RxJava subscriber. The network is checked before the id is posted as a form field. A non-empty
 * reply is parsed and emitted once before completion. Empty replies, exceptions and a missing
 * network each produce exactly one onError.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendInfo;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

class GetFriendInfoOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;
    final String friendId;

    /**
     * The friendId value travels under the form key friendUserId, so the server expects that field
     * name, not the field's own.
     */
    GetFriendInfoOnSubscribe(ApiServiceImpl client, String friendId) {
        this.client = client;
        this.friendId = friendId;
    }

    /**
     * The unchecked cast matches the subscriber to the PhoneUserFriendInfo type that fetch emits.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super PhoneUserFriendInfo>) o);
    }

    public void fetch(Subscriber<? super PhoneUserFriendInfo> s) {
        if (client.isNetworkAvailable()) {
            try {
                HashMap<String, String> paramMap = new HashMap();
                paramMap.put("friendUserId", friendId);
                String json = client.postForm("http://mobile.service.example/wshouyou-phone/security/phoneUserAction_getPhoneUserFriendInfo", paramMap);
                // A null or empty reply maps to the fixed server-error message.
                if (!TextUtils.isEmpty(json)) {
                    s.onNext(client.serializer.fromJson(json, PhoneUserFriendInfo.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u5668\u5f02\u5e38"));
                }
            } catch (Exception e) {
                s.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            // No request is sent when isNetworkAvailable is false.
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }


}
