/*
 * Builds a Flag observable from the repository's checkStatus call and needs no input. The injected
 * constructor wraps the thread executor as a scheduler and passes it, with the post-execution
 * scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetFlagState extends UseCase<Flag> {

    private ApiRepository repository;

    @Inject
    protected GetFlagState(ApiRepository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        // The repository is assigned only after the scheduler constructor returns.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetFlagState(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        return repository.checkStatus();
    }

}
