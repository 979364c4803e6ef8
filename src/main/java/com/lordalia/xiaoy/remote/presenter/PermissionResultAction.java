/*
 * Handles the phone-state permission result for an SMS code request. When the permission is
 * granted, it asks the SMS SDK for a code for the stored number in zone "86" and tells the view.
 * Otherwise it shows a short toast saying the permission is needed.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.widget.Toast;

import cn.smssdk.SMSSDK;
import rx.functions.Action1;

class PermissionResultAction implements Action1 {
    final LoginPresenter presenter;
    final String phoneNumber;

    PermissionResultAction(LoginPresenter presenter, String phoneNumber) {
        this.presenter = presenter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void call(Object o) {
        handlePermissionResult((Boolean) o);
    }

    public void handlePermissionResult(Boolean permit) {
        if (permit) {
            SMSSDK.getVerificationCode("86", phoneNumber);
            presenter.view.onSmsCodeSent();
        } else {
            Toast.makeText(presenter.view.getContext(), "获取验证码需要电话权限哦~", Toast.LENGTH_SHORT).show();
        }
    }
}
