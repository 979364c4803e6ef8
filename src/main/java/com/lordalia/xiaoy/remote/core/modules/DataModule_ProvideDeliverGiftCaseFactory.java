/*
 * Produces a UseCase<String> by passing an AccountLoginUseCase from the provider to
 * InteractorModule.provideDeliverGift, repeating the lookup and call on every get(); nothing is
 * cached.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.AccountLoginUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideDeliverGiftCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<AccountLoginUseCase> provider;

    public DataModule_ProvideDeliverGiftCaseFactory(InteractorModule module,
                                                    Provider<AccountLoginUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  /**
   * The typed UseCase<String> here matches the Factory<UseCase<String>> declared by create(), yet
   * get() still hands it back as plain Object.
   */
  public UseCase<String> provideDeliverGiftCase(){
        UseCase<String> caseObj =  module.provideDeliverGift(provider.get());
        // A null result becomes a NullPointerException so no consumer receives a null UseCase.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideDeliverGiftCase();
    }

    public static  Factory<UseCase<String>> create(
              InteractorModule module, Provider<AccountLoginUseCase> deliverGiftCaseProvider) {
      return new DataModule_ProvideDeliverGiftCaseFactory(module, deliverGiftCaseProvider);
    }
}
