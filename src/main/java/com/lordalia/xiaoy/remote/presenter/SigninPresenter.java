/*
 * Runs the sign-in action and loads the current month's sign history for SigninActivity. Each call
 * shows a loading dialog, sets its parameters on its use case, and executes it with an inner
 * subscriber that dismisses the dialog on completion or error. Every sign result goes to
 * onSignResult. History is shown only for a "success" flag and is otherwise reported as a reload
 * error. release unsubscribes both use cases.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.SigninActivity;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSign;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSignHistory;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSign;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSignHistory;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.utils.DateUtil;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class SigninPresenter {

    private SigninActivity activity;

    private GetUserSign signCase;

    private GetUserSignHistory historyCase;

    @Inject
    SigninPresenter(@Named("userSignCase") UseCase case1,@Named("userSignHistoryCase") UseCase case2) {
        this.signCase = (GetUserSign) case1;
        this.historyCase = (GetUserSignHistory) case2;
    }

    public void setActivity(SigninActivity activity) {
        this.activity = activity;
    }

    public void sign(String userId) {
        activity.showLoading("加载中...");
        signCase.setUserId(userId);
        signCase.execute(new UserSignSubscriber());
    }

    public void loadHistory() {
        activity.showLoading("加载中...");
        // The range runs from the first to the last day of the current month, as DateUtil gives
        // them.
        historyCase.setYearMonth(DateUtil.firstDayOfMonth(),DateUtil.lastDayOfMonth());
        historyCase.execute(new UserSignHistorySubscriber());
    }

    public void release() {
        signCase.unsubscribe();
        historyCase.unsubscribe();
    }

    private final class UserSignSubscriber extends Subscriber {
        public UserSignSubscriber(){}

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        /**
         * A failed sign only hides the dialog; the activity receives no error message.
         */
        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onNext(Object o) {
            handleSign((UserSign)o);
        }
        public void handleSign(UserSign type){
            activity.onSignResult(type);
        }
    }
    private final class UserSignHistorySubscriber extends Subscriber {
        public UserSignHistorySubscriber(){}

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            activity.dismissLoadingDialog();
            String message = e.getMessage();
            // only the "no network" message is shown as is, everything else becomes a server error
            String text = !"没有网络连接,请检查网络".equals(message)
                    ? "服务器异常，请稍后再试" : message;
            activity.showReloadError(text);
        }

        @Override
        public void onNext(Object o) {
            handleHistory((UserSignHistory)o);
        }
        public void handleHistory(UserSignHistory type){
            // A non-success flag shows the server's own message through the same reload error path
            // that request failures use.
            if(type.getFlag().equals("success")){
                activity.showSignHistory(type.getSignHistory());
            }else{
                activity.showReloadError(type.getMsg());
            }
        }
    }

}
