/*
 * Supplies AddRemarkLikes objects: get() delegates to newInstance, which calls the three-argument
 * constructor with values drawn from the repository, thread executor and post-execution thread
 * providers, then hands the object to the members injector. Every call produces a new object.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemarkLikesInfoCase_Factory implements Factory<AddRemarkLikes> {
  private final MembersInjector<AddRemarkLikes> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Each argument is checked by assert before being stored, so the checks only run with assertions
   * enabled; with them off, a null is kept and surfaces as a NullPointerException on the first
   * get().
   */
  public AddRemarkLikesInfoCase_Factory(
      MembersInjector<AddRemarkLikes> membersInjector,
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
  public AddRemarkLikes get() {
    return newInstance();
  }

  public AddRemarkLikes newInstance() {
    // Constructor injection comes first because members injection needs a live instance; skipping
    // injectMembers would leave any injected members of AddRemarkLikes unset.
    AddRemarkLikes instance =
        new AddRemarkLikes(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddRemarkLikes> create(
      MembersInjector<AddRemarkLikes> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddRemarkLikesInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
