/*
 * Receives the user's sign-in history and puts the red-dot background on MainActivity's sign
 * button. This happens when the reply flag is success and today's entry has a non-empty status
 * other than 1. Errors, a null history or any other flag leave the button unchanged. Nothing here
 * resets it.
 */
package com.lordalia.xiaoy.remote.activity;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.sign.SignHistory;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSignHistory;
import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class SignRedDotSubscriber extends Subscriber<UserSignHistory> {
    final MainActivity activity;

    SignRedDotSubscriber(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
    }

    @Override
    public void onNext(final UserSignHistory userSignHistory) {
        updateSignRedDot(userSignHistory);
    }

    public void updateSignRedDot(final UserSignHistory userSignHistory) {
        Logger.getInstance().log("check sign red dot --> " + userSignHistory);
        if (userSignHistory != null && !TextUtils.isEmpty(userSignHistory.getFlag()) && userSignHistory.getFlag().equals("success")) {
            for (SignHistory signHistory : userSignHistory.getSignHistory()) {
                // Every entry is checked, and several matches just set the same background again.
                // An entry with an empty status does not match.
                if (!TextUtils.isEmpty(signHistory.getDate()) && signHistory.getDate().equals(DateUtil.today()) && !TextUtils.isEmpty(signHistory.getSignStatu()) && !signHistory.getSignStatu().equals("1")) {
                    activity.btn_sign.setBackgroundResource(R.drawable.selector_sign_in_tick_reddot);
                }
            }
        }
    }
}
