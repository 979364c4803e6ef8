/*
 * Assembles GetCurrentLotteryInfo objects from three providers and a members injector, all kept in
 * final fields. newInstance pulls an ApiRepository, a ThreadExecutor and a PostExecutionThread,
 * passes them to the constructor in that order, and then injects members. get delegates to
 * newInstance, and create wraps the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing GetCurrentLotteryInfo. Each get() returns a newly built instance, and none is
 * cached.
 */
public final class LotteryListCase_Factory implements Factory<GetCurrentLotteryInfo> {
  private final MembersInjector<GetCurrentLotteryInfo> membersInjector;

  /**
   * Provides the ApiRepository that goes first into the constructor.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Provides the ThreadExecutor that goes second.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Provides the PostExecutionThread that goes third.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public LotteryListCase_Factory(
      MembersInjector<GetCurrentLotteryInfo> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Null checks that the JVM skips unless assertions are on. A skipped null fails as a
    // NullPointerException in newInstance.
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
  public GetCurrentLotteryInfo get() {
    return newInstance();
  }

  public GetCurrentLotteryInfo newInstance() {
    GetCurrentLotteryInfo instance = new GetCurrentLotteryInfo(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Fills any injected members after construction. The object is returned only once this step
    // completes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetCurrentLotteryInfo> create(
      MembersInjector<GetCurrentLotteryInfo> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new LotteryListCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
