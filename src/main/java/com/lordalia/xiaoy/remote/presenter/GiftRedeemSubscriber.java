/*
 * Turns the reply to a gift redemption into calls on the owning GiftBagPresenter's view. A
 * successful reply is parsed with Gson into a ReceiveGiftStatus. A failure reply is parsed as
 * ReceivedFail, and its code picks a message. Errors map to a no-network message, the
 * server-supplied message or a generic one.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.model.ReceiveGiftStatus;
import com.lordalia.xiaoy.remote.model.ReceivedFail;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class GiftRedeemSubscriber extends Subscriber {
    final GiftBagPresenter presenter;

    GiftRedeemSubscriber(GiftBagPresenter _presenter) {
        presenter = _presenter;
    }

    @Override
    public void onNext(Object o) {
        // The cast relies on the use case emitting String responses.
        handleResponse((String) o);
    }

    @Override
    public void onCompleted() {
        Logger.debug(GiftBagPresenter.TAG,"onCompleted");
    }

    @Override
    public void onError(Throwable e) {

        // The unreachable-network check runs first; a DataCodeException then shows its own message
        // text, and anything else shows the generic text.
        if (GiftBagPresenter.isNetworkUnreachable(e))
            presenter.view.showMessage("Duang~~没网了");
        else if (e instanceof DataCodeException)
            presenter.view.showMessage(e.getMessage());
        else
            presenter.view.showMessage("未知错误");

    }
    public void handleResponse(String response) {
        Logger.debug(GiftBagPresenter.TAG,"onNext" + response);
        // Matching is by substring, and success is tested before fail, so a body containing both
        // words counts as a success; a body with neither word makes no view call.
        if (response.contains("success")) {
            presenter.view.onGiftReceived(new Gson().fromJson(response, ReceiveGiftStatus.class));
        } else if (response.contains("fail")) {
            ReceivedFail failStatus = new Gson().fromJson(response, ReceivedFail.class);
            // If Gson returns null, no message is shown.
            if (failStatus == null) return;
            switch (failStatus.code) {
                case 10202:
                    presenter.view.showMessage("没有可供领取的礼包码");
                    break;
                case 10204:
                    presenter.view.showMessage("兑换的礼包不存在");
                    break;
                case 10102:
                    presenter.view.showMessage("礼包不可用或不存在");
                    break;
                case 10207:
                    presenter.view.showMessage("无法兑换,礼包码已兑换");
                    break;
                case 109:
                    presenter.view.showMessage("优惠券已过期");
                    break;
                case 10301:
                    presenter.view.showMessage("服务器错误");
                    break;
                case 106:
                    presenter.view.showMessage("MT区域信息错误");
                    break;
                // Any code not listed, e.g. 10203, falls back to the generic unknown-error
                // message.
                default:
                    presenter.view.showMessage("未知错误");
            }
        }
    }
}
