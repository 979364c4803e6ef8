/*
 * Builds a UseCase by passing a RecommendsCase from the provider to
 * InteractorModule.provideGetRecommends on each get() call. The fields are only assigned in the
 * constructor and then read by provideGetRecommendsCase.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.RecommendsCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetRecommendsCaseFactory implements Factory {
    private InteractorModule module;
    private Provider<RecommendsCase> provider;

    public DataModule_ProvideGetRecommendsCaseFactory(InteractorModule module, Provider<RecommendsCase> provider) {
      // These asserts are skipped unless assertions are enabled at runtime.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideGetRecommendsCase(){
        UseCase caseObj =  module.provideGetRecommends(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideGetRecommendsCase();
    }

    /**
     * Only calls the constructor; the raw class is returned as Factory<UseCase> through an
     * unchecked conversion.
     */
    public static Factory<UseCase> create(InteractorModule module, Provider<RecommendsCase> recommendsCaseProvider) {
      return new DataModule_ProvideGetRecommendsCaseFactory(module, recommendsCaseProvider);
    }
}
