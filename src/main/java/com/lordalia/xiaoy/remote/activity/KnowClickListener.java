package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class KnowClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    KnowClickListener(LotteryActivity activity) {
        this.activity = activity;

    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        activity.successDialog.dismiss();
        activity.lotteryRecordPresenter.loadLotteryRecords("1", "99");
        // A finished draw used a draw or points, so the remaining count is shown anew.
        activity.lotteryCountPresenter.loadLotteryCount();

    }
}
