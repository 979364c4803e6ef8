/*
 * Supplies MainInfoCase instances to the injector. The factory keeps one members injector and
 * three providers. On each get it builds a new MainInfoCase from an ApiRepository, a
 * ThreadExecutor and a PostExecutionThread, then injects the object's remaining members before
 * returning it.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMainInfoCase_Factory implements Factory {
  private final MembersInjector<MainInfoCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMainInfoCase_Factory(
      MembersInjector<MainInfoCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // A null argument is caught here only when assertions are enabled; otherwise it is stored, and
    // the first newInstance call throws a NullPointerException when it dereferences that provider.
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
   * Each call returns a new object, so two calls mean two constructor runs and two reads from
   * every provider.
   */
  public MainInfoCase newInstance() {
    MainInfoCase instance =
        new MainInfoCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This static convenience returns the factory typed as Factory<MainInfoCase> and adds no checks
   * beyond the constructor's.
   */
  public static Factory<MainInfoCase> create(
      MembersInjector<MainInfoCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMainInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
