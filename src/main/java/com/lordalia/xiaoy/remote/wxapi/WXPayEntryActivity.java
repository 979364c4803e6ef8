package com.lordalia.xiaoy.remote.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back with the result of a pay request. The result is broadcast as one
 * of the ACTION_PAY_* actions (0 paid, -2 cancelled, -1 error, anything else failed), which
 * PayResultReceiver and SelectRoleAndPayActivity listen for, then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION_PAY_SUCCESS = "com.lordalia.xiaoy.remote.wx.pay.success";
    public static final String ACTION_PAY_FAILED = "com.lordalia.xiaoy.remote.wx.pay.failed";
    public static final String ACTION_PAY_CANCEL = "com.lordalia.xiaoy.remote.wx.pay.cancel";
    /** Response type of a WeChat pay request. */
    private static final int TYPE_PAY = 5;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != TYPE_PAY) {
            return;
        }
        String action;
        switch (resp.errCode) {
            case 0:
                action = ACTION_PAY_SUCCESS;
                break;
            case -2:
                action = ACTION_PAY_CANCEL;
                break;
            default:
                action = ACTION_PAY_FAILED;
                break;
        }
        sendBroadcast(new Intent(action));
    }
}
