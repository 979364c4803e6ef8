package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class ResetLotteryClickListener implements View.OnClickListener {
  final LotteryActivity activity;

  ResetLotteryClickListener(LotteryActivity activity) {
    this.activity = activity;
  }

  /**
   * Spends sign-in points on a draw: parks the wheel on item 0 and starts the draw. The draw
   * button stays unclickable until the wheel scroll finishes.
   */
  @Override public void onClick(View view) {
    activity.wheelView.setCurrentItem(0);
    activity.wheelView.reset();
    activity.lotteryPresenter.startDraw();
    activity.startButton.setClickable(false);
    activity.warningDialog.dismiss();
  }
}
