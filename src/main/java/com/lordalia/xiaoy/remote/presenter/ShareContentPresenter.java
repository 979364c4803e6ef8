/*
 * Requests the share content for the lottery screen and hands a successful result to the
 * LotteryActivity set through setView, which must be set before the answer arrives.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.share.ShareObj;
import com.lordalia.xiaoy.remote.domain.interactor.GetShareObj;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.utils.Logger;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

/**
 * 请求分享数据表 presenter
 */
public class ShareContentPresenter {

    private GetShareObj shareObjCase;

    private LotteryActivity view;

    public void setView(LotteryActivity view) {
        this.view = view;
    }

    @Inject
    public ShareContentPresenter(@Named("shareObj") UseCase shareObjCase) {
        // The named binding must be a GetShareObj, or construction throws ClassCastException.
        this.shareObjCase = (GetShareObj) shareObjCase;
    }

    /**
     * 加载分享数据
     */
    public void loadShareObj() {
        Logger.getInstance().log("getShareObj");
        // Shows no loading dialog itself, yet both completion and error dismiss one.
        shareObjCase.execute(new ShareObjSubscriber());
    }

    final class ShareObjSubscriber extends Subscriber {
        public void showShareObj(ShareObj shareObj) {
            // Results with any other flag are dropped without feedback.
            if (shareObj.getFlag().equals("success")) {
                view.showShare(shareObj);
            }
        }

        @Override
        public void onCompleted() {
            view.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged and only close the dialog.
            LogHelper.error(e.getMessage());
            view.dismissLoadingDialog();
        }

        @Override
        public void onNext(Object o) {
            showShareObj((ShareObj) o);
        }
    }
}
