package com.lordalia.xiaoy.remote.activity;

import android.widget.CompoundButton;

import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

class CheckTimeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LotteryActivity activity;

    CheckTimeCheckedListener(LotteryActivity activity) {
        this.activity = activity;

    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PreferenceUtil.getInstance(activity).put("check_time", DateUtil.today());
        } else {
            PreferenceUtil.getInstance(activity).put("check_time", "0");
        }
    }
}
