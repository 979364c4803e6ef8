/*
 * Receives the result of creating an order. A non-null Order goes on to the presenter's pre-order
 * step, while an error clears the presenter's trade fields, ends the paying state and dismisses
 * the loading dialog.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.pay.Order;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class CreateOrderSubscriber extends Subscriber {
    final SelectRoleAndPayPresenter presenter;

    CreateOrderSubscriber(SelectRoleAndPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.getInstance().log("生成订单失败");
        if (e != null)
            e.printStackTrace();
        presenter.xiaoyTradeNo = null;
        presenter.sign = null;
        presenter.outTradeNo = null;
        presenter.paying = false;
        presenter.activity.dismissLoadingDialog();
    }

    @Override
    public void onNext(Object o) {
        // The emitted item must be an Order, or the cast throws.
        handleOrder((Order) o);
    }

    public void handleOrder(Order order) {
        if (null != order) {
            Logger.getInstance().log("生成订单成功");
            Logger.getInstance().log(order.toString());
            presenter.submitPreOrder(order);
        } else {
            Logger.getInstance().log("生成订单错误");
        }
    }
}
