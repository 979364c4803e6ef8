/*
 * Receives GiftDetailPresenter's gift detail response and errors, and reports them through the
 * presenter's view.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.model.UpdateGift;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class GiftDetailSubscriber extends Subscriber{

    final GiftDetailPresenter presenter;

    GiftDetailSubscriber(GiftDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        String json = (String)obj;
        handleResponse(json);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors map to three messages: an unreachable network, the DataCodeException's own text,
        // or a generic retry prompt.
        Logger.log("onError", "" + throwable);
        if (GiftDetailPresenter.isNetworkUnreachable(throwable)){
            presenter.view.showMessage("网络连接失败，请重试");
        }else if (throwable instanceof DataCodeException){
            presenter.view.showMessage(throwable.getMessage());
        }else{
            presenter.view.showMessage("未知错误，请重试");
        }
    }

    public void handleResponse(String json) {
        // The success test is a substring match on the raw JSON, so "success" anywhere in the body
        // passes; otherwise the response is silently dropped.
        if (json.contains("success")) {
            Logger.log("onNext", json);
            UpdateGift gift = new Gson().fromJson(json, UpdateGift.class);
            presenter.view.onGiftUpdated(gift);
        }
    }
}
