/*
 * Dagger factory for LotteryInfoPresenter that holds two UseCase providers and calls each once per
 * presenter built.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces LotteryInfoPresenter, and each get() builds a new instance.
 */
public final class LotteryListPresenter_Factory implements Factory<LotteryInfoPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> interactor2;

    @Override
    public LotteryInfoPresenter get() {
        return newInstance();
    }

    public LotteryListPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> interactor2) {
        // These asserts act only when assertions are enabled.
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
    }

    public LotteryInfoPresenter newInstance() {
        // Both providers have the type UseCase, so only position links them to the presenter
        // constructor's parameters; swapping the two arguments here still compiles.
        return new LotteryInfoPresenter(interactor.get(), interactor2.get());
    }

    public static Factory<LotteryInfoPresenter> create(Provider<UseCase> interactor, Provider<UseCase> interactor2) {
        return new LotteryListPresenter_Factory(interactor, interactor2);
    }
}
