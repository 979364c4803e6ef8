package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    CancelClickListener(LotteryActivity activity) {
        this.activity = activity;

    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        activity.exchangeDialog.dismiss();

    }
}
