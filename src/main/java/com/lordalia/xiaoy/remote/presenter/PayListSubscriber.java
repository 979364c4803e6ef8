/*
 * Receives the list of payment items for PayPresenter and passes it to the pay activity. On error
 * it logs the message and asks the activity to finish unless the user is logged in.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class PayListSubscriber extends Subscriber {

    final PayPresenter presenter;

    PayListSubscriber(PayPresenter _presenter) {
        presenter = _presenter;
    }

    @Override
    public void onNext(Object list) {
        showPayItems((PayListInfo) list);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.getInstance().debug("e-->" + e.getMessage());
        presenter.activity.finishUnlessLogin();
    }

    public void showPayItems(PayListInfo list) {
        presenter.activity.showPayList(list);
    }
}
