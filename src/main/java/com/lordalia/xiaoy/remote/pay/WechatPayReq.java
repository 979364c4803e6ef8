/*
 * Builds a WeChat pay order and sends it through the WeChat SDK, then handles the SDK's result
 * callbacks. The builder collects the order values and copies them into a new WechatPayReq. pay()
 * then creates the IWXAPI, hands it the activity's intent with this object as handler, registers
 * the app id and sends the PayReq. onResp routes pay responses to the callback: errCode 0 goes to
 * onSuccess and any other code to onFailure.
 */
package com.lordalia.xiaoy.remote.pay;

import android.app.Activity;
import android.util.Log;

import com.lordalia.xiaoy.remote.utils.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatPayReq implements IWXAPIEventHandler {

    private static final String TAG = WechatPayReq.class.getSimpleName();

    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    IWXAPI api;

    /**
     * No setter for this field is shown, so onResp reaches a callback only if one is assigned
     * here.
     */
    private WechatPayCallback callback;

    public void pay() {
        // activity must be non-null, because pay() takes both the context and its intent from it.
        api = WXAPIFactory.createWXAPI(activity, null);
        // Passing this as the handler sends any SDK result carried in the activity's intent to
        // onReq or onResp below.
        api.handleIntent(activity.getIntent(), this);
        // Registration uses the appId copied from the builder, since createWXAPI above was given
        // no app id.
        api.registerApp(appId);
        PayReq req = new PayReq();// 建立微信订单信息对象
        req.appId = appId;// 设置应用编号
        req.partnerId = partnerId;// 设置商户号
        req.prepayId = prepayId;// 设置预支付id
        // The builder already defaults packageValue to "Sign=WXPay", so this fallback applies only
        // after setPackageValue(null).
        req.packageValue = packageValue == null ? "Sign=WXPay" : packageValue;//设置"Sign=WXPay"
        req.nonceStr = nonceStr;  //设置随机字符串
        req.timeStamp = timeStamp;// 设置时间戳（必须为字符串格式）
        req.sign = sign;// 设置"Sign"签名
        // sendReq's result is only logged and pay() returns nothing, so callers see the outcome
        // only through onResp.
        boolean is = api.sendReq(req);
        Logger.getInstance().log("sendReq-->" + is);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.getInstance().log("onPayFinish = " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.getInstance().log("onPayFinish, errCode = " + resp.errCode);
        // 5: response type of a WeChat pay request
        if (resp.getType() == 5) {
            Log.d(TAG, "onPayFinish,errCode=" + resp.errCode);
            // With no callback set, the response is only logged.
            if (callback != null) {
                // The return after onSuccess keeps onFailure from also firing, and every nonzero
                // errCode goes to onFailure.
                if (resp.errCode == 0) {//”success"
                    callback.onSuccess(resp.errCode);
                    return;
                }
                callback.onFailure(resp.errCode);
            }
        }
    }

    public interface WechatPayCallback {
        void onSuccess(int code);

        void onFailure(int code);
    }


    public static class WechatPayReqBuilder {
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Defaulted so that the order carries "Sign=WXPay" unless the caller overrides it.
         */
        private String packageValue = "Sign=WXPay";
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WechatPayReqBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public WechatPayReqBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WechatPayReqBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WechatPayReqBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WechatPayReqBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WechatPayReqBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WechatPayReqBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WechatPayReqBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }


        /**
         * Each call returns a new WechatPayReq and checks nothing, so any setter that was skipped
         * leaves its field null when pay() reads it.
         */
        public WechatPayReq build() {
            WechatPayReq req = new WechatPayReq();
            req.activity = activity;
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            return req;
        }
    }


}
