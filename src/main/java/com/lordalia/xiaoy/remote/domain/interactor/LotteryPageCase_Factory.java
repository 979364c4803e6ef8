/*
 * Makes a new GetLotteryRecordPage for each request. The ApiRepository, ThreadExecutor and
 * PostExecutionThread come from providers stored at construction, and the members injector
 * completes each object. get, newInstance and the static create share that single path, with
 * create returning the factory rather than a page object.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryPageCase_Factory implements Factory<GetLotteryRecordPage> {
  private final MembersInjector<GetLotteryRecordPage> membersInjector;

  /**
   * Holds the ApiRepository provider, whose value is the first constructor argument.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public LotteryPageCase_Factory(
      MembersInjector<GetLotteryRecordPage> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider is accepted
    // here and breaks at the first get().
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
  public GetLotteryRecordPage get() {
    return newInstance();
  }

  /**
   * Each call asks every provider for a fresh value. Whether those values are shared is up to the
   * providers' own scoping.
   */
  public GetLotteryRecordPage newInstance() {
    GetLotteryRecordPage instance = new GetLotteryRecordPage(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Runs after the constructor returns, so injected members are set on a complete object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetLotteryRecordPage> create(
      MembersInjector<GetLotteryRecordPage> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new LotteryPageCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
