/*
 * Builds AddRemarkCase objects for the Dagger graph: each get() constructs a fresh instance from
 * the current values of three providers (a repository, a background executor and a post-execution
 * thread), then runs the members injector on it. Nothing is cached, so any sharing of instances
 * depends on how the providers and callers are scoped.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemarkInfoCase_Factory implements Factory<AddRemarkCase> {
  private final MembersInjector<AddRemarkCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The asserts only fire when the JVM runs with assertions enabled; otherwise a null argument is
   * stored and fails later, inside newInstance.
   */
  public AddRemarkInfoCase_Factory(
      MembersInjector<AddRemarkCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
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
  public AddRemarkCase get() {
    return newInstance();
  }

  public AddRemarkCase newInstance() {
    // Providers are queried on every call and in argument order, repository first; the instance
    // must exist before injectMembers can fill its remaining fields and methods.
    AddRemarkCase instance =
        new AddRemarkCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returned under the Factory interface.
   */
  public static Factory<AddRemarkCase> create(
      MembersInjector<AddRemarkCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddRemarkInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
