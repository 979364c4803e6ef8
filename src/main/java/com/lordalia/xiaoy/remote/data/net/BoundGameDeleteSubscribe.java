/*
 * Per subscription, checks connectivity and then posts boundId to a fixed endpoint through
 * api.postForm. A non-empty reply is parsed into a Flag, emitted and followed by completion. An
 * empty reply, a missing network or any exception ends in onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class BoundGameDeleteSubscribe implements Observable.OnSubscribe<Flag> {

  final ApiServiceImpl api;
  final String boundId;

  BoundGameDeleteSubscribe(ApiServiceImpl api, String boundId) {
    this.api = api;
    this.boundId = boundId;
  }

  @Override public void call(Subscriber<? super Flag> subscriber) {
    subscribe(subscriber);
  }

  public void subscribe(Subscriber<? super Flag> subscriber) {
    if (!api.isNetworkAvailable()) {
      subscriber.onError(new DataException("没有网络连接,请检查网络"));
      return;
    }
    try {
      Map<String, String> params = new HashMap<>();
      // The id is sent under the key "id", not "boundId".
      params.put("id", boundId);
      String url = "http://mobile.appserver.example/wshouyou-phone/security/boundGameAction_boundGameDelete";
      String json = api.postForm(url, params);
      // Null and empty replies both count as server failures.
      if (!TextUtils.isEmpty(json)) {
        subscriber.onNext(api.serializer.fromJson(json, Flag.class));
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
