/*
 * Loads the pay items, and checks how many of an item may still be bought. Each uses its own
 * injected use case, and each subscriber calls back through the activity field, so setActivity
 * must run before either call.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.activity.PayActivity;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;
import com.lordalia.xiaoy.remote.domain.entity.pay.SurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.interactor.GetSurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.interactor.PayListCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

public class PayPresenter {
    UseCase<PayListInfo> payItemsUseCase;
    UseCase<SurplusBuyNumber> surplusBuyNumberUseCase;
    PayActivity activity;

    public void setActivity(PayActivity _activity) {
        activity = _activity;
    }

    @Inject
    public PayPresenter(@Named("getPayItemsCase") UseCase _payItemsUseCase, @Named("getSurplusBuyNumberCase") UseCase _surplusBuyNumberUseCase) {
        this.payItemsUseCase = _payItemsUseCase;
        this.surplusBuyNumberUseCase = _surplusBuyNumberUseCase;
    }

    public void loadPayItems() {
        ((PayListCase) payItemsUseCase).setPayType(null);
        ((PayListCase) payItemsUseCase).setPage(100);
        // Every load first sets a null pay type and page 100 on the use case, then executes it.
        payItemsUseCase.execute(new PayListSubscriber(this));
    }

    public void queryRemainingCount(String itemId) {
        // A null or empty item id sends no request, so the activity gets no callback at all.
        if (!TextUtils.isEmpty(itemId)) {
            ((GetSurplusBuyNumber) surplusBuyNumberUseCase).setAccountId(itemId);
            surplusBuyNumberUseCase.execute(new SurplusBuyNumberSubscriber(this));
        }
    }

}
