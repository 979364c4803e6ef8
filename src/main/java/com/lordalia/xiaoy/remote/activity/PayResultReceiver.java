/*
 * Listens for payment result broadcasts for the role-and-pay screen and maps each known action to
 * a reaction. Success calls cancelPayment, while failure and cancel each show their own message.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.wxapi.WXPayEntryActivity;

class PayResultReceiver extends BroadcastReceiver {

    final SelectRoleAndPayActivity activity;

    PayResultReceiver(SelectRoleAndPayActivity selectRoleAndPayActivity) {
        activity = selectRoleAndPayActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and intents with an empty action are ignored, and so is any action other
        // than the three payment ones.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals(WXPayEntryActivity.ACTION_PAY_SUCCESS)) {
                activity.cancelPayment();
            } else if (intent.getAction().equals(WXPayEntryActivity.ACTION_PAY_FAILED)) {
                activity.showMessage("支付失败");
            } else if (intent.getAction().equals(WXPayEntryActivity.ACTION_PAY_CANCEL)) {
                activity.showMessage("取消支付");
            }
        }
    }
}
