/*
 * Builds HeroListPresenter objects, one per get() call, each from whatever the stored UseCase
 * provider returns at that time.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRankInfoPresenter_Factory implements Factory<HeroListPresenter> {
    private final Provider<UseCase> interactor;

    public GameRankInfoPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public HeroListPresenter get() {
        return new HeroListPresenter(this.interactor.get());
    }

    /**
     * Static factory method equivalent to calling the constructor, returned as the Factory
     * interface type.
     */
    public static Factory<HeroListPresenter> create(Provider<UseCase> interactor) {
        return new GameRankInfoPresenter_Factory(interactor);
    }
}
