/*
 * Wraps InteractorModule.provideConfirmLottery, passing it a FlagByQueryUseCase from the provider
 * and returning the UseCase it builds. The lookup and module call repeat on each get(), and a null
 * result ends in a NullPointerException.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FlagByQueryUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideConfirmLotteryCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FlagByQueryUseCase> provider;

    public DataModule_ProvideConfirmLotteryCaseFactory(InteractorModule module,
                                                       Provider<FlagByQueryUseCase> provider) {
      // These checks disappear when assertions are disabled, leaving a null argument to fail only
      // on first use.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideConfirmLotteryCase(){
        UseCase caseObj =  module.provideConfirmLottery(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        // Object is the return type because the class implements Factory without a type argument.
        return this.provideConfirmLotteryCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<FlagByQueryUseCase> confirmLotteryCaseProvider) {
      return new DataModule_ProvideConfirmLotteryCaseFactory(module, confirmLotteryCaseProvider);
    }
}
