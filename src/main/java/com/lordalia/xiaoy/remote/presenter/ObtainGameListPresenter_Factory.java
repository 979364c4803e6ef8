/*
 * Dagger factory returning a new GameListPresenter for every get(), each built with the
 * UseCase<String> that the provider gives at that time.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObtainGameListPresenter_Factory implements Factory<GameListPresenter> {
    /**
     * The provider is typed UseCase<String>, so the compiler rejects a Provider<UseCase> that
     * lacks the String argument.
     */
    private final Provider<UseCase<String>> interactor;

    @Override
    public GameListPresenter get() {
        return newInstance();
    }

    public ObtainGameListPresenter_Factory(Provider<UseCase<String>> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public GameListPresenter newInstance() {
        return new GameListPresenter(interactor.get());
    }

    public static Factory<GameListPresenter> create(Provider<UseCase<String>> interactor) {
        return new ObtainGameListPresenter_Factory(interactor);
    }
}
