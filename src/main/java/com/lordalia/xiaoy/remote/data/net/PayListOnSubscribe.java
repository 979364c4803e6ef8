/*
 * Loads one page of top-up shop items and emits it as PayListInfo through Rx. fetchPayList checks
 * the network, builds a form of pageSize and priorId, posts it through the client and parses a
 * non-empty reply. No network, an empty reply or an exception each end in onError with a
 * DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 充值列表
         */
  class PayListOnSubscribe implements Observable.OnSubscribe {
  /**
   * Page length, stored from the constructor's size argument and sent as pageSize; for example, 15
   * becomes "15".
   */
  final     int pageSize;
   final     String priorId;
   final ApiServiceImpl client;

    PayListOnSubscribe(ApiServiceImpl client, int size, String priorId) {
        this.client = client;
        this.pageSize = size;
        this.priorId = priorId;
    }

    @Override
    public void call(Object subscriber) {
        fetchPayList((Subscriber<? super PayListInfo>) subscriber);
    }

    public void fetchPayList(Subscriber<? super PayListInfo> subscriber) {
        if (!client.isNetworkAvailable()) {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        } else {
            String url = "http://api.server.example/wshouyou-phone/phoneShopItemAction_list";
            Map<String, Object> params = new HashMap<>();
            params.put("pageSize", pageSize + "");
            // A null or empty priorId is sent as the empty string, so the form always holds a
            // non-null priorId entry.
            if (TextUtils.isEmpty(priorId)) {
                params.put("priorId", "");
            } else {
                params.put("priorId", priorId + "");
            }

            try {
                String ret = client.postParams(url, params);
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, PayListInfo.class));
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new DataException("服务器异常"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(new DataException(e));
            }


        }
    }
}
