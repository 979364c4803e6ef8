/*
 * Signs in for today from the sign-in button. It records today's day of month as the pending day,
 * asks the presenter to sign the current date and disables the button.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.utils.DateUtil;

import java.util.Calendar;

class SigninClickListener implements View.OnClickListener {

    final SigninActivity activity;

    SigninClickListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        LogHelper.error("signDay = " + activity.pendingDay);
        activity.presenter.sign(DateUtil.today());
        // The button is disabled right after the request, so further taps cannot send another sign
        // request.
        activity.signButton.setEnabled(false);
    }
}
