/*
 * Dagger factory holding one UseCase provider that feeds each ShareContentPresenter it constructs.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces ShareContentPresenter, not SharePresenter. Each get() builds a new one.
 */
public final class SharePresenter_Factory implements Factory<ShareContentPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public ShareContentPresenter get() {
        return newInstance();
    }

    public SharePresenter_Factory(Provider<UseCase> interactor) {
        // Checked only when assertions are enabled.
        assert interactor != null;
        this.interactor = interactor;
    }

    public ShareContentPresenter newInstance() {
        // The provider is called once per get(), so the UseCase each presenter receives depends on
        // that provider's binding, not on this factory.
        return new ShareContentPresenter(interactor.get());
    }

    public static Factory<ShareContentPresenter> create(Provider<UseCase> interactor) {
        return new SharePresenter_Factory(interactor);
    }
}
