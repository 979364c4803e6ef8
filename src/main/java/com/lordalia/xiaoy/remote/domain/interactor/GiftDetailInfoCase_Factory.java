/*
 * Turns three providers and a members injector into new GetTokenByType objects. newInstance is the
 * single construction path: it gets an ApiRepository, a ThreadExecutor and a PostExecutionThread,
 * calls the constructor with them, and then injects members. get delegates to newInstance, and the
 * static create is another way to call the public constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftDetailInfoCase_Factory implements Factory<GetTokenByType> {
  private final MembersInjector<GetTokenByType> membersInjector;

  /**
   * Its value becomes the first GetTokenByType constructor argument, an ApiRepository.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public GiftDetailInfoCase_Factory(
      MembersInjector<GetTokenByType> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Effective only with assertions enabled, so do not rely on these lines to reject nulls in
    // production runs.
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
  public GetTokenByType get() {
    return newInstance();
  }

  public GetTokenByType newInstance() {
    // The arguments follow the provider types in order: ApiRepository, then ThreadExecutor, then
    // PostExecutionThread. Each provider is asked again for every instance.
    GetTokenByType instance = new GetTokenByType(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Member injection comes second, on the already constructed object, before the caller can see
    // it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetTokenByType> create(
      MembersInjector<GetTokenByType> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Equivalent to the public constructor, but returned as Factory<GetTokenByType> so callers
    // depend only on get().
    return new GiftDetailInfoCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
