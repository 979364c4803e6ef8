/*
 * Produces a fresh IMTokenCase on every get or newInstance call and never caches one. It reads one
 * value from each of three providers and passes them in constructor order: repository, thread
 * executor, post-execution thread. It then applies the members injector to the finished object.
 * create wraps the same four inputs in a new factory and returns it typed as Factory<IMTokenCase>.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImTokenCase_Factory implements Factory {
  private final MembersInjector<IMTokenCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetImTokenCase_Factory(
      MembersInjector<IMTokenCase> membersInjector,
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
  public Object get() {
    // get is the untyped interface method, so callers that use it receive Object; newInstance
    // gives the same result typed as IMTokenCase.
    return newInstance();
  }

  public IMTokenCase newInstance() {
    IMTokenCase instance =
        new IMTokenCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This must follow construction, because the injector needs a built object to set members on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IMTokenCase> create(
      MembersInjector<IMTokenCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetImTokenCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
