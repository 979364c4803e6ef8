/*
 * Provides a UseCase by passing a DefaultHeadImgUseCase from the provider to
 * InteractorModule.provideGetDefaultHeadImg whenever get() runs; the factory keeps no result of
 * its own.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.DefaultHeadImgUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetDefaultHeadImgCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<DefaultHeadImgUseCase> provider;

    public DataModule_ProvideGetDefaultHeadImgCaseFactory(InteractorModule module,
                                                          Provider<DefaultHeadImgUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideGetDefaultHeadImgCase(){
        // Each call resolves the provider again, so whether the module sees a fresh
        // DefaultHeadImgUseCase depends on that provider's scoping.
        UseCase caseObj =  module.provideGetDefaultHeadImg(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        // Returns Object because Factory is implemented without a type argument; the value is the
        // UseCase from the method above.
        return this.provideGetDefaultHeadImgCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<DefaultHeadImgUseCase> getDefaultHeadImgCaseProvider) {
      return new DataModule_ProvideGetDefaultHeadImgCaseFactory(module, getDefaultHeadImgCaseProvider);
    }
}
