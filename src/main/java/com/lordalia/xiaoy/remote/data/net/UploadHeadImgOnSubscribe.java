/*
 * Sends the params map as a multipart POST to a fixed head-image URL when subscribed, emits the
 * reply parsed as a Flag, then completes. A missing network, an empty body and any exception from
 * the request or the parsing each end in one onError with a DataException, so at most one Flag is
 * emitted per subscription.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
         * 修改头像
         */
   class UploadHeadImgOnSubscribe implements Observable.OnSubscribe {
   final HashMap params;
   final ApiServiceImpl client;

    UploadHeadImgOnSubscribe(ApiServiceImpl client, HashMap params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public void call(Object subscriber) {
        // The raw OnSubscribe passes an Object, which is cast on the assumption that the
        // Observable carries Flag values.
        uploadHeadImg((Subscriber<? super Flag>) subscriber);
    }

    public void uploadHeadImg(Subscriber<? super Flag> subscriber) {
        if (client.isNetworkAvailable()) {
            try {
                String url = "http://api.server.example/wshouyou-phone/security/phoneUserAction_updatePhoneHeadImg";
                String ret = client.postMultipart(url, params);

                // A null or empty body counts as a server error. The parsed Flag is emitted
                // without looking at its content.
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, Flag.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务端异常"));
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
