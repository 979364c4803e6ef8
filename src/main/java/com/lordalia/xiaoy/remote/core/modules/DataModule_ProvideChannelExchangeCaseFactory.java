/*
 * Wraps InteractorModule.provideChannelExchange so the injection graph can obtain a UseCase from a
 * ChannelExchangeGiftUseCase supplied by the provider. The module is called afresh on every get();
 * any reuse of instances depends on the module and the provider.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.ChannelExchangeGiftUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideChannelExchangeCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<ChannelExchangeGiftUseCase> provider;

    public DataModule_ProvideChannelExchangeCaseFactory(InteractorModule module,
                                                        Provider<ChannelExchangeGiftUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideChannelExchangeCase(){
        UseCase caseObj =  module.provideChannelExchange(provider.get());
        // Null is rejected here with a NullPointerException, so callers of get() can rely on a
        // non-null UseCase.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideChannelExchangeCase();
    }

    /**
     * Only calls the constructor; the raw class is returned as Factory<UseCase> through an
     * unchecked conversion.
     */
    public static  Factory<UseCase> create(
              InteractorModule module, Provider<ChannelExchangeGiftUseCase> channelExchangeCaseProvider) {
      return new DataModule_ProvideChannelExchangeCaseFactory(module, channelExchangeCaseProvider);
    }
}
