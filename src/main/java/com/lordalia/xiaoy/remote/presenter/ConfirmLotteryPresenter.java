/*
 * Confirms a lottery prize for an activity id through the injected query use case and reports the
 * outcome to LotteryActivity. The id is set as the use case query just before execute. The
 * activity must be set first, since every callback uses it.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.interactor.FlagByQueryUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class ConfirmLotteryPresenter {

    private FlagByQueryUseCase useCase;
    private LotteryActivity activity;

    public void setActivity(LotteryActivity activity) {
        this.activity = activity;
    }

    @Inject
    public ConfirmLotteryPresenter(@Named("confirmLottery") UseCase useCase) {
        // The named binding must be a FlagByQueryUseCase, or the cast fails at construction.
        this.useCase = (FlagByQueryUseCase) useCase;
    }

    public void confirmLottery(String activityId) {
        useCase.setQuery(activityId);
        useCase.execute(new ConfirmLotterySubscriber());
    }

    private final class ConfirmLotterySubscriber extends Subscriber {

        @Override public void onNext(Object o) {
            handleConfirm((Flag) o);
        }

        /**
         * Loading is dismissed in onCompleted and in onError. onError also logs the message and
         * shows the retry message.
         */
        @Override public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override public void onError(Throwable e) {
            LogHelper.error(e.getMessage());
            activity.dismissLoadingDialog();
            activity.showMessage("领取失败，请重试");
        }

        /**
         * Only the exact flag "success" shows the processing state with the flag. Any other value
         * shows the same retry message used for errors, so a rejected claim and a failed request
         * look alike to the user.
         */
        public void handleConfirm(Flag flag) {
            if (flag.getFlag().equals("success")) {
                activity.showProcessing(flag);
            } else {
                activity.showMessage("领取失败，请重试");
            }
        }
    }
}
