/*
 * Requests one page of the community list and emits it, parsed as a CommunityList, to one RxJava
 * subscriber. The paging values are posted as form fields after a network check. A non-empty reply
 * is parsed, emitted once and completed; every other outcome becomes a single onError. Each
 * subscription makes a fresh request on the subscribing thread.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityList;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class GetCommunityListOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;
    final String index;
    final String size;

    /**
     * index and size are strings and are forwarded untouched. For example, index "0" with size
     * "10" is posted as the fields index=0 and size=10, and any number check is left to the
     * server.
     */
    GetCommunityListOnSubscribe(ApiServiceImpl client, String index, String size) {
        this.client = client;
        this.index = index;
        this.size = size;
    }

    /**
     * The cast to the CommunityList subscriber is unchecked; it depends on how the Observable is
     * declared.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super CommunityList>) o);
    }

    public void fetch(Subscriber<? super CommunityList> s) {
        if (client.isNetworkAvailable()) {
            try {
                Map<String, String> paramMap = new HashMap();
                paramMap.put("index", index);
                paramMap.put("size", size);
                String jsonString = client.postForm("http://mobile.service.example/wshouyou-phone/communityAction_noLandingCommunityList", paramMap);
                // A null or empty reply goes to the fixed server-error message, not to the parser.
                if (!TextUtils.isEmpty(jsonString)) {
                    s.onNext(client.serializer.fromJson(jsonString, CommunityList.class));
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
