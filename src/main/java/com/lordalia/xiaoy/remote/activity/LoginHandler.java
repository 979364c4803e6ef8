/*
 * Handles results from the login flow. A message object equal to createsuccess refreshes the
 * captcha. Any other value is shown as a long toast, and the code countdown and get-code button
 * are reset.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoginHandler extends Handler {
  final LoginActivity activity;

  LoginHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // msg.obj must be non-null, and in the error case it must be a String, or the equals call or
    // the cast throws.
    if (msg.obj.equals("createsuccess")) {
      activity.refreshKaptcha();
    } else {
      Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
      //倒计时出错，应该归位
      if (activity.countDownTimer != null) {
        activity.countDownTimer.cancel();
        // CountDownTimer.cancel does not call onFinish, so it is called by hand to put the
        // countdown's end state back.
        activity.countDownTimer.onFinish();
      }
      activity.getCodeButton.setEnabled(true);
    }
  }
}
