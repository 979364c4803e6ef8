/*
 * Receives the user's lottery count and puts the red-dot background on MainActivity's prize button
 * when at least one draw remains. A null count, zero or fewer draws, and errors all leave the
 * button as it is. Nothing here resets it.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryCount;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class LotteryRedDotSubscriber extends Subscriber<LotteryCount> {
    final MainActivity activity;


    LotteryRedDotSubscriber(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
    }

    @Override
    public void onNext(final LotteryCount lotteryCount) {
        updateLotteryRedDot(lotteryCount);
    }

    public void updateLotteryRedDot(final LotteryCount lotteryCount) {
        Logger.getInstance().log("check lottery red dot --> " + lotteryCount);
        if (lotteryCount != null) {
            if (lotteryCount.getLotteryTimes() > 0) {
                activity.btn_prize.setBackgroundResource(R.drawable.selector_prize_tick_reddot);
            }
        }
    }
}
