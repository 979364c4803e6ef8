/*
 * Fetches the current user's friend list with a parameterless request and emits it, parsed as
 * PhoneUserFriendListInfo, to one RxJava subscriber. The flow is: check the network, request,
 * reject an empty reply, parse, then emit once and complete. Every failure becomes a single
 * onError, and each subscription repeats the request.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendListInfo;

import rx.Observable;
import rx.Subscriber;

class GetFriendListOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;

    GetFriendListOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    /**
     * OnSubscribe is raw, so the Object argument is cast to the subscriber type that fetch
     * expects.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super PhoneUserFriendListInfo>) o);
    }

    public void fetch(Subscriber<? super PhoneUserFriendListInfo> s) {
        if (client.isNetworkAvailable()) {
            try {

                String json = client.requestUrl("http://mobile.service.example/wshouyou-phone/security/phoneUserAction_getPhoneUserFriendListInfo");

                // TextUtils.isEmpty is true for both null and zero-length replies, and either one
                // skips parsing.
                if (!TextUtils.isEmpty(json)) {
                    s.onNext(client.serializer.fromJson(json, PhoneUserFriendListInfo.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u5668\u5f02\u5e38"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                s.onError(new DataException(e));
            }
        } else {
            // Without a network, the subscriber fails immediately.
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }

}
