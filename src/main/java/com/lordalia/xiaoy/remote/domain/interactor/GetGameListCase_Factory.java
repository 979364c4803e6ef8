/*
 * Creates GameListInteractor objects for Dagger. Each get call asks the three providers for a
 * repository, a thread executor and a post-execution thread, and passes them to the constructor.
 * It then hands the new object to the members injector, so field injection runs after
 * construction. The factory keeps no instance of its own, so every call yields a fresh interactor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GameListInteractor. It builds by constructor and then injects members.
 */
public final class GetGameListCase_Factory implements Factory<GameListInteractor> {
  private final MembersInjector<GameListInteractor> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetGameListCase_Factory(
      MembersInjector<GameListInteractor> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, on the first get.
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
  public GameListInteractor get() {
    GameListInteractor instance =
        new GameListInteractor(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Field injection has to follow construction, because the injector needs the finished
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GameListInteractor> create(
      MembersInjector<GameListInteractor> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Same result as calling the constructor directly; no argument is checked beyond its asserts.
    return new GetGameListCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
