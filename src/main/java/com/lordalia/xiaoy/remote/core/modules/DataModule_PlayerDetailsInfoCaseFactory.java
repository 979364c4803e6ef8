/*
 * Builds a UseCase for the injection graph by passing a GetPlayerDetails taken from the provider
 * to InteractorModule.providePlayerDetailsInfoCase. Nothing is cached, so every get() asks the
 * provider and the module again.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetPlayerDetails;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_PlayerDetailsInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetPlayerDetails> provider;

    public DataModule_PlayerDetailsInfoCaseFactory(InteractorModule module,
                                                   Provider<GetPlayerDetails> provider) {
      // These asserts only run when the JVM has assertions enabled; otherwise a null module or
      // provider is stored and fails with a NullPointerException on the first get().
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase providePlayerDetailsInfoCase(){
        UseCase caseObj =  module.providePlayerDetailsInfoCase(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.providePlayerDetailsInfoCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<GetPlayerDetails> friendInfoCaseProvider) {
      return new DataModule_PlayerDetailsInfoCaseFactory(module, friendInfoCaseProvider);
    }
}
