/*
 * Receives the result of the RongIM connection that SocialContactPresenter starts in connectRong.
 * A success, a rejected token and an error are each only logged; nothing is reported back to the
 * presenter or fragment.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.utils.Logger;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {
    final SocialContactPresenter presenter;

    RongConnectCallback(SocialContactPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The success payload is cast to String and logged as the connected user id.
        String s = (String) data;
        handleSuccess(s);
    }

    @Override
    public void onTokenIncorrect() {
        Logger.getInstance().log("Rong IM  --onTokenIncorrect");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.getInstance().log("Rong IM  --onError = " + errorCode);
    }


    public void handleSuccess(String s) {
        //用户userid
        Logger.getInstance().log("Rong IM onSuccess userid = " + s);
    }
}
