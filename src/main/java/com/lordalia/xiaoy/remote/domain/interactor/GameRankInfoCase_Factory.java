/*
 * Holds four providers as final fields and carries no other state. Every get() builds a separate
 * GameRankUseCase from the current values of the repository, thread-executor and
 * post-execution-thread providers. Nothing is cached between calls.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GameRankUseCase. It builds by constructor and then injects members.
 */
public final class GameRankInfoCase_Factory implements Factory<GameRankUseCase> {
  /**
   * Used only after the constructor call in get(), so its members are absent during
   * GameRankUseCase construction.
   */
  private final MembersInjector<GameRankUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GameRankInfoCase_Factory(
      MembersInjector<GameRankUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // later causes a NullPointerException in get().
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
  public GameRankUseCase get() {
    // Each provider is queried once per call, with values passed in constructor parameter order.
    GameRankUseCase instance =
        new GameRankUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static alternative to the constructor that returns the factory as a Factory.
   */
  public static Factory<GameRankUseCase> create(
      MembersInjector<GameRankUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GameRankInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
