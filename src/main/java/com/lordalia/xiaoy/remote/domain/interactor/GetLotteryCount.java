/*
 * Builds an observable for the lottery count from the repository, and needs no input. The injected
 * constructor wraps the thread executor as a scheduler and passes it, with the post-execution
 * scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryCount;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetLotteryCount extends UseCase<LotteryCount> {

    private ApiRepository repository;

    @Inject
    protected GetLotteryCount(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Sets only the schedulers. The repository is assigned only by the injected constructor, so an
     * instance made through this one has none.
     */
    protected GetLotteryCount(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<LotteryCount> buildUseCaseObservable() {
        return repository.getLotteryCount();
    }

}
