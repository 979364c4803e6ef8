package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.widget.wheelview.WheelScrollListener;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelView;

class LotteryWheelListener implements WheelScrollListener {
  final LotteryActivity activity;

  LotteryWheelListener(LotteryActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollingStarted(WheelView wheel) {
    activity.scrolling = true;
  }

  /**
   * Clears the scrolling flag and enables the draw button again. Gift type 1 and 0 both give the
   * win text, and any other type gives the miss text. The wheel resets before the result shows.
   */
  @Override public void onScrollingFinished(WheelView wheel) {
    activity.startButton.setClickable(true);
    activity.scrolling = false;
    String tips = activity.giftType == 1 ? "太幸运啦，这里有一份大奖给你哦，签到和分享还可以让你继续抽不停！" :
                    activity.giftType == 0 ? "太幸运啦，这里有一份大奖给你哦，签到和分享还可以让你继续抽不停！" :
                      "很遗憾，没有抽中，签到和分享还可以获得次数，再试一次吧！";
    activity.wheelView.reset();//停止抽奖，状态归位
    activity.showResultDialog(activity, tips, activity.luckIndex);
  }
}
