/*
 * Creates ArticleInfoUseCase objects on demand for dependency injection. Its four final fields are
 * fixed at construction; every get() then pulls fresh values from the repository, thread executor
 * and post-execution thread providers, passes them to the constructor, and finishes with member
 * injection, returning a new object each time.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleInfoCase_Factory implements Factory<ArticleInfoUseCase> {
  private final MembersInjector<ArticleInfoUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Null checks use assert, which the JVM skips unless assertions are enabled, so a run without
   * them accepts a null provider without complaint here.
   */
  public ArticleInfoCase_Factory(
      MembersInjector<ArticleInfoUseCase> membersInjector,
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
  public ArticleInfoUseCase get() {
    return newInstance();
  }

  public ArticleInfoUseCase newInstance() {
    // Whether the three dependencies are shared or new per call is decided by the providers, not
    // by this class.
    ArticleInfoUseCase instance =
        new ArticleInfoUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method with the same parameters as the constructor, letting callers obtain the
   * object typed as Factory<ArticleInfoUseCase>.
   */
  public static Factory<ArticleInfoUseCase> create(
      MembersInjector<ArticleInfoUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ArticleInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
