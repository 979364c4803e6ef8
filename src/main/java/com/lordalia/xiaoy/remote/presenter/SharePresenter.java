/*
 * Reports a share to the server and shows the outcome as a toast. share executes the injected use
 * case with an inner subscriber. A "success" flag shows a success toast and, when the context is a
 * LotteryActivity, reloads its lottery count; an error shows a failure toast. setContext must be
 * called first, since every toast uses that context.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.interactor.CheckFlagStatus;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class SharePresenter{
    private CheckFlagStatus shareCase;

    private Context context;

    @Inject
    public SharePresenter(@Named("shareSuccess") UseCase useCase) {
        this.shareCase = (CheckFlagStatus) useCase;
    }

    public void setContext(Context context){this.context = context;}

    public void share(){
        shareCase.execute(new ShareSubscriber());
    }

    private final class ShareSubscriber extends Subscriber {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(context,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Object o) {
            showResult((Flag)o);
        }
        public void showResult(Flag result){
            // Any flag other than "success" shows no toast at all.
            if(result.getFlag().equals("success")){
                Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
                // The draw the share earned shows only after the server has counted the share.
                if (context instanceof LotteryActivity) ((LotteryActivity) context).lotteryCountPresenter.loadLotteryCount();
            }
        }
    }
}
