/*
 * Builds a UseCase by handing a RegisterUseCase from the provider to
 * InteractorModule.provideFeedBack each time get() is called.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.RegisterUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideFeedBackCaseFactory implements Factory {
  private final InteractorModule module;
  private final Provider<RegisterUseCase> provider;

  public DataModule_ProvideFeedBackCaseFactory(
      InteractorModule module, Provider<RegisterUseCase> provider) {
    // Effective only with assertions enabled; otherwise null arguments are accepted here and fail
    // on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public UseCase provideFeedBackCase() {
    UseCase caseObj = module.provideFeedBack(provider.get());
    if (caseObj == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return caseObj;
  }

  @Override
  public Object get() {
    return this.provideFeedBackCase();
  }

  /**
   * Static shortcut to the constructor, returned as Factory<UseCase> through an unchecked
   * conversion from the raw type.
   */
  public static Factory<UseCase> create(
      InteractorModule module, Provider<RegisterUseCase> feedBackCaseProvider) {
    return new DataModule_ProvideFeedBackCaseFactory(module, feedBackCaseProvider);
  }
}
