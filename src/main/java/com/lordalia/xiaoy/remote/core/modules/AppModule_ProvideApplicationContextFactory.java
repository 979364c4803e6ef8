/*
 * Each get asks the module again; the factory caches nothing, and create is the same as calling
 * the constructor.
 */
package com.lordalia.xiaoy.remote.core.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the Context from AppModule.provideContext.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context value = module.provideContext();
        // A null from provideContext becomes a NullPointerException here instead of a null handed
        // on to the graph.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }
}
