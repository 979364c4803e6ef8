/*
 * Gives a PlacardDetailActivity its PlacardDetailPresenter. The BaseActivity injector runs on the
 * instance before the presenter field is filled from the provider, and a null instance is rejected
 * with NullPointerException. create is a static factory that wraps the constructor.
 */
package com.lordalia.xiaoy.remote.activity;

import dagger.MembersInjector;

import com.lordalia.xiaoy.remote.presenter.PlacardDetailPresenter;

import javax.inject.Provider;

public final class PlacardDetailActivity_MembersInjector implements MembersInjector<PlacardDetailActivity> {
    private final MembersInjector<BaseActivity> parentInjector;

    private final Provider<PlacardDetailPresenter> presenterProvider;
    public  PlacardDetailActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector,Provider<PlacardDetailPresenter> presenterProvider) {

        // The asserts are active only when assertions are enabled; without them, null arguments
        // are stored and surface only when injection runs.
        assert parentInjector != null;

        this.parentInjector = parentInjector;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }
    @Override
    public void injectMembers(PlacardDetailActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(PlacardDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PlacardDetailActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<PlacardDetailPresenter> presenterProvider) {
        return new PlacardDetailActivity_MembersInjector(parentInjector,presenterProvider);
    }
}
