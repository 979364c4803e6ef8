/*
 * Dagger factory that builds a new LotteryCountPresenter on every get(), passing it whatever the
 * single UseCase provider returns at that moment.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryCountPresenter_Factory implements Factory<LotteryCountPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public LotteryCountPresenter get() {
        return newInstance();
    }

    public LotteryCountPresenter_Factory(Provider<UseCase> interactor) {
        // The assert is checked only when Java assertions are enabled; otherwise a null provider
        // is accepted and get() later throws NullPointerException.
        assert interactor != null;
        this.interactor = interactor;
    }

    public LotteryCountPresenter newInstance() {
        return new LotteryCountPresenter(interactor.get());
    }

    public static Factory<LotteryCountPresenter> create(Provider<UseCase> interactor) {
        return new LotteryCountPresenter_Factory(interactor);
    }
}
