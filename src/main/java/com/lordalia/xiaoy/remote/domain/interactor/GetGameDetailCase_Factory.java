/*
 * Holds four providers in final fields and nothing else. Each call to get() returns a fresh
 * GameDetailUseCase, built from what the repository, thread-executor and post-execution-thread
 * providers supply at that moment. No instance is kept between calls.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GameDetailUseCase. It builds by constructor and then injects members.
 */
public final class GetGameDetailCase_Factory implements Factory<GameDetailUseCase> {
  /**
   * Applied only after construction, so anything it injects is not yet present inside the
   * GameDetailUseCase constructor.
   */
  private final MembersInjector<GameDetailUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetGameDetailCase_Factory(
      MembersInjector<GameDetailUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The null checks act only with assertions enabled. Without them a null provider is stored and
    // fails later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GameDetailUseCase get() {
    // Each provider is consulted once per call, with values passed in constructor order.
    GameDetailUseCase instance =
        new GameDetailUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that only calls the constructor and returns it as a Factory.
   */
  public static Factory<GameDetailUseCase> create(
      MembersInjector<GameDetailUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetGameDetailCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
