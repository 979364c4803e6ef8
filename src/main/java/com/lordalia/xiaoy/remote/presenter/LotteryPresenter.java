/*
 * Runs the lottery draw use case and hands its outcome to LotteryActivity: a successful draw spins
 * to the result, and any other flag shows the out-of-chances message. setActivity must be called
 * before startDraw, since the handler calls the activity directly.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.lottery.GetLottery;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class LotteryPresenter {

    private GetLotteryCase lotteryInteractor;

    private LotteryActivity activity;

    @Inject
    public LotteryPresenter(@Named("lotteryObj")UseCase lotteryUseCase) {
        lotteryInteractor = (GetLotteryCase) lotteryUseCase;
    }

    public void setActivity(LotteryActivity activity) {
        this.activity = activity;
    }

    public void startDraw(){
        // Every call executes the use case again with a new subscriber.
        lotteryInteractor.execute(new LotterySubscriber());
    }

    private final class LotterySubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            GetLottery lottery = (GetLottery) obj;
            handleLottery(lottery);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors are only logged; the activity gets no message or spin.
            LogHelper.error(throwable.getMessage());
        }

        public void handleLottery(GetLottery lottery) {
            // Any flag other than "success" is reported to the user as having no draws left.
            if (lottery.getFlag().equals("success"))
                activity.spinToResult(lottery);
            else
                activity.showMessage("您的抽奖机会用完了");
        }
    }
}
