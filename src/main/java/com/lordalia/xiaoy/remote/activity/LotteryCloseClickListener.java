/*
 * Closes LotteryActivity's warning dialog when the attached view is clicked, and does nothing
 * else.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class LotteryCloseClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    LotteryCloseClickListener(LotteryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.warningDialog.dismiss();
    }
}
