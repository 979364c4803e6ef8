/*
 * Fetches the user's sign-in history between two time values and emits it, parsed as
 * UserSignHistory, to one RxJava subscriber. Both bounds are posted as form fields after a network
 * check. A non-empty reply is parsed, emitted once and completed; any other outcome produces one
 * onError. Each subscription makes its own request on the subscribing thread.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSignHistory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class GetUserSignHistoryOnSubscribe implements Observable.OnSubscribe {
    final ApiServiceImpl client;
    final String endTime;
    final String startTime;

    /**
     * The constructor takes startTime before endTime, which is the reverse of the field
     * declaration order. Swapping the arguments would post the two bounds under each other's keys.
     */
    GetUserSignHistoryOnSubscribe(ApiServiceImpl client, String startTime, String endTime) {
        this.client = client;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Unchecked cast to the UserSignHistory subscriber, matching the type that fetch emits.
     */
    @Override
    public void call(Object o) {
        fetch((Subscriber<? super UserSignHistory>) o);
    }

    public void fetch(Subscriber<? super UserSignHistory> s) {
        if (client.isNetworkAvailable()) {
            try {
                Map<String, String> paramMap = new HashMap();
                // Both time values are sent as given; nothing here checks their format or that
                // start comes before end.
                paramMap.put("startTime", startTime);
                paramMap.put("endTime", endTime);
                String jsonString = client.postForm("http://mobile.service.example/wshouyou-phone/security/phoneUserAction_phoneUserSignHistory", paramMap);
                // A null or empty reply yields the fixed server-error message.
                if (!TextUtils.isEmpty(jsonString)) {
                    s.onNext(client.serializer.fromJson(jsonString, UserSignHistory.class));
                    s.onCompleted();
                } else {
                    s.onError(new DataException("\u670d\u52a1\u5668\u5f02\u5e38"));
                }
            } catch (Exception e) {
                s.onError(new DataException(e));
                e.printStackTrace();
            }
        } else {
            // Without a network, the subscriber fails and no request is sent.
            s.onError(new DataException("\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc"));
        }
    }


}
