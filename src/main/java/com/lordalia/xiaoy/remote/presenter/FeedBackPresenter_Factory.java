/*
 * Builds FeedBackPresenter objects from two UseCase providers; get() resolves the first and then
 * the second, and passes them in that order to a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> secondInteractor;

    /**
     * Both parameters share the type Provider<UseCase>, so their order alone decides which use
     * case fills which presenter parameter; exchanging them still compiles.
     */
    public FeedBackPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> secondInteractor) {
        assert interactor != null;
        this.interactor = interactor;
        assert secondInteractor != null;
        this.secondInteractor = secondInteractor;
    }

    public FeedBackPresenter get() {
        return new FeedBackPresenter(this.interactor.get(), this.secondInteractor.get());
    }

    public static Factory<FeedBackPresenter> create(Provider<UseCase> interactor, Provider<UseCase> secondInteractor) {
        return new FeedBackPresenter_Factory(interactor, secondInteractor);
    }
}
