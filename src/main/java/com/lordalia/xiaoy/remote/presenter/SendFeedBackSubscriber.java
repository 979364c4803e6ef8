/*
 * Settles the local feedback entry that FeedBackPresenter.sendFeedBack created, finding it by the
 * request UUID. It sets status 0 on a success response and 1 on a failure response or error, then
 * refreshes the view.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBack;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

import rx.Subscriber;

class SendFeedBackSubscriber extends Subscriber {
    final UUID requestId;
    final FeedBackPresenter presenter;

    final Yremote2Application application;

    SendFeedBackSubscriber(FeedBackPresenter presenter, UUID requestId, Yremote2Application application) {
        this.presenter = presenter;
        this.requestId = requestId;
        this.application = application;
    }

    @Override
    public void onCompleted() {
        // The success event is logged on completion, whatever handleResponse found in the
        // response.
        MobclickAgent.onEvent(presenter.view.getContext(), EventNames.sendFeedbackSuccess);
    }

    @Override
    public void onError(Throwable e) {
        // Any error other than an unreachable network shows the no-connection toast.
        if (FeedBackPresenter.isNetworkError(e)) {
            presenter.view.showToast("网络连接失败，请重试");
        } else {
            presenter.view.showToast("没有网络连接,请检查网络");
        }

        // On failure the matching entry is set to status 1 and the content is refreshed.
        for (FeedBack feedBack : presenter.feedBacks
        ) {
            // sendFeedBack stored the UUID via toString(), so comparing toString() forms finds the
            // same entry.
            if (feedBack.uuid.equals(requestId.toString())) {
                feedBack.status = 1;
            }
        }
        presenter.view.refreshContent();
    }

    @Override
    public void onNext(Object o) {
        handleResponse((String) o);
    }

    public void handleResponse(String flag) {
        for (FeedBack feedBack : presenter.feedBacks
        ) {
            if (feedBack.uuid.equals(requestId.toString())) {
                // Substring test: a response containing "success" anywhere marks the entry as
                // sent.
                if (flag.contains("success")) {
                    feedBack.status = 0;
                    // This logs a separate literal-named event, in addition to the one in
                    // onCompleted.
                    MobclickAgent.onEvent(application.getApplicationContext(), "event_feedback_success");
                } else {
                    feedBack.status = 1;
                }
            }
        }
        // The refresh runs even when no entry matched, for example after the list changed.
        presenter.view.refreshContent();
    }
}
