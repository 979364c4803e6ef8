/*
 * Turns the server's pre-pay response into a WeChat payment. On success it stores outTradeNo,
 * xiaoyTradeNo and sign on the presenter, reads prepayid from the JSON held in the msg field,
 * signs six request parameters with presenter.signParams and passes the request to
 * WechatPayManager. onFail and onError clear the three stored trade fields and log.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.paylib.net.TaskCallback;
import com.lordalia.xiaoy.remote.pay.WechatPayManager;
import com.lordalia.xiaoy.remote.pay.WechatPayReq;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class PrePayCallback implements TaskCallback {
    final SelectRoleAndPayPresenter presenter;

    /**
     * Sent both in the signed parameters and in the request itself, so the two carry the same
     * value.
     */
    final String nonce;

    PrePayCallback(SelectRoleAndPayPresenter presenter, String nonce) {
        this.presenter = presenter;
        this.nonce = nonce;
    }

    @Override
    public void onFail(Object o) {
        handlePrePayFailure((String) o);
    }

    @Override
    public void onSuccess(Object o) {
        handlePrePayResponse((String) o);
    }

    public void handlePrePayResponse(String response) {
        // An empty response does nothing: the dialog stays open and paying stays set.
        if (!response.isEmpty()) {
            Logger.getInstance().log("支付系统-->" + response);
            presenter.activity.dismissLoadingDialog();
            presenter.paying = false;
            try {
                JSONObject jsonObject = new JSONObject(response);
                presenter.outTradeNo = jsonObject.optString("outTradeNo");
                presenter.xiaoyTradeNo = jsonObject.optString("xiaoyTradeNo");
                presenter.sign = jsonObject.optString("sign");
                String wxMsg = jsonObject.optString("msg");
                // msg holds JSON as a string, so it is parsed a second time. If it is not valid
                // JSON, the exception is printed after the dialog has been dismissed and the trade
                // fields have been stored.
                JSONObject data = new JSONObject(wxMsg);
                String prepayId = data.optString("prepayid");
                // Computed once so that the signed value and the request timestamp match.
                String timeStamp = String.valueOf(presenter.currentTimeSeconds());
                // The parameters are listed in ascending key order.
                List<String[]> params = new ArrayList<>();
                params.add(new String[]{"appid", "YOUR_WECHAT_APP_ID"});
                params.add(new String[]{"noncestr", nonce});
                params.add(new String[]{"package", "Sign=WXPay"});
                params.add(new String[]{"partnerid", "YOUR_PARTNER_ID"});
                params.add(new String[]{"prepayid", prepayId});
                params.add(new String[]{"timestamp", timeStamp});
                WechatPayReq.WechatPayReqBuilder builder = new WechatPayReq.WechatPayReqBuilder();
                WechatPayReq payReq = builder.setActivity(presenter.activity).setAppId("YOUR_WECHAT_APP_ID")
                        .setPartnerId("YOUR_PARTNER_ID")
                        .setPrepayId(prepayId).setPackageValue("Sign=WXPay")
                        .setNonceStr(nonce).setTimeStamp(timeStamp)
                        .setSign(presenter.signParams(params)).build();
                WechatPayManager.getInstance().pay(payReq);
                // Resets the counter that QueryRetryTask increments.
                presenter.retryCount = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void handlePrePayFailure(String msg) {
        presenter.xiaoyTradeNo = null;
        presenter.sign = null;
        presenter.outTradeNo = null;
        Logger.getInstance().log("onFail-->" + msg);
    }

    @Override
    public void onError(int status) {
        presenter.xiaoyTradeNo = null;
        presenter.sign = null;
        presenter.outTradeNo = null;
        Logger.getInstance().log("onError-->" + status);
    }
}
