/*
 * Loads the user's remaining lottery chances through the injected use case and reports them to
 * LotteryActivity, which setActivity must supply before loadLotteryCount. The inner subscriber
 * shows the count when the flag is "success"; otherwise it shows a message that the chances are
 * used up. Failures are logged and show a retry-later message.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryCount;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCount;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class LotteryCountPresenter {
    private LotteryActivity activity;
    private GetLotteryCount lotteryCountUseCase;

    @Inject
    public LotteryCountPresenter(@Named("userLotteryCount") UseCase lotteryCountUseCase) {
        // The "userLotteryCount" binding must actually be a GetLotteryCount, or this cast throws
        // ClassCastException during injection.
        this.lotteryCountUseCase = (GetLotteryCount) lotteryCountUseCase;
    }

    public void setActivity(LotteryActivity activity) {
        this.activity = activity;
    }

    public void loadLotteryCount() {
        lotteryCountUseCase.execute(new LotteryCountSubscriber());
    }

    private final class LotteryCountSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
            // Loading is hidden on completion, and also in onError.
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            LogHelper.error(e.getMessage());
            activity.dismissLoadingDialog();
            activity.showMessage("加载失败，请稍后重试");
        }

        @Override
        public void onNext(Object o) {
            showLotteryCount((LotteryCount) o);
        }

        public void showLotteryCount(LotteryCount count) {
            // Only the exact flag "success" counts; any other value is treated as having no
            // chances left.
            if (count.getFlag().equals("success")) {
                activity.setLotteryCount(count);
            } else {
                activity.showMessage("您的抽奖机会用完了");
            }
        }
    }
}
