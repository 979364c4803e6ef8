package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class ResetLotteryClickListener implements View.OnClickListener {
  final LotteryActivity activity;

  ResetLotteryClickListener(LotteryActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns to the first page and resets the wheel. The draw button stays unclickable until a
   * wheel scroll finishes.
   */
  @Override public void onClick(View view) {
    activity.pager.setCurrentItem(0);//跳转到奖转页
    activity.lotteryWheel.reset();
    activity.drawButton.setClickable(false);
    activity.resultDialog.dismiss();
  }
}
