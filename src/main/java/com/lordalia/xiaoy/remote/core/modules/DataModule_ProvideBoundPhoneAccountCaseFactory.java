/*
 * Hands a FlagMapUseCase from the provider to InteractorModule.provideBoundPhoneAccount and
 * returns the resulting UseCase, repeating both steps on each get() call.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FlagMapUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideBoundPhoneAccountCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FlagMapUseCase> provider;

    public DataModule_ProvideBoundPhoneAccountCaseFactory(InteractorModule module,
                                                          Provider<FlagMapUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideBoundPhoneAccountCase(){
        // provider.get() runs before the module method, so a failure inside the provider surfaces
        // here before the module is reached.
        UseCase caseObj =  module.provideBoundPhoneAccount(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        // get() returns Object because the class implements raw Factory; callers receive the
        // UseCase and must cast it themselves.
        return this.provideBoundPhoneAccountCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<FlagMapUseCase> boundPhoneAccountCaseProvider) {
      return new DataModule_ProvideBoundPhoneAccountCaseFactory(module, boundPhoneAccountCaseProvider);
    }
}
