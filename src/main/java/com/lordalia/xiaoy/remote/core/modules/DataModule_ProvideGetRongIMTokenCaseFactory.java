/*
 * Supplies a UseCase by handing a GetRongIMToken from the provider to
 * InteractorModule.provideGetRongIMToken whenever get() is called; both are consulted afresh each
 * time.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetRongIMToken;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetRongIMTokenCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetRongIMToken> provider;

    public DataModule_ProvideGetRongIMTokenCaseFactory(InteractorModule module,
                                                       Provider<GetRongIMToken> provider) {
      // With assertions disabled these checks do nothing, and a null module or provider fails on
      // the first get() instead.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideGetRongIMTokenCase(){
        UseCase useCase =  module.provideGetRongIMToken(provider.get());
        // A null result is raised as a NullPointerException so no caller of get() receives a null
        // UseCase.
        if (useCase == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    @Override
    public Object get() {
        return this.provideGetRongIMTokenCase();
    }

    public static Factory<UseCase> create(
              InteractorModule module, Provider<GetRongIMToken> getRongIMTokenProvider) {
      return new DataModule_ProvideGetRongIMTokenCaseFactory(module, getRongIMTokenProvider);
    }
}
