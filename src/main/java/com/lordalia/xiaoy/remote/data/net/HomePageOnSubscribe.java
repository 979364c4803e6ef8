/*
 * Fetches the home page data and emits it as MainInfo through Rx. Unlike the other classes here,
 * fetchHomePage makes no network check. It requests the URL through client.requestUrl with no form
 * parameters.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;

import rx.Observable;
import rx.Subscriber;

/**
         * 获取首页
         */
    class HomePageOnSubscribe implements Observable.OnSubscribe {

   final ApiServiceImpl client;

    HomePageOnSubscribe(ApiServiceImpl client) {
        this.client = client;
    }

    @Override
    public void call(Object subscriber) {
        fetchHomePage((Subscriber<? super MainInfo>) subscriber);
    }

    public void fetchHomePage(Subscriber<? super MainInfo> subscriber) {
        try {
            String url = "http://api.server.example/wshouyou-phone/homePageAction_homePage";
            String ret = client.requestUrl(url);

            if (!TextUtils.isEmpty(ret)) {
                subscriber.onNext(client.serializer.fromJson(ret, MainInfo.class));
                subscriber.onCompleted();
            } else {
                subscriber.onError(new DataException("服务器异常"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The caught exception is passed on as is, not wrapped in DataException, so
            // subscribers may receive any exception type here.
            subscriber.onError(e);
        }
    }
}
