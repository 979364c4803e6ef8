/*
 * Fetches one ArticleInfo for the id given to setArticleId by calling the repository's getArticle
 * when execute builds the observable. The injected ThreadExecutor is wrapped with Schedulers.from,
 * so subscription happens on its threads, while results are delivered on the PostExecutionThread's
 * scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.article.ArticleInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ArticleInfoUseCase extends UseCase<ArticleInfo> {
    private ApiRepository repository;

    private String articleId;

    @Inject
    protected ArticleInfoUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected ArticleInfoUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @Override
    public Observable<ArticleInfo> buildUseCaseObservable() {
        // getArticle itself is invoked on the thread that calls execute; only the subscription to
        // the returned stream moves to the executor.
        return repository.getArticle(articleId);
    }

}
