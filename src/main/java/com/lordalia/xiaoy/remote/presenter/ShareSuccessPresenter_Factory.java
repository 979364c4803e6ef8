/*
 * Dagger factory that produces SharePresenter, while SharePresenter_Factory produces
 * ShareContentPresenter; each get() builds a new SharePresenter from one UseCase provider.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSuccessPresenter_Factory implements Factory<SharePresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public SharePresenter get() {
        return newInstance();
    }

    public ShareSuccessPresenter_Factory(Provider<UseCase> interactor) {
        // Checked only when assertions are enabled; otherwise a null provider fails at get().
        assert interactor != null;
        this.interactor = interactor;
    }

    public SharePresenter newInstance() {
        return new SharePresenter(interactor.get());
    }

    public static Factory<SharePresenter> create(Provider<UseCase> interactor) {
        return new ShareSuccessPresenter_Factory(interactor);
    }
}
