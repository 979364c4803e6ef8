/*
 * Builds a new GetUserGameRoles each time it is asked. It takes an ApiRepository, a ThreadExecutor
 * and a PostExecutionThread from three providers, passes them to the constructor in that order,
 * and then runs the members injector on the result before returning it. get, newInstance and
 * create all lead to this one path; create only wraps the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserGameRolesCase_Factory implements Factory<GetUserGameRoles> {
  private final MembersInjector<GetUserGameRoles> membersInjector;

  /**
   * Supplies the ApiRepository, which becomes the first constructor argument.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Supplies the ThreadExecutor, which becomes the second constructor argument.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Supplies the PostExecutionThread, which becomes the third constructor argument.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public GetUserGameRolesCase_Factory(
      MembersInjector<GetUserGameRoles> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored and
    // shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiRepositoryProvider != null;
    this.apiRepositoryProvider = apiRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetUserGameRoles get() {
    return newInstance();
  }

  public GetUserGameRoles newInstance() {
    GetUserGameRoles instance = new GetUserGameRoles(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Runs after the constructor because member injection needs an existing object. Without it,
    // any injected fields or methods stay unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetUserGameRoles> create(
      MembersInjector<GetUserGameRoles> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new GetUserGameRolesCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
