/*
 * Each get takes a CommonParams from its provider and passes it to AppModule.provideNetService,
 * returning the CommonParamsProvider built from it; whether that instance is shared depends on the
 * provider and the module, not on this class.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.data.net.CommonParams;
import com.lordalia.xiaoy.remote.data.net.CommonParamsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the CommonParamsProvider from AppModule.provideNetService, fed with a CommonParams.
 */
public final class AppModule_ProvideHeaderWrapperFactory implements Factory<CommonParamsProvider> {
    private final AppModule module;
    private final Provider<CommonParams> provider;

    public AppModule_ProvideHeaderWrapperFactory(AppModule module, Provider<CommonParams> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public CommonParamsProvider get() {
        // The dependency is pulled before the module call, so a failure in the CommonParams
        // provider surfaces here first.
        CommonParamsProvider value = module.provideNetService(provider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<CommonParamsProvider> create(AppModule module, Provider<CommonParams> provider) {
        return new AppModule_ProvideHeaderWrapperFactory(module, provider);
    }
}
