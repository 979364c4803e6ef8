/*
 * Creates ConfirmLotteryPresenter objects for dependency injection, resolving the held UseCase
 * provider once for each new presenter built in get().
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmLotteryPresenter_Factory implements Factory<ConfirmLotteryPresenter> {
    private final Provider<UseCase> interactor;

    public ConfirmLotteryPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public ConfirmLotteryPresenter get() {
        return new ConfirmLotteryPresenter(this.interactor.get());
    }

    /**
     * Static form of the constructor; returning the Factory type ties callers to the interface
     * rather than to this class.
     */
    public static Factory<ConfirmLotteryPresenter> create(Provider<UseCase> interactor) {
        return new ConfirmLotteryPresenter_Factory(interactor);
    }
}
