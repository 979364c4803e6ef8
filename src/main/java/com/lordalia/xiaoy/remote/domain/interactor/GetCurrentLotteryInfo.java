/*
 * Turns the injected repository's lottery request into a use case. The injecting constructor wraps
 * the thread executor in an RxJava Scheduler and takes the post-execution thread's scheduler,
 * passing both unchanged to UseCase. buildUseCaseObservable then returns the repository's
 * Observable with no operators added.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.lottery.Lottery;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Fetches a Lottery with no input parameters, so it can be built right after injection.
 */
public class GetCurrentLotteryInfo extends UseCase<Lottery> {

    private ApiRepository repository;

    @Inject
    protected GetCurrentLotteryInfo(ApiRepository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        // Executor-backed scheduler first, post-execution thread's scheduler second.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        // Assigned only after the chained constructor and super have finished, because this(...)
        // must come first; built through the scheduler-only constructor, repository stays null.
        this.repository = repository;
    }

    protected GetCurrentLotteryInfo(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Lottery> buildUseCaseObservable() {
        return repository.getLottery();
    }

}
