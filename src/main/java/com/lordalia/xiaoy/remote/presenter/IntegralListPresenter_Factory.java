/*
 * Builds UserIntegralPresenter instances from two UseCase providers, resolving both in field order
 * on every get() and passing them by position to a newly created presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralListPresenter_Factory implements Factory<UserIntegralPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> secondInteractor;

    /**
     * Both parameters are typed Provider<UseCase>, so only their order links each to its presenter
     * parameter, and the compiler does not detect a swap.
     */
    public IntegralListPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> secondInteractor) {
        assert interactor != null;
        this.interactor = interactor;
        assert secondInteractor != null;
        this.secondInteractor = secondInteractor;
    }

    public UserIntegralPresenter get() {
        return new UserIntegralPresenter(this.interactor.get(), this.secondInteractor.get());
    }

    public static Factory<UserIntegralPresenter> create(Provider<UseCase> interactor, Provider<UseCase> secondInteractor) {
        return new IntegralListPresenter_Factory(interactor, secondInteractor);
    }
}
