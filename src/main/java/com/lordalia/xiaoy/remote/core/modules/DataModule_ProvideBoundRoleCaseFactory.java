/*
 * Produces a UseCase by feeding a TwoKeyFlagUseCase from the injected provider into
 * InteractorModule.provideBoundRole each time get() runs; results are not kept between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.TwoKeyFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideBoundRoleCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<TwoKeyFlagUseCase> provider;

    public DataModule_ProvideBoundRoleCaseFactory(InteractorModule module,
                                                  Provider<TwoKeyFlagUseCase> provider) {
      // With assertions disabled, which is the JVM default, these checks are skipped and a null
      // argument is only noticed when get() dereferences it.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideBoundRoleCase(){
        UseCase caseObj =  module.provideBoundRole(provider.get());
        // A null from provideBoundRole raises a NullPointerException here, so no caller of get()
        // receives a null UseCase.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideBoundRoleCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<TwoKeyFlagUseCase> boundRoleCaseProvider) {
      return new DataModule_ProvideBoundRoleCaseFactory(module, boundRoleCaseProvider);
    }
}
