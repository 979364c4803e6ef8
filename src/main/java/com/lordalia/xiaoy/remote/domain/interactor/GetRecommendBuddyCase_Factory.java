/*
 * Makes FindPhoneUserCase objects, the type that newInstance and create are declared with. Each
 * request reads one value from each of the repository, thread-executor and post-execution-thread
 * providers and constructs the object with them in that order. It then runs the members injector
 * on the object before returning it. The providers live in final fields, so all objects from one
 * factory share the same sources.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendBuddyCase_Factory implements Factory {
  private final MembersInjector<FindPhoneUserCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRecommendBuddyCase_Factory(
      MembersInjector<FindPhoneUserCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Null arguments are rejected here only when assertions are enabled; otherwise the failure
    // moves to newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * This method is typed Object to satisfy the Factory interface; newInstance gives the same new
   * object typed as FindPhoneUserCase.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public FindPhoneUserCase newInstance() {
    FindPhoneUserCase instance =
        new FindPhoneUserCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This follows the constructor, so injected members are unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FindPhoneUserCase> create(
      MembersInjector<FindPhoneUserCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendBuddyCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
