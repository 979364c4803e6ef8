/*
 * RxJava subscriber that receives a phone permission result as a Boolean. When the permission is
 * granted, it switches the login screen to SMS login. It shows the phone hint, the short line, the
 * verify-code layout and the password-login tab. It hides the password, captcha and SMS-login tab
 * views, then registers the SMS SDK through the presenter. When the permission is denied, it shows
 * a toast asking for phone permission. Completion and error events do nothing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import com.lordalia.xiaoy.remote.R;

import rx.Subscriber;

class LoginSubscriber extends Subscriber {
  final LoginActivity activity;

  LoginSubscriber(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Object o) {

    // Any emitted value other than a Boolean fails this cast, and a null value fails when it is
    // unboxed in onPermissionResult.
    Boolean permitted = (Boolean) o;

    onPermissionResult(permitted);
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
  }

  public void onPermissionResult(Boolean permission) {
    if (permission) {
      // permission granted, yay! A界面显示，B界面隐藏
      activity.phoneEdit.setHint(R.string.phone_text);
      activity.shortLine.setVisibility(View.VISIBLE);
      activity.longLine.setVisibility(View.GONE);
      activity.passwordEdit.setVisibility(View.GONE);
      activity.passwordLayout.setVisibility(View.GONE);
      activity.verifyCodeLayout.setVisibility(View.VISIBLE);
      activity.kaptchaLayout.setVisibility(View.GONE);
      activity.kaptchaLine.setVisibility(View.GONE);
      activity.smsLoginTab.setVisibility(View.GONE);
      activity.passwordLoginTab.setVisibility(View.VISIBLE);
      activity.loginPresenter.registerSmsSdk();
    } else {
      activity.showToast("短信登录需要电话权限哦~");
    }
  }
}
