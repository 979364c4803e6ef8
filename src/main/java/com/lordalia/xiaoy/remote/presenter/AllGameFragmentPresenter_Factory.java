/*
 * Builds AllGamePresenter objects from four providers: two UseCase providers, a ThreadExecutor
 * provider and a PostExecutionThread provider. Each get() resolves all four in declaration order
 * and hands them to the presenter constructor, so every call produces a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllGameFragmentPresenter_Factory implements Factory<AllGamePresenter> {
    private final Provider<UseCase> interactor;
    /**
     * Both interactor fields have the type Provider<UseCase>, so only their position tells them
     * apart; swapping the first two constructor arguments compiles, but each use case then reaches
     * the other presenter parameter.
     */
    private final Provider<UseCase> secondInteractor;
    private final Provider<ThreadExecutor> repository;
    private final Provider<PostExecutionThread> gateway;

    public AllGameFragmentPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> secondInteractor, Provider<ThreadExecutor> repository, Provider<PostExecutionThread> gateway) {
        assert interactor != null;
        this.interactor = interactor;
        assert secondInteractor != null;
        this.secondInteractor = secondInteractor;
        assert repository != null;
        this.repository = repository;
        assert gateway != null;
        this.gateway = gateway;
    }

    public AllGamePresenter get() {
        return new AllGamePresenter(this.interactor.get(), this.secondInteractor.get(), this.repository.get(), this.gateway.get());
    }

    public static Factory<AllGamePresenter> create(Provider<UseCase> interactor, Provider<UseCase> secondInteractor, Provider<ThreadExecutor> repository, Provider<PostExecutionThread> gateway) {
        return new AllGameFragmentPresenter_Factory(interactor, secondInteractor, repository, gateway);
    }
}
