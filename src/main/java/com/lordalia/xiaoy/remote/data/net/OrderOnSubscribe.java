/*
 * Creates an order for one shop item and game role and emits the server's Order through Rx.
 * fetchOrder runs synchronously when subscribed. With no network it fails at once; otherwise it
 * posts shopItemId and gameRoleId through the client, parses a non-empty reply and emits it before
 * onCompleted. Empty replies and exceptions end in onError with a DataException.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.error.DataException;
import com.lordalia.xiaoy.remote.domain.entity.pay.Order;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
         * 获取订单
         */
   class OrderOnSubscribe implements Observable.OnSubscribe {
    final String shopItemId;
    final String gameRoleId;
  final  ApiServiceImpl client;

    OrderOnSubscribe(ApiServiceImpl client, String shopItemId, String gameRoleId) {
        this.client = client;
        this.shopItemId = shopItemId;
        this.gameRoleId = gameRoleId;
    }

    @Override
    public void call(Object subscriber) {
        fetchOrder((Subscriber<? super Order>) subscriber);
    }

    public void fetchOrder(Subscriber<? super Order> subscriber) {
        if (!client.isNetworkAvailable()) {
            subscriber.onError(new DataException("没有网络连接,请检查网络"));
        } else {
            String url = "http://api.server.example/wshouyou-phone/security/phoneShopItemAction_order";
            Map<String, Object> params = new HashMap<>();
            // Both ids go into the form unchanged, with no null or empty check.
            params.put("shopItemId", shopItemId);
            params.put("gameRoleId", gameRoleId);
            try {
                String ret = client.postParams(url, params);

                // Only a non-empty body is handed to the serializer; a null or empty body yields
                // the server-error message.
                if (!TextUtils.isEmpty(ret)) {
                    subscriber.onNext(client.serializer.fromJson(ret, Order.class));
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
