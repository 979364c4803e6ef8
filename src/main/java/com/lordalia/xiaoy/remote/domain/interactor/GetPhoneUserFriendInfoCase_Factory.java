/*
 * Supplies new PhoneUserFriendInfoCase objects to the injector. Each get call forwards to
 * newInstance, which reads a value from each of the repository, thread-executor and
 * post-execution-thread providers. It constructs the object with those values and then applies the
 * members injector. The providers are held in final fields, so every object built by one factory
 * draws on the same sources.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhoneUserFriendInfoCase_Factory implements Factory {
  private final MembersInjector<PhoneUserFriendInfoCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPhoneUserFriendInfoCase_Factory(
      MembersInjector<PhoneUserFriendInfoCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null provider is kept and
    // fails at its first get call in newInstance.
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

  public PhoneUserFriendInfoCase newInstance() {
    PhoneUserFriendInfoCase instance =
        new PhoneUserFriendInfoCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection follows construction, so the constructor cannot rely on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that returns the factory typed as Factory<PhoneUserFriendInfoCase>.
   */
  public static Factory<PhoneUserFriendInfoCase> create(
      MembersInjector<PhoneUserFriendInfoCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPhoneUserFriendInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
