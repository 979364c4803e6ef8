/*
 * Dagger factory producing MyRolesPresenter from three UseCase providers; each get() queries all
 * three once, in field order, and constructs a fresh presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRolesActivityPresenter_Factory implements Factory<MyRolesPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> interactor2;
    private final Provider<UseCase> interactor3;

    @Override
    public MyRolesPresenter get() {
        return newInstance();
    }

    public MyRolesActivityPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> interactor2, Provider<UseCase> interactor3) {
        // Each assert guards one provider, but only when assertions are enabled.
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
        assert interactor3 != null;
        this.interactor3 = interactor3;
    }

    public MyRolesPresenter newInstance() {
        // All three arguments are plain UseCase, so order alone matches them to the
        // MyRolesPresenter constructor; for example, swapping interactor2 and interactor3 would
        // still compile.
        return new MyRolesPresenter(this.interactor.get(), this.interactor2.get(), this.interactor3.get());
    }

    public static Factory<MyRolesPresenter> create(Provider<UseCase> interactor, Provider<UseCase> interactor2, Provider<UseCase> interactor3) {
        return new MyRolesActivityPresenter_Factory(interactor, interactor2, interactor3);
    }
}
