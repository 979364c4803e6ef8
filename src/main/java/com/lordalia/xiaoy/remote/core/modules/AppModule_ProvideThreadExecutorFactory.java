/*
 * Each get pulls a JobExecutor and passes it to AppModule.provideThreadExecutor, which yields the
 * ThreadExecutor the graph injects wherever that interface is asked for.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the ThreadExecutor from AppModule.provideThreadExecutor, fed with a JobExecutor.
 */
public final class AppModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
    private final AppModule module;
    private final Provider<JobExecutor> provider;

    public AppModule_ProvideThreadExecutorFactory(AppModule module, Provider<JobExecutor> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ThreadExecutor get() {
        // Nothing is cached in this class: every call asks the provider and the module again, so
        // any single shared executor must come from their scoping.
        ThreadExecutor value = module.provideThreadExecutor(provider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<ThreadExecutor> create(AppModule module, Provider<JobExecutor> provider) {
        return new AppModule_ProvideThreadExecutorFactory(module, provider);
    }
}
