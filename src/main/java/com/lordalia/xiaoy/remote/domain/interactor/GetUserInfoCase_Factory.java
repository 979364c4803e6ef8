/*
 * Creates GetUserInfo instances on demand, with no caching. get forwards to newInstance, which
 * reads one value from each of three providers and calls the constructor with the ApiRepository,
 * ThreadExecutor and PostExecutionThread in that order. It then passes the new object through the
 * members injector. The providers and the injector are fixed in the constructor and never
 * reassigned.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoCase_Factory implements Factory<GetUserInfo> {
  private final MembersInjector<GetUserInfo> membersInjector;

  /**
   * Source of the ApiRepository handed first to GetUserInfo.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public GetUserInfoCase_Factory(
      MembersInjector<GetUserInfo> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Non-null is checked only when assertions are enabled. A null that slips through fails later,
    // when newInstance dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiRepositoryProvider != null;
    this.apiRepositoryProvider = apiRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  /**
   * Returns a separate GetUserInfo on every call, never a shared one.
   */
  @Override
  public GetUserInfo get() {
    return newInstance();
  }

  public GetUserInfo newInstance() {
    GetUserInfo instance = new GetUserInfo(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetUserInfo> create(
      MembersInjector<GetUserInfo> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new GetUserInfoCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
