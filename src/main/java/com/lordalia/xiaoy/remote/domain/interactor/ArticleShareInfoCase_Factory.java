/*
 * Produces ArticleShareInfoUseCase objects for the injection graph: the constructor stores a
 * members injector and three providers, and get() routes to newInstance, which builds the use case
 * from the repository, thread executor and post-execution thread, then injects its members. No
 * instance is kept, so two get() calls give two objects.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleShareInfoCase_Factory implements Factory<ArticleShareInfoUseCase> {
  private final MembersInjector<ArticleShareInfoUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Asserts guard against null only when assertions are on; without them a null provider is stored
   * and the failure moves to the first newInstance call.
   */
  public ArticleShareInfoCase_Factory(
      MembersInjector<ArticleShareInfoUseCase> membersInjector,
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
  public ArticleShareInfoUseCase get() {
    return newInstance();
  }

  public ArticleShareInfoUseCase newInstance() {
    // Order matters: the constructor runs before injectMembers, since member injection works on an
    // existing object, and Java evaluates the three provider calls left to right.
    ArticleShareInfoUseCase instance =
        new ArticleShareInfoUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArticleShareInfoUseCase> create(
      MembersInjector<ArticleShareInfoUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ArticleShareInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
