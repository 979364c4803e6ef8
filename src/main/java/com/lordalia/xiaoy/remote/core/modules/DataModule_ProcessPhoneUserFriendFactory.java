/*
 * Supplies a UseCase by passing a GetFlagByParams from the provider to
 * InteractorModule.provideProcessPhoneUserFriend, once per get() call with no caching.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByParams;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProcessPhoneUserFriendFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetFlagByParams> provider;

    public DataModule_ProcessPhoneUserFriendFactory(InteractorModule module,
                                                    Provider<GetFlagByParams> provider) {
      assert module != null;
      this.module = module;
      assert provider != null;
      this.provider = provider;
    }

  public UseCase provideProcessPhoneUserFriendCase(){
        UseCase caseObj =  module.provideProcessPhoneUserFriend(provider.get());
        // The module method may not return null, so a null result is reported here as a
        // NullPointerException at lookup time rather than reaching the consumer that asked for the
        // UseCase.
        if (caseObj == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return caseObj;
    }

    @Override
    public Object get() {
        return this.provideProcessPhoneUserFriendCase();
    }

    /**
     * The class implements the raw Factory type, so returning it as Factory<UseCase> is an
     * unchecked conversion.
     */
    public static  Factory<UseCase> create(
              InteractorModule module, Provider<GetFlagByParams> processPhoneUserFriendCaseProvider) {
      return new DataModule_ProcessPhoneUserFriendFactory(module, processPhoneUserFriendCaseProvider);
    }
}
