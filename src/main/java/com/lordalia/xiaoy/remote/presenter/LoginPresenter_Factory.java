/*
 * Supplies LoginPresenter objects built from five providers: an Android Context, a CasClientDeamo,
 * a ThreadExecutor, an ApiRepository and a PostExecutionThread. get() resolves all five in that
 * order and passes them to the presenter constructor, so each call yields a separate presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Context;

import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<Context> context;
    private final Provider<CasClientDeamo> casClient;
    /**
     * Holds the ThreadExecutor provider, which is passed as the third constructor argument.
     */
    private final Provider<ThreadExecutor> repository;
    private final Provider<ApiRepository> store;
    private final Provider<PostExecutionThread> gateway;

    /**
     * Every parameter has a distinct type, so a misordered argument list fails to compile; the
     * asserts catch null providers only when assertions are enabled.
     */
    public LoginPresenter_Factory(Provider<Context> context, Provider<CasClientDeamo> casClient, Provider<ThreadExecutor> repository, Provider<ApiRepository> store, Provider<PostExecutionThread> gateway) {
        assert context != null;
        this.context = context;
        assert casClient != null;
        this.casClient = casClient;
        assert repository != null;
        this.repository = repository;
        assert store != null;
        this.store = store;
        assert gateway != null;
        this.gateway = gateway;
    }

    public LoginPresenter get() {
        return new LoginPresenter(this.context.get(), this.casClient.get(), this.repository.get(), this.store.get(), this.gateway.get());
    }

    public static Factory<LoginPresenter> create(Provider<Context> context, Provider<CasClientDeamo> casClient, Provider<ThreadExecutor> repository, Provider<ApiRepository> store, Provider<PostExecutionThread> gateway) {
        return new LoginPresenter_Factory(context, casClient, repository, store, gateway);
    }
}
