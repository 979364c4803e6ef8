/*
 * Turns the repository's parameterless lottery-result request into a UseCase emitting GetLottery.
 * It uses a background scheduler made from the injected ThreadExecutor and the post-execution
 * scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.lottery.GetLottery;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetLotteryCase extends UseCase<GetLottery> {

    private ApiRepository repository;

    @Inject
    protected GetLotteryCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        // Schedulers.from wraps the executor so RxJava work can be placed on its threads.
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Protected, so subclasses may call it directly, but only the injected constructor assigns
     * repository.
     */
    protected GetLotteryCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<GetLottery> buildUseCaseObservable() {
        return repository.getLotteryResult();
    }
}
