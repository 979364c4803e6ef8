/*
 * Provides a UseCase built by InteractorModule.provideCommunityList from a CommunityListUseCase
 * taken from the provider; both are consulted on each get() call.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.CommunityListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideCommunityListCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<CommunityListUseCase> provider;

    public DataModule_ProvideCommunityListCaseFactory(InteractorModule module,
                                                      Provider<CommunityListUseCase> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideCommunityListCase(){
        // The provider is asked first and its result passed straight in; this factory never
        // inspects or stores the CommunityListUseCase.
        UseCase caseObj =  module.provideCommunityList(provider.get());
        // A null from the module would otherwise reach whoever called get(), so it is turned into
        // a NullPointerException here.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideCommunityListCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<CommunityListUseCase> communityListCaseProvider) {
      return new DataModule_ProvideCommunityListCaseFactory(module, communityListCaseProvider);
    }
}
