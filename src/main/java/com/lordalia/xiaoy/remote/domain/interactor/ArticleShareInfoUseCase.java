/*
 * Requests share data for an article on a given channel from the repository's getArticleShare,
 * emitting ArticleShareInfo. One setter sets both values together, so a caller cannot update one
 * and forget the other. They keep their values across runs, so calling execute again repeats the
 * same request unless new params are set first.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.share.ArticleShareInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ArticleShareInfoUseCase extends UseCase<ArticleShareInfo> {
    private ApiRepository repository;
    private String articleId;
    private String shareChannel;

    @Inject
    protected ArticleShareInfoUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected ArticleShareInfoUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setArticleShareParams(String articleId, String shareChannel) {
        this.articleId = articleId;
        this.shareChannel = shareChannel;
    }

    @Override
    public Observable<ArticleShareInfo> buildUseCaseObservable() {
        // This is rebuilt on each execute, so it reads the values present at that moment, not at
        // construction; until setArticleShareParams runs, both are null.
        return repository.getArticleShare(articleId, shareChannel);
    }
}
