/*
 * Fetches one page of records per subscription. After a connectivity check it posts appId,
 * currentPage and pageSize through api.postForm, then parses a non-empty reply into UserGameRoles.
 * It emits that value and completes; otherwise a DataException goes to onError.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class BoundGameListSubscribe implements Observable.OnSubscribe<UserGameRoles> {

  final ApiServiceImpl api;
  final String appId;
  final String currentPage;
  final String pageSize;

  BoundGameListSubscribe(ApiServiceImpl api, String appId, String currentPage, String pageSize) {
    this.api = api;
    this.appId = appId;
    this.currentPage = currentPage;
    this.pageSize = pageSize;
  }

  @Override public void call(Subscriber<? super UserGameRoles> subscriber) {
    subscribe(subscriber);
  }

  public void subscribe(Subscriber<? super UserGameRoles> subscriber) {
    if (!api.isNetworkAvailable()) {
      subscriber.onError(new DataException("没有网络连接,请检查网络"));
      return;
    }
    try {
      Map<String, String> params = new HashMap<>();
      params.put("appId", appId);
      // Paging values are forwarded as the caller's strings, so currentPage "1" and pageSize "20"
      // are sent exactly as "1" and "20", with no numeric check.
      params.put("currentPage", currentPage);
      params.put("pageSize", pageSize);
      String url = "http://mobile.appserver.example/wshouyou-phone/security/boundGameAction_boundGameList";
      String json = api.postForm(url, params);
      // An empty or null reply is reported as an error instead of an empty result.
      if (!TextUtils.isEmpty(json)) {
        UserGameRoles playerUserGameRoles = api.serializer.fromJson(json,
            com.lordalia.xiaoy.remote.domain.entity.UserGameRoles.class);
        subscriber.onNext(playerUserGameRoles);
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
