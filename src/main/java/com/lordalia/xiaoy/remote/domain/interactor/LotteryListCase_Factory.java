package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing GetLottery2. Each get() returns a newly built instance, and none is
 * cached.
 */
public final class LotteryListCase_Factory implements Factory<GetLottery2> {
  private final MembersInjector<GetLottery2> membersInjector;

  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public LotteryListCase_Factory(
      MembersInjector<GetLottery2> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // The assertions apply only with -ea. Without it, a null provider is kept and fails with
    // NullPointerException on the first get().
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
  public GetLottery2 get() {
    return newInstance();
  }

  public GetLottery2 newInstance() {
    // The providers are passed as ApiRepository, ThreadExecutor, PostExecutionThread. This follows
    // the field types, not the field names.
    GetLottery2 instance = new GetLottery2(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Injection of members follows construction, so the constructor cannot depend on injected
    // values.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetLottery2> create(
      MembersInjector<GetLottery2> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new LotteryListCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
