/*
 * Builds a PhoneUserFriendListCase on demand from three collaborators and a members injector, all
 * captured once in the constructor. newInstance does the work: one get on each provider, a
 * constructor call with the results, and then injection of the remaining members. get simply
 * returns what newInstance builds. No instance is cached, so repeated calls return different
 * objects.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhoneUserFriendListInfoCase_Factory
    implements Factory {
  private final MembersInjector<PhoneUserFriendListCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPhoneUserFriendListInfoCase_Factory(
      MembersInjector<PhoneUserFriendListCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // A null argument is stopped here only when the JVM runs with assertions enabled; otherwise
    // the NullPointerException is deferred to newInstance.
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

  public PhoneUserFriendListCase newInstance() {
    // Arguments are evaluated left to right, so the repository provider is read before the two
    // thread providers.
    PhoneUserFriendListCase instance =
        new PhoneUserFriendListCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhoneUserFriendListCase> create(
      MembersInjector<PhoneUserFriendListCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Passes the same inputs, in the same order, as the public constructor.
    return new GetPhoneUserFriendListInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
