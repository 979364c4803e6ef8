/*
 * Receives the remaining-purchase count for PayPresenter and turns it into a buy or no-buy
 * decision on the pay activity.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.pay.SurplusBuyNumber;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class SurplusBuyNumberSubscriber extends Subscriber {
    final PayPresenter presenter;

    SurplusBuyNumberSubscriber(PayPresenter _presenter) {
        presenter = _presenter;
    }



    @Override
    public void onNext(Object surplusBuyNumber) {
        handleSurplusBuyNumber((SurplusBuyNumber) surplusBuyNumber);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.activity.dismissLoadingDialog();
        presenter.activity.unregisterLoginReceiver();
    }

    public void handleSurplusBuyNumber(SurplusBuyNumber surplusBuyNumber) {
        presenter.activity.dismissLoadingDialog();
        // Missing data takes the same path as onError: the login receiver is unregistered and no
        // buy check runs.
        if (surplusBuyNumber == null || surplusBuyNumber.getShopItemLimitInfo() == null) {
            presenter.activity.unregisterLoginReceiver();
        } else {
            // Any positive remaining count allows buying: 1 gives true, while 0 or a negative
            // count gives false.
            presenter.activity.onBuyCheck(surplusBuyNumber.getShopItemLimitInfo().getRemaining() > 0);
        }
        // The count is logged only when the limit info exists.
        if (surplusBuyNumber != null && surplusBuyNumber.getShopItemLimitInfo() != null) {
            Logger.getInstance().debug("surplusBuyNumber-->" + surplusBuyNumber.getShopItemLimitInfo().getRemaining());
        }
    }
}
