/*
 * Loads the current lottery and refreshes the logged-in user for LotteryActivity through two
 * independent injected use cases. The lottery result reaches the activity only when its flag is
 * "success". The user-info result replaces the phone user stored on the application object without
 * updating the activity. Both subscribers only log errors, so a failure leaves the screen as it
 * was.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.lottery.Lottery;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetCurrentLotteryInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class LotteryInfoPresenter {
    private LotteryActivity activity;
    private GetCurrentLotteryInfo lotteryUseCase;
    private GetUserInfo userInfoUseCase;

    @Inject
    public LotteryInfoPresenter(@Named("lotteryList") UseCase lotteryUseCase, @Named("getInfo") UseCase
            userInfoUseCase) {
        // Both casts require the named bindings to be GetUserInfo and GetCurrentLotteryInfo;
        // otherwise construction fails with ClassCastException.
        this.userInfoUseCase = ((GetUserInfo) userInfoUseCase);
        this.lotteryUseCase = ((GetCurrentLotteryInfo) lotteryUseCase);
    }

    /**
     * Must be set before loadLottery, because LotterySubscriber calls the activity directly.
     */
    public void setActivity(LotteryActivity activity) {
        this.activity = activity;
    }

    public void loadLottery() {
        lotteryUseCase.execute(new LotterySubscriber());
    }

    public void loadUserInfo() {
        userInfoUseCase.execute(new LotteryUserInfoSubscriber());
    }

    private final class LotterySubscriber extends Subscriber {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            showLottery((Lottery) o);
        }

        public void showLottery(Lottery lottery) {
            if (lottery.getFlag().equals("success")) activity.setLottery(lottery);
        }
    }

    private final class LotteryUserInfoSubscriber extends Subscriber {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            updateUserInfo((UserInfo) o);
        }

        public void updateUserInfo(UserInfo userInfo) {
            // Code that later reads the application's phone user sees the refreshed data; nothing
            // here redraws the lottery screen.
            Yremote2Application.getInstance().setPhoneUser(userInfo.getPhoneUser());
        }
    }
}
