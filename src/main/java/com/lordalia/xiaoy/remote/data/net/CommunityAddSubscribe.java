/*
 * Sends text plus a list of images in one mixed-value request through api.postParams, after a
 * connectivity check. A non-empty reply is parsed into a Flag and emitted before completion.
 * Otherwise, or on any exception, onError receives a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.Flag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class CommunityAddSubscribe implements Observable.OnSubscribe<Flag> {

  final ApiServiceImpl api;
  final String content;
  /**
   * Raw list whose elements are put into the request map as they are.
   */
  final List imageList;

  CommunityAddSubscribe(ApiServiceImpl api, String content, List imageList) {
    this.api = api;
    this.content = content;
    this.imageList = imageList;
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
      Map<String, Object> params = new HashMap<>();
      params.put("content", content);
      // Numbers the images from 1, so a two-element list adds img1 and img2 beside content; an
      // empty list sends content alone, and a null list throws inside the try and reaches onError.
      for (int i = 0; i < imageList.size(); i++) {
        params.put("img" + (i + 1), imageList.get(i));
      }
      String url = "http://mobile.appserver.example/wshouyou-phone/security/communityAction_communityAdd";
      // Uses postParams rather than postForm because the map holds non-string values.
      String json = api.postParams(url, params);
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
