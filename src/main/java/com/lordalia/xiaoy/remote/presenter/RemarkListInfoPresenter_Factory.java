/*
 * Dagger factory that yields a new RemarkPresenter on every get(), built from whatever its single
 * UseCase provider returns.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemarkListInfoPresenter_Factory implements Factory<RemarkPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public RemarkPresenter get() {
        return newInstance();
    }

    public RemarkListInfoPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public RemarkPresenter newInstance() {
        // The provider is asked once per presenter, so its scope decides whether presenters share
        // a UseCase.
        return new RemarkPresenter(interactor.get());
    }

    public static Factory<RemarkPresenter> create(Provider<UseCase> interactor) {
        return new RemarkListInfoPresenter_Factory(interactor);
    }
}
