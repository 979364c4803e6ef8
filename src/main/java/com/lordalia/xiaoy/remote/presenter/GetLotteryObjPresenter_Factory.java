/*
 * Creates LotteryPresenter instances for dependency injection by resolving one UseCase provider
 * per get() and passing the result to the presenter constructor.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLotteryObjPresenter_Factory implements Factory<LotteryPresenter> {
    private final Provider<UseCase> interactor;

    /**
     * The provider is stored here, not resolved, so no UseCase is obtained until get() runs.
     */
    public GetLotteryObjPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public LotteryPresenter get() {
        return new LotteryPresenter(this.interactor.get());
    }

    public static Factory<LotteryPresenter> create(Provider<UseCase> interactor) {
        return new GetLotteryObjPresenter_Factory(interactor);
    }
}
