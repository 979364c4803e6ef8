/*
 * Dagger factory for GetUserSign. Its get() asks three providers for the repository, thread
 * executor and post-execution thread, constructs the object from them, and then applies member
 * injection before returning it. The static create() forwards its arguments straight to the
 * constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSignCase_Factory implements Factory<GetUserSign> {
  private final MembersInjector<GetUserSign> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserSignCase_Factory(
      MembersInjector<GetUserSign> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only effective when assertions are enabled; otherwise nothing stops a null dependency here,
    // and the failure surfaces at get().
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
  public GetUserSign get() {
    // No caching is done here: every get() asks the providers again and returns a newly built
    // GetUserSign.
    GetUserSign instance =
        new GetUserSign(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Applied after construction so that fields and methods marked for injection are filled in on
    // the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetUserSign> create(
      MembersInjector<GetUserSign> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserSignCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
