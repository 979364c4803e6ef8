package com.lordalia.xiaoy.remote.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back with the answer to the login (SendAuth) request. The answer is
 * broadcast to LoginActivity as "com.lordalia.remote.wx.login.received" with the auth code in
 * "wxcode" and WeChat's error code in "login_action_code", then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION_LOGIN_RECEIVED = "com.lordalia.remote.wx.login.received";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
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
        Intent result = new Intent(ACTION_LOGIN_RECEIVED);
        result.setPackage(getPackageName());
        result.putExtra("login_action_code", resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            result.putExtra("wxcode", ((SendAuth.Resp) resp).code);
        }
        sendBroadcast(result);
    }
}
