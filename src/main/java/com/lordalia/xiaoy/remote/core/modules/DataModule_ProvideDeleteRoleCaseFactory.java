/*
 * Supplies a UseCase by giving a UserFlagUseCase from the provider to
 * InteractorModule.provideDeleteRole on every get() call; the factory stores only the module and
 * the provider.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UserFlagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideDeleteRoleCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<UserFlagUseCase> provider;

    public DataModule_ProvideDeleteRoleCaseFactory(InteractorModule module,
                                                   Provider<UserFlagUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideDeleteRoleCase(){
        UseCase caseObj =  module.provideDeleteRole(provider.get());
        // Rejects a null module result, so a provideDeleteRole that returns null fails at lookup
        // time instead of when the UseCase is first used.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideDeleteRoleCase();
    }

    /**
     * Only wraps the constructor; the raw class is widened to Factory<UseCase> by unchecked
     * conversion.
     */
    public static  Factory<UseCase> create(
              InteractorModule module, Provider<UserFlagUseCase> deleteRoleCaseProvider) {
      return new DataModule_ProvideDeleteRoleCaseFactory(module, deleteRoleCaseProvider);
    }
}
