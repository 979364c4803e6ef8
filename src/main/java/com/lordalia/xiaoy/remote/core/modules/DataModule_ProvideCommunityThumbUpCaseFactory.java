/*
 * Produces a UseCase by handing a FlagByTargetUseCase from the injected provider to
 * InteractorModule.provideCommunityThumbUp whenever get() is called, with no caching in between.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FlagByTargetUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideCommunityThumbUpCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FlagByTargetUseCase> provider;

    public DataModule_ProvideCommunityThumbUpCaseFactory(InteractorModule module,
                                                         Provider<FlagByTargetUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideCommunityThumbUpCase(){
        // The provider is resolved on each call, so whatever scoping the provider applies decides
        // whether the module receives the same FlagByTargetUseCase each time.
        UseCase caseObj =  module.provideCommunityThumbUp(provider.get());
        // Null is not a legal result from this module method; it is reported as a
        // NullPointerException.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideCommunityThumbUpCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<FlagByTargetUseCase> communityThumbUpCaseProvider) {
      return new DataModule_ProvideCommunityThumbUpCaseFactory(module, communityThumbUpCaseProvider);
    }
}
