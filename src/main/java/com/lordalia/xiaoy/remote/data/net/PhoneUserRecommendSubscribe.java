/*
 * Issues a parameterless request through api.requestUrl on each subscription, once the network is
 * available. A non-empty reply is parsed into FindPhoneUserInfo, emitted and completed. Otherwise
 * onError receives a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.friend.FindPhoneUserInfo;

import rx.Observable;
import rx.Subscriber;

class PhoneUserRecommendSubscribe implements Observable.OnSubscribe<FindPhoneUserInfo> {

  final ApiServiceImpl api;

  PhoneUserRecommendSubscribe(ApiServiceImpl api) {
    this.api = api;
  }

  @Override public void call(Subscriber<? super FindPhoneUserInfo> subscriber) {
    subscribe(subscriber);
  }

  public void subscribe(Subscriber<? super FindPhoneUserInfo> subscriber) {
    if (!api.isNetworkAvailable()) {
      subscriber.onError(new DataException("没有网络连接,请检查网络"));
      return;
    }
    try {
      String url = "http://mobile.appserver.example/wshouyou-phone/security/phoneUserAction_getPhoneUserRecommendListInfo";
      // Uses requestUrl rather than postForm because no parameters are sent.
      String json = api.requestUrl(url);
      // A null or empty reply skips parsing and is reported as an error.
      if (!TextUtils.isEmpty(json)) {
        subscriber.onNext(api.serializer.fromJson(json, FindPhoneUserInfo.class));
        subscriber.onCompleted();
      } else {
        subscriber.onError(new DataException("服务器异常"));
      }
    } catch (Exception e) {
      subscriber.onError(new DataException(e));
      e.printStackTrace();
    }
  }
}
