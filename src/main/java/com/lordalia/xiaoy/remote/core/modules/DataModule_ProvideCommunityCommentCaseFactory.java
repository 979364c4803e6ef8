/*
 * Turns a TwoIdFlagUseCase obtained from the provider into a UseCase via
 * InteractorModule.provideCommunityComment. Each get() repeats the provider lookup and the module
 * call, so the factory holds no instance of its own.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.TwoIdFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideCommunityCommentCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<TwoIdFlagUseCase> provider;

    public DataModule_ProvideCommunityCommentCaseFactory(InteractorModule module,
                                                         Provider<TwoIdFlagUseCase> provider) {
      // Assertions are off unless the JVM runs with -ea, so in normal runs nulls pass this
      // constructor unchecked.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideCommunityCommentCase(){
        UseCase caseObj =  module.provideCommunityComment(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        // Delegates so that the null check above applies to every lookup through the Factory
        // interface.
        return this.provideCommunityCommentCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<TwoIdFlagUseCase> communityCommentCaseProvider) {
      return new DataModule_ProvideCommunityCommentCaseFactory(module, communityCommentCaseProvider);
    }
}
