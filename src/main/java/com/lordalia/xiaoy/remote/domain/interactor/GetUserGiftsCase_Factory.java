/*
 * Produces GetPasswordByUser objects through Dagger's Factory interface. Each newInstance call
 * builds one from an ApiRepository, a ThreadExecutor and a PostExecutionThread taken from the
 * stored providers, then lets the members injector finish it. get simply delegates to newInstance,
 * and the static create builds the factory itself.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserGiftsCase_Factory implements Factory<GetPasswordByUser> {
  private final MembersInjector<GetPasswordByUser> membersInjector;

  /**
   * Yields the ApiRepository, passed first to the GetPasswordByUser constructor.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Yields the ThreadExecutor, passed second.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Yields the PostExecutionThread, passed third.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public GetUserGiftsCase_Factory(
      MembersInjector<GetPasswordByUser> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiRepositoryProvider != null;
    this.apiRepositoryProvider = apiRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetPasswordByUser get() {
    return newInstance();
  }

  public GetPasswordByUser newInstance() {
    // All three providers are queried on every call. Whether two instances share a dependency
    // therefore depends on those providers, not on this class.
    GetPasswordByUser instance = new GetPasswordByUser(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Member injection happens on the fully built object, so constructor arguments are already in
    // place when any injected members are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetPasswordByUser> create(
      MembersInjector<GetPasswordByUser> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new GetUserGiftsCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
