/*
 * Dagger factory making a new SigninPresenter per get() from two UseCase providers, each queried
 * once per presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninActivityPresenter_Factory implements Factory<SigninPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> interactor2;

    @Override
    public SigninPresenter get() {
        return newInstance();
    }

    public SigninActivityPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> interactor2) {
        // These asserts apply only when assertions are enabled.
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
    }

    public SigninPresenter newInstance() {
        // Both values are plain UseCase, so the constructor binds them by position; interactor is
        // first and interactor2 second, and swapping them still compiles.
        return new SigninPresenter(interactor.get(), interactor2.get());
    }

    public static Factory<SigninPresenter> create(Provider<UseCase> interactor, Provider<UseCase> interactor2) {
        return new SigninActivityPresenter_Factory(interactor, interactor2);
    }
}
