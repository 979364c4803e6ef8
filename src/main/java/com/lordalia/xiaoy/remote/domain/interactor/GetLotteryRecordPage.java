/*
 * Builds an observable for one page of lottery records from the repository. The injected
 * constructor wraps the thread executor as a scheduler and passes it, with the post-execution
 * scheduler, to the base class. Both page setters should run before the observable is built.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetLotteryRecordPage extends UseCase<LotteryRecordPage> {

    /**
     * The page values are kept as strings and passed on unparsed. Both are null until their
     * setters run.
     */
    private String pageIndex;
    private String pageSize;

    private ApiRepository repository;

    @Inject
    protected GetLotteryRecordPage(ApiRepository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected GetLotteryRecordPage(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public Observable<LotteryRecordPage> buildUseCaseObservable() {
        // The arguments go index first, then size, and are read when this runs.
        return repository.getLotteryRecords(this.pageIndex, this.pageSize);
    }

}
