/*
 * Takes a page of feedback history for FeedBackPresenter, prepends successful results to its
 * shared list and shows any error through its view.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBackList;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class LoadFeedBackSubscriber extends Subscriber {
    final FeedBackPresenter presenter;

    LoadFeedBackSubscriber(FeedBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.error("onErrorRun", e + "");

        // Checks in this order: unreachable network, then a NetworkConnectionException by name,
        // then an unknown-error message.
        if (FeedBackPresenter.isNetworkError(e)) {
            presenter.view.showErrorMessage("网络连接失败，请重试");
        } else if (FeedBackPresenter.isNoNetwork(e)) {
            presenter.view.showErrorMessage("无网络连接,请检查网络");

        } else {
            presenter.view.showErrorMessage("未知错误，请重试");
        }
    }

    @Override
    public void onNext(Object o) {
        handleFeedBackList((FeedBackList) o);
    }

    public void handleFeedBackList(FeedBackList feedBackList) {
        if (feedBackList.flag.equals("success")) {
            if (feedBackList.data.size()>0){
            // The page is inserted at index 0, so the loaded messages sit above everything already
            // held.
            presenter.feedBacks.addAll(0, feedBackList.data);
            // This uses the response's size field, not data.size(). With size 7, hasMore turns
            // false.
            if (feedBackList.size < 10) {
                presenter.hasMore = false;
            }
        }
            // The view receives the whole list and the count just added, which is 0 for an empty
            // page.
            presenter.view.showFeedbacks(presenter.feedBacks, feedBackList.data.size());
        } else {
            presenter.view.showToast("服务器异常");
        }
    }
}
