/*
 * Each get takes an AndroidSchedulerProvider, whose getScheduler is the Android main thread, and
 * lets the module turn it into the PostExecutionThread; the factory only forwards, and rejects a
 * null result.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.AndroidSchedulerProvider;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the PostExecutionThread from AppModule.providePostExecutionThread, fed with a AndroidSchedulerProvider.
 */
public final class AppModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
    private final AppModule module;
    private final Provider<AndroidSchedulerProvider> provider;

    public AppModule_ProvidePostExecutionThreadFactory(AppModule module, Provider<AndroidSchedulerProvider> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PostExecutionThread get() {
        // The provider is queried on each call, so nothing is cached here; whoever holds this
        // factory gets whatever instances the provider and the module return.
        PostExecutionThread value = module.providePostExecutionThread(provider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<PostExecutionThread> create(AppModule module, Provider<AndroidSchedulerProvider> provider) {
        return new AppModule_ProvidePostExecutionThreadFactory(module, provider);
    }
}
