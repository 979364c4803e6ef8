/*
 * Gives the injection graph a UseCase made by InteractorModule.provideCommunityPublish from a
 * FileUploadUseCase supplied by the provider. Every get() call repeats that work; nothing is
 * remembered between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FileUploadUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideCommunityPublishCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FileUploadUseCase> provider;

    public DataModule_ProvideCommunityPublishCaseFactory(InteractorModule module,
                                                         Provider<FileUploadUseCase> provider) {
      // Only enforced when assertions are enabled; without them a null module fails later inside
      // provideCommunityPublishCase.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideCommunityPublishCase(){
        UseCase caseObj =  module.provideCommunityPublish(provider.get());
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideCommunityPublishCase();
    }

    /**
     * Returns the raw-typed factory as Factory<UseCase>, an unchecked conversion the compiler
     * permits with a warning.
     */
    public static Factory<UseCase> create(
              InteractorModule module, Provider<FileUploadUseCase> communityPublishCaseProvider) {
      return new DataModule_ProvideCommunityPublishCaseFactory(module, communityPublishCaseProvider);
    }
}
