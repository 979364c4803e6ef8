/*
 * Produces GameDetailPresenter instances for injection; the single UseCase provider is resolved on
 * every get() and its result is passed to a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDetailInfoPresenter_Factory implements Factory<GameDetailPresenter> {
    private final Provider<UseCase> interactor;

    /**
     * The non-null check is an assert only, which is skipped unless assertions are switched on.
     */
    public GameDetailInfoPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public GameDetailPresenter get() {
        return new GameDetailPresenter(this.interactor.get());
    }

    public static Factory<GameDetailPresenter> create(Provider<UseCase> interactor) {
        return new GameDetailInfoPresenter_Factory(interactor);
    }
}
