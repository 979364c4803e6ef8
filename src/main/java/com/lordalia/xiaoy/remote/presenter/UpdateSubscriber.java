/*
 * Turns the update check reply into either a tip or an update display on the presenter's view. A
 * reply containing the literal isUpdate "N" object means there is no update. Any other reply is
 * URL-decoded, parsed into an Update and shown. Network-unreachable and no-address errors share
 * one tip, and every other error gets a different one.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.net.URLDecoder;

import rx.Subscriber;

class UpdateSubscriber extends Subscriber {
    final UpdatePresenter presenter;

    UpdateSubscriber(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.log("erroris", "" + e.getMessage());
        if(UpdatePresenter.isNetworkUnreachable(e)){
            presenter.view.showTip("网络错误,请检查网络");

        }else if (UpdatePresenter.isNoAddressError(e)) {
            presenter.view.showTip("网络错误,请检查网络");
        }else{
            presenter.view.showTip( "未知错误，无法检查更新，请稍后重试");
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((String)o);
    }

    public void handleResponse(String response){
        LogHelper.info("check app update onNext");
        if(response != null && response.contains("{\"isUpdate\":\"N\"}")){
            presenter.view.showTip("已为最新版本");
        }else {
            Update   update = presenter.gson.fromJson(URLDecoder.decode(response), Update.class);
            presenter.view.showUpdate(update);
        }
    }
}
