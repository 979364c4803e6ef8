/*
 * Creates PlacardDetailCase instances for the injector. On each request it takes an ApiRepository,
 * a ThreadExecutor and a PostExecutionThread from its providers, constructs the object with them,
 * and lets the members injector finish it. get and newInstance share this path, and create returns
 * a new factory over the same four inputs.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlacardDetailCase_Factory implements Factory {
  private final MembersInjector<PlacardDetailCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPlacardDetailCase_Factory(
      MembersInjector<PlacardDetailCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This check is enforced only with assertions enabled; otherwise a null is stored and the
    // first newInstance call throws a NullPointerException.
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
  public Object get() {
    return newInstance();
  }

  /**
   * The result is never cached: each call runs the constructor again and reads every provider once
   * more.
   */
  public PlacardDetailCase newInstance() {
    PlacardDetailCase instance =
        new PlacardDetailCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection needs the constructed object, so it must follow the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlacardDetailCase> create(
      MembersInjector<PlacardDetailCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPlacardDetailCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
