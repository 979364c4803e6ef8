/*
 * Requests one page of records per subscription. After a connectivity check it posts pageNum and
 * pageSize through api.postForm and parses a non-empty reply into an IntegralList. It emits that
 * list and completes; an empty reply, no network or any exception yields a DataException on
 * onError.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.IntegralList;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DealLogSubscribe implements Observable.OnSubscribe<IntegralList> {

  final ApiServiceImpl api;
  final String pageNum;
  final String pageSize;

  DealLogSubscribe(ApiServiceImpl api, String pageNum, String pageSize) {
    this.api = api;
    this.pageNum = pageNum;
    this.pageSize = pageSize;
  }

  @Override public void call(Subscriber<? super IntegralList> subscriber) {
    subscribe(subscriber);
  }

  public void subscribe(Subscriber<? super IntegralList> subscriber) {
    if (!api.isNetworkAvailable()) {
      subscriber.onError(new DataException("没有网络连接,请检查网络"));
      return;
    }
    try {
      Map<String, String> params = new HashMap<>();
      // The paging key here is pageNum, while BoundGameListSubscribe sends currentPage; both
      // values go out as the given strings.
      params.put("pageNum", pageNum);
      params.put("pageSize", pageSize);
      String url = "http://mobile.appserver.example/wshouyou-phone/security/userPropertyAction_getDealLog";
      String json = api.postForm(url, params);
      // A null or empty reply becomes an error instead of an empty list.
      if (!TextUtils.isEmpty(json)) {
        IntegralList homepage = api.serializer.fromJson(json,
            IntegralList.class);
        subscriber.onNext(homepage);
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
