/*
 * Builds an observable for a page of remarks from the repository, filtered by keyword and sorted
 * by sortOrder. The injected constructor wraps the thread executor as a scheduler and passes it,
 * with the post-execution scheduler, to the base class. setListQuery should come before the
 * observable is built.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.article.RemarkListInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetRemarkList extends UseCase<RemarkListInfo> {
    private ApiRepository repository;
    /**
     * If setListQuery never runs, page and pageSize stay 0 and keyword and sortOrder stay null,
     * and those defaults are what get sent.
     */
    private int page, pageSize;
    private String keyword, sortOrder;

    @Inject protected GetRemarkList(ApiRepository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread PostExecutionThread){
        this(Schedulers.from(threadExecutor), PostExecutionThread.getScheduler());
        this.repository=repository;
    }


    protected GetRemarkList(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);

    }

    /**
     * Replaces all four query values at once, so a new page number cannot be paired with an old
     * keyword.
     */
    public void setListQuery(int page, int pageSize, String keyword, String sortOrder) {
        this.page = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.sortOrder = sortOrder;
    }

    @Override
    public Observable<RemarkListInfo> buildUseCaseObservable() {
        // The fields are read when this runs, so a later setListQuery call affects only later
        // builds.
        return repository.getRemarkList(page, pageSize, keyword, sortOrder);
    }
}
