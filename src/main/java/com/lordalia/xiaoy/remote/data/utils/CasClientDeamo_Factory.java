/*
 * Dagger factory that builds a CasClientDeamo from an injected Context provider.
 */
package com.lordalia.xiaoy.remote.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasClientDeamo_Factory implements Factory {
    private final Provider<Context> contextProvider;

    /**
     * The assert runs only when assertions are enabled, so a null provider may otherwise fail
     * later in newInstance.
     */
    public CasClientDeamo_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Asks the provider for a Context on every call and returns a new object each time.
     */
    public CasClientDeamo newInstance() {
        return new CasClientDeamo(contextProvider.get());
    }

    public static Factory<CasClientDeamo> create(Provider<Context> contextProvider) {
        return new CasClientDeamo_Factory(contextProvider);
    }
}
