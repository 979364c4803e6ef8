/*
 * Wraps InteractorModule.provideGetAllGifts so the graph can obtain a UseCase<String> built from a
 * KeyValueStringUseCase supplied by the provider. Each get() repeats the provider lookup and the
 * module call.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.KeyValueStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetAllGiftsCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<KeyValueStringUseCase> provider;

    public DataModule_ProvideGetAllGiftsCaseFactory(InteractorModule module,
                                                    Provider<KeyValueStringUseCase> provider) {
      // When assertions are disabled a null here is stored silently and surfaces as a
      // NullPointerException on the first get().
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase<String> provideGetAllGiftsCase(){
        UseCase<String> caseObj =  module.provideGetAllGifts(provider.get());
        // Guarantees callers a non-null UseCase by failing fast on a null module result.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideGetAllGiftsCase();
    }

    public static  Factory<UseCase<String>> create(
              InteractorModule module, Provider<KeyValueStringUseCase> getAllGiftsCaseProvider) {
      return new DataModule_ProvideGetAllGiftsCaseFactory(module, getAllGiftsCaseProvider);
    }
}
