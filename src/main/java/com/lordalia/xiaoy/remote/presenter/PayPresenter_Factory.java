/*
 * Dagger factory producing a new PayPresenter per get(), querying both UseCase providers once
 * each.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> interactor2;

    @Override
    public PayPresenter get() {
        return newInstance();
    }

    public PayPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> interactor2) {
        // These asserts take effect only with assertions enabled.
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
    }

    public PayPresenter newInstance() {
        // The two arguments have the same type, so the constructor matches them by position only;
        // interactor goes first and interactor2 second, and a swap would still compile.
        return new PayPresenter(interactor.get(), interactor2.get());
    }

    public static Factory<PayPresenter> create(Provider<UseCase> interactor, Provider<UseCase> interactor2) {
        return new PayPresenter_Factory(interactor, interactor2);
    }
}
