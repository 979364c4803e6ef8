/*
 * Creates GetPlayerDetails objects one per request. The constructor receives an ApiRepository, a
 * ThreadExecutor and a PostExecutionThread read from providers that were fixed when the factory
 * was made, and the members injector then finishes the object. get forwards to newInstance, and
 * the static create simply calls the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailsInfoCase_Factory implements Factory<GetPlayerDetails> {
  private final MembersInjector<GetPlayerDetails> membersInjector;

  /**
   * Source of the ApiRepository, the first constructor argument.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Source of the ThreadExecutor, the second argument.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Source of the PostExecutionThread, the third argument.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public PlayerDetailsInfoCase_Factory(
      MembersInjector<GetPlayerDetails> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These asserts guard against null only when assertions are enabled at runtime.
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
  public GetPlayerDetails get() {
    return newInstance();
  }

  public GetPlayerDetails newInstance() {
    GetPlayerDetails instance = new GetPlayerDetails(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Member injection runs on the finished object, so any injected fields are set last.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetPlayerDetails> create(
      MembersInjector<GetPlayerDetails> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new PlayerDetailsInfoCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
