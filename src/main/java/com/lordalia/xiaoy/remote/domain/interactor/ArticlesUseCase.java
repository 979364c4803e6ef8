package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.home.Articles;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Loads a page of articles in a category. Unlike most use cases here, the constructor is public
 * and the fields are package-visible.
 */
public class ArticlesUseCase extends UseCase<Articles>{
    ApiRepository repository;

    int page;
    int pageSize;
    String category;

    @Inject
    public ArticlesUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread){
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private ArticlesUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler,observeOnScheduler);
    }

    @Override
    public Observable<Articles> buildUseCaseObservable() {
        return repository.getArticles(page, pageSize, category);
    }

    /**
     * page (the page size sent), pageSize (the item category id, set by setItemCategory) and
     * category (the id of the last article already shown) default to 0, 0 and null. Set all three
     * before execute, because they are read only when the observable is built.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setItemCategory(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
