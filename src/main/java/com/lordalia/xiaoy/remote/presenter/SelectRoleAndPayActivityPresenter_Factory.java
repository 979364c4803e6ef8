package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces SelectRoleAndPayPresenter. Each get() calls all three providers and builds a new presenter.
 */
public final class SelectRoleAndPayActivityPresenter_Factory implements Factory<SelectRoleAndPayPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> interactor2;
    private final Provider<UseCase> interactor3;

    @Override
    public SelectRoleAndPayPresenter get() {
        return newInstance();
    }

    public SelectRoleAndPayActivityPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> interactor2, Provider<UseCase> interactor3) {
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
        assert interactor3 != null;
        this.interactor3 = interactor3;
    }

    public SelectRoleAndPayPresenter newInstance() {
        // All three are plain UseCase, so the order here must match the SelectRoleAndPayPresenter constructor.
        // A swap still compiles.
        return new SelectRoleAndPayPresenter(interactor.get(), interactor2.get(), interactor3.get());
    }

    public static Factory<SelectRoleAndPayPresenter> create(Provider<UseCase> interactor, Provider<UseCase> interactor2, Provider<UseCase> interactor3) {
        return new SelectRoleAndPayActivityPresenter_Factory(interactor, interactor2, interactor3);
    }
}
