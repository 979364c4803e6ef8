/*
 * Produces GetRongIMToken objects on demand. newInstance fetches a value from each of the
 * ApiRepository, ThreadExecutor and PostExecutionThread providers, constructs the object with
 * them, and then applies the members injector. get forwards to newInstance, and the static create
 * wraps the four inputs in a new factory. No result is cached, so each call yields a new object.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRongIMTokenCase_Factory implements Factory {
  private final MembersInjector<GetRongIMToken> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRongIMTokenCase_Factory(
      MembersInjector<GetRongIMToken> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // at its first use in newInstance.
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

  public GetRongIMToken newInstance() {
    GetRongIMToken instance =
        new GetRongIMToken(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection comes after the constructor returns, so injected members are not available
    // within the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetRongIMToken> create(
      MembersInjector<GetRongIMToken> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRongIMTokenCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
