/*
 * Supplies a PayActivity with its PayPresenter. injectMembers runs the BaseActivity injector on
 * the instance first, then assigns a presenter from the provider, so base-class fields are set
 * before the subclass field. A null instance is rejected with NullPointerException.
 */
package com.lordalia.xiaoy.remote.activity;

import dagger.MembersInjector;

import com.lordalia.xiaoy.remote.presenter.PayPresenter;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {

    private final MembersInjector<BaseActivity> parentInjector;

    private final Provider<PayPresenter> presenterProvider;

    public PayActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector,Provider<PayPresenter> presenterProvider) {

        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail later, during injection.
        assert parentInjector != null;

        this.parentInjector = parentInjector;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(PayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.presenter= presenterProvider.get();
    }

    public static MembersInjector<PayActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<PayPresenter> presenterProvider) {
        return new PayActivity_MembersInjector(parentInjector,presenterProvider);
    }
}
