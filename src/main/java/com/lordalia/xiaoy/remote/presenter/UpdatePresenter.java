/*
 * Checks for an app update and shows the outcome in a DownloadView through UpdateSubscriber.
 * checkUpdate cancels any earlier check, sets the use case key, and keeps the new subscriber as
 * the subscription so that detach can cancel it. attachView must run first, since it sets both the
 * view and the Gson instance the subscriber uses to parse the reply. The static helpers classify
 * errors by exception type and message text.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.interactor.StringKeyUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.view.DownloadView;

import java.net.ConnectException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;

public class UpdatePresenter {

    UseCase<String> updateCase;

    DownloadView view;

    Gson gson = null;

    private Subscription subscription;
    private String cachedText = null;

    @Inject
    public UpdatePresenter(@Named("checkAppUpate")UseCase<String> updateCase) {
        this.updateCase = updateCase;
    }

    public void attachView(DownloadView view) {
        this.view = view;
        gson = new Gson();
    }

    public void checkUpdate(boolean isShowLoading){
        LogHelper.error("checkUpdate-->" + isShowLoading);
        if (subscription != null) subscription.unsubscribe();

        Yremote2Application.from(view.getContext());
        UpdateSubscriber updateSubscriber = new UpdateSubscriber(this);
        subscription = updateSubscriber;
        ((StringKeyUseCase)updateCase).setKey("100");
        updateCase.execute(updateSubscriber);
    }

    public void detach() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }

    static boolean isNetworkUnreachable(Throwable e) {
        if (!(e instanceof ConnectException)) return false;
        return ((ConnectException) e).getMessage().contains("Network is unreachable");
    }

    /**
     * Matches on message text alone, so it applies to any exception type; a null message gives
     * false.
     */
    static boolean isNoAddressError(Throwable e) {
        return e.getMessage() != null && e.getMessage().contains("No address associated with hostname");
    }
}
