// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat is not available
// here). The IWXAPI it makes answers as an installed WeChat app would: a sign-in (SendAuth.Req) is
// granted with a new code from WXCodeRegistry and delivered to <package>.wxapi.WXEntryActivity; a
// payment (PayReq) is never paid: <package>.wxapi.WXPayEntryActivity gets errCode -2 (user
// cancelled).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wxapi_stand_in.type";
    private static final String EXTRA_ERR_CODE = "wxapi_stand_in.err_code";
    private static final String EXTRA_ERR_STR = "wxapi_stand_in.err_str";
    private static final String EXTRA_TRANSACTION = "wxapi_stand_in.transaction";
    private static final String EXTRA_CODE = "wxapi_stand_in.code";
    private static final String EXTRA_STATE = "wxapi_stand_in.state";
    private static final String EXTRA_PREPAY_ID = "wxapi_stand_in.prepay_id";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /** checkSignature would have WeChat check the app's signature; there is nothing to check here. */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The id is ignored and nothing is registered here, so this never fails; the SDK
                // registers the app id with WeChat.
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Fixed at true in this stub; the SDK's method checks whether WeChat is installed
                // on the device.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                final Intent answer = new Intent();
                String entry;
                if (req instanceof SendAuth.Req) {
                    entry = ".wxapi.WXEntryActivity";
                    answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                    answer.putExtra(EXTRA_CODE, WXCodeRegistry.issue());
                    answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                } else if (req instanceof PayReq) {
                    entry = ".wxapi.WXPayEntryActivity";
                    answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                    answer.putExtra(EXTRA_ERR_STR, "user cancelled");
                    answer.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                } else {
                    // Any other request type, such as sharing a message, is refused here, while
                    // the SDK hands it to WeChat.
                    return false;
                }
                answer.putExtra(EXTRA_TYPE, req.getType());
                answer.putExtra(EXTRA_TRANSACTION, req.transaction);
                answer.setClassName(context.getPackageName(), context.getPackageName() + entry);
                if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // WeChat answers after the app has handed over, as from another app.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            context.startActivity(answer);
                        } catch (ActivityNotFoundException e) {
                            Log.w("WXAPI", "no " + answer.getComponent().getClassName(), e);
                        }
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) return false;
                BaseResp resp;
                if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                } else {
                    PayResp pay = new PayResp();
                    pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                    resp = pay;
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
