/*
 * Supplies a UseCase<String> by passing a StringKeyUseCase from the provider to
 * InteractorModule.provideCheckAppUpate, once per get() call and without caching.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.StringKeyUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideCheckAppUpateCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<StringKeyUseCase> provider;

    public DataModule_ProvideCheckAppUpateCaseFactory(InteractorModule module,
                                                      Provider<StringKeyUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  /**
   * This method returns the parameterized UseCase<String>, matching the Factory<UseCase<String>>
   * that create() declares, although get() still returns Object.
   */
  public UseCase<String> provideCheckAppUpdateCase(){
        UseCase<String> caseObj =  module.provideCheckAppUpate(provider.get());
        // A null module result becomes a NullPointerException at this point.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideCheckAppUpdateCase();
    }

    public static Factory<UseCase<String>> create(
              InteractorModule module, Provider<StringKeyUseCase> checkAppUpdateCaseProvider) {
      return new DataModule_ProvideCheckAppUpateCaseFactory(module, checkAppUpdateCaseProvider);
    }
}
