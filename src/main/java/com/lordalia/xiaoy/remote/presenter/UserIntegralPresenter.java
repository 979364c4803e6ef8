/*
 * Loads the user's points list and profile for UserIntegralActivity through two injected use
 * cases, each executed with its own subscriber; setActivity must run first. The list subscriber
 * dismisses the loading dialog when the call ends and sets the error state. A "success" flag
 * clears that state and shows the list, while any other flag or an error sets it. Profile errors
 * are only logged.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.UserIntegralActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.IntegralList;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.IntegralListCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class UserIntegralPresenter {
    private UserIntegralActivity activity;
    private IntegralListCase integralListUseCase;
    private GetUserInfo userInfoUseCase;

    public void setActivity(UserIntegralActivity activity) {
        this.activity = activity;
    }

    @Inject
    public UserIntegralPresenter(@Named("integralList") UseCase integralListUseCase, @Named("getInfo")
            UseCase userInfoUseCase) {
        // These casts require the "integralList" and "getInfo" bindings to be IntegralListCase and
        // GetUserInfo.
        this.integralListUseCase = (IntegralListCase) integralListUseCase;
        this.userInfoUseCase = (GetUserInfo) userInfoUseCase;
    }

    public void loadIntegralList(String userId, String imei) {
        integralListUseCase.setUserId(userId);
        // The imei argument is sent as the use case's token alongside the user id. Both stay set
        // on the injected instance until the next call.
        integralListUseCase.setToken(imei);
        integralListUseCase.execute(new IntegralListSubscriber());
    }

    public void loadUserInfo() {
        userInfoUseCase.execute(new UserInfoSubscriber());
    }

    private final class IntegralListSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();
            activity.showError(true);
        }

        @Override
        public void onNext(Object o) {
            showIntegralList((IntegralList) o);
        }

        public void showIntegralList(IntegralList list) {
            if (list.getFlag().equals("success")) {
                activity.showError(false);
                activity.showIntegralList(list);
            } else {
                activity.showError(true);
            }
        }
    }

    private final class UserInfoSubscriber extends Subscriber {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            showUserInfo((UserInfo) o);
        }

        public void showUserInfo(UserInfo info) {
            // The profile is passed on unchanged, and the activity decides what to display.
            activity.showUserInfo(info);
        }
    }
}
