/*
 * Runs after the phone-state permission request and sends an SMS verification code for a password
 * reset. It requires, in order, the permission, an available network, a number that PhoneUtils
 * accepts as a mobile number, and a match with the user's registered number; each failure shows a
 * toast and stops. On success it sends the code, starts the fragment's code timer and disables the
 * get-code button.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.PhoneUtils;

import cn.smssdk.SMSSDK;
import rx.functions.Action1;

class SmsCodeSendAction implements Action1<Boolean> {

    private final PhoneStatePermissionListener listener;

    SmsCodeSendAction(PhoneStatePermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Boolean granted) {
        sendSmsCode(granted);
    }

    public void sendSmsCode(Boolean granted) {
        if (granted) {
            if (DeviceUtil.isNetworkAvailable(listener.fragment.getContext())) {
                String phone = listener.phoneEdit.getText().toString().trim();
                // The number is trimmed first; empty input fails here before any format check.
                if (TextUtils.isEmpty(phone) || !PhoneUtils.isMobileNumber(phone)) {
                    Toast.makeText(listener.fragment.getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison reads phoneUser without a null check, so the user must already be
                // loaded. The match is exact against getRegistTel.
                if (phone.equals(listener.fragment.phoneUser.getRegistTel())) {
                    try {
                        // The code goes to the registered number, which the new password is then
                        // reset for.
                        SMSSDK.getVerificationCode("86", phone);
                    } catch (Exception e) {
                        // If the first request throws, the SDK is initialized with the application
                        // context and the request is sent once more; an exception on that retry
                        // propagates.
                        SMSSDK.initSDK(listener.fragment.context.getApplicationContext(), "YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET", false);
                        SMSSDK.getVerificationCode("86", phone);
                    }
                    Toast.makeText(listener.fragment.getContext(), "验证码已经发送", Toast.LENGTH_LONG).show();
                    // The timer starts and the button is disabled only after a send attempt, never
                    // on a rejected number.
                    listener.fragment.codeTimer.start();
                    listener.fragment.getCodeButton.setEnabled(false);
                } else {
                    Toast.makeText(listener.fragment.getContext(), "输入的手机号与该账户不一致", Toast.LENGTH_SHORT).show();
                }
            } else {
                listener.fragment.showToast("请检查网络");
            }
        } else {
            listener.fragment.showToast("获取验证码需要电话权限哦~");
        }
    }
}
