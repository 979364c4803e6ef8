/*
 * Supplies a UseCase<String> built by InteractorModule.provideGameList from a DefaultStringUseCase
 * taken from the provider, with both consulted on each get() and nothing cached.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.DefaultStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGameListCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<DefaultStringUseCase> provider;

    public DataModule_ProvideGameListCaseFactory(InteractorModule module,
                                                 Provider<DefaultStringUseCase> provider) {
      // Skipped unless assertions are enabled.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase<String> provideGameListCase(){
        UseCase<String> useCase =  module.provideGameList(provider.get());
        // A null from provideGameList is turned into a NullPointerException instead of being
        // returned.
        if (useCase == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    @Override
    public Object get() {
        return this.provideGameListCase();
    }

    /**
     * Declared as Factory<UseCase<String>> even though the class implements raw Factory, which
     * compiles as an unchecked conversion.
     */
    public static  Factory<UseCase<String>> create(
              InteractorModule module, Provider<DefaultStringUseCase> gameListCaseProvider) {
      return new DataModule_ProvideGameListCaseFactory(module, gameListCaseProvider);
    }
}
