/*
 * Gives the injection graph a UseCase made by InteractorModule.provideGameDetail from a
 * GameDetailUseCase drawn from the provider, recomputed on each get() call.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GameDetailUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGameDetailCaseFactory implements Factory {
    private final InteractorModule module;
  private final Provider<GameDetailUseCase> provider;

  public DataModule_ProvideGameDetailCaseFactory(
      InteractorModule module, Provider<GameDetailUseCase> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public UseCase provideGameDetailCase() {
    // The provider is consulted first; its GameDetailUseCase is passed straight through and not
    // kept by this factory.
    UseCase useCase = module.provideGameDetail(provider.get());
    // The module method must not return null, so a null result is raised as a NullPointerException
    // at lookup time.
    if (useCase == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return useCase;
  }

  @Override
    public Object get() {
        return this.provideGameDetailCase();
    }

    public static  Factory<UseCase> create(
              InteractorModule module, Provider<GameDetailUseCase> getGameDetailUseCaseProvider) {
      return new DataModule_ProvideGameDetailCaseFactory(module, getGameDetailUseCaseProvider);
    }
}
