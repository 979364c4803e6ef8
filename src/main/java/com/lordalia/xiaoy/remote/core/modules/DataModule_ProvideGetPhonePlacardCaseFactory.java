/*
 * Supplies a UseCase by passing a PlacardCase from the provider to
 * InteractorModule.provideGetPhonePlacard on each get() call. The fields are set once in the
 * constructor and only read afterwards.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.PlacardCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetPhonePlacardCaseFactory implements Factory {
    private InteractorModule module;
    private Provider<PlacardCase> provider;

    public DataModule_ProvideGetPhonePlacardCaseFactory(InteractorModule module, Provider<PlacardCase> provider) {
      // Active only with assertions enabled; otherwise a null argument first fails inside
      // provideGetPhonePlacardCase.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideGetPhonePlacardCase(){
        UseCase useCase =  module.provideGetPhonePlacard(provider.get());
        // A null from the module is turned into a NullPointerException.
        if (useCase == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    @Override
    public Object get() {
        return this.provideGetPhonePlacardCase();
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<PlacardCase> placardCaseProvider) {
      return new DataModule_ProvideGetPhonePlacardCaseFactory(module, placardCaseProvider);
    }
}
