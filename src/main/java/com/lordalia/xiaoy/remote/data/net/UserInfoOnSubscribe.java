/*
 * Fetches the current user's details as a UserInfo through an RxJava OnSubscribe, using a
 * parameterless requestUrl call made anew on each subscription. A non-empty JSON reply is parsed,
 * emitted and completed. No network, an empty reply or a thrown exception is reported through
 * onError as a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;

import rx.Observable;
import rx.Subscriber;

class UserInfoOnSubscribe implements Observable.OnSubscribe {

    private final ApiServiceImpl client;

    UserInfoOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Object o) {

        // Casts the raw subscriber RxJava supplies so that UserInfo values can be emitted to it.
        fetchUserInfo((Subscriber<? super UserInfo>) o);

    }


    public void fetchUserInfo(Subscriber<? super UserInfo> subscriber) {
        if (client.isNetworkAvailable()) {
            String jsonResponse;

            try {
                jsonResponse = client.requestUrl("https://mobile.gameserver.example/wshouyou-phone/security/phoneUserAction_getPhoneUserInfo");
                // Null and empty replies skip parsing and go to onError.
                if (!TextUtils.isEmpty(jsonResponse)) {
                    subscriber.onNext(client.serializer.fromJson(jsonResponse, UserInfo.class));
                    subscriber.onCompleted();
                } else {
                    // The wording of this empty-reply message differs from the one the sibling
                    // requests use.
                    subscriber.onError(new DataException("服务端异常"));
                }
            } catch (Exception e) {
                // Unlike the sibling requests, this one passes the exception's own message as the
                // DataException text, not the exception as its cause.
                subscriber.onError(new DataException(e.getMessage()));
                e.printStackTrace();
            }

        } else {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        }
    }
}
