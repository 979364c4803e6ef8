/*
 * Produces a UseCase by handing a FeedBackListUseCase from the injected provider to
 * InteractorModule.provideGetFeedBackMsg on every get() call, with no caching between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FeedBackListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetFeedBackMsgCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FeedBackListUseCase> provider;

    public DataModule_ProvideGetFeedBackMsgCaseFactory(InteractorModule module,
                                                       Provider<FeedBackListUseCase> provider) {
      // Checked only when the JVM runs with assertions enabled; otherwise nulls pass through and
      // fail later.
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideGetFeedBackMsgCase(){
        UseCase caseObj =  module.provideGetFeedBackMsg(provider.get());
        // A null module result is reported as a NullPointerException here rather than being
        // returned.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideGetFeedBackMsgCase();
    }

    /**
     * Convenience constructor call; the raw class is returned as Factory<UseCase> by unchecked
     * conversion.
     */
    public static  Factory<UseCase> create(
              InteractorModule module, Provider<FeedBackListUseCase> getFeedBackMsgCaseProvider) {
      return new DataModule_ProvideGetFeedBackMsgCaseFactory(module, getFeedBackMsgCaseProvider);
    }
}
