/*
 * Wraps InteractorModule.provideGetPlacardDetail, giving it a PlacardDetailCase from the provider
 * and returning the UseCase it builds. The provider and module are asked again on every get();
 * nothing is cached.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.PlacardDetailCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetPlacardDetailCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<PlacardDetailCase> provider;

    public DataModule_ProvideGetPlacardDetailCaseFactory(InteractorModule module,
                                                         Provider<PlacardDetailCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideGetPlacardDetailCase(){
        // The provider's result goes straight into the module call and is not retained by this
        // factory.
        UseCase caseObj =  module.provideGetPlacardDetail(provider.get());
        // Null is not accepted from this module method, so it raises a NullPointerException here.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideGetPlacardDetailCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<PlacardDetailCase> getPlacardDetailCaseProvider) {
      return new DataModule_ProvideGetPlacardDetailCaseFactory(module, getPlacardDetailCaseProvider);
    }
}
