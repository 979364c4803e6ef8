/*
 * Passes a primary id and a secondary id to the repository's setStatus and emits the Flag result.
 * The two setters are independent, and each id stays until replaced. Both are read only when
 * execute builds the observable on the calling thread; the request is then subscribed on the
 * executor and delivered on the post-execution scheduler.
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

public class TwoIdFlagUseCase extends UseCase<Flag> {
    private ApiRepository repository;

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    private String primaryId;
    private String secondaryId;

    @Inject
    protected TwoIdFlagUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected TwoIdFlagUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // Either id is passed as null if its setter was never called.
        return repository.setStatus(primaryId, secondaryId);
    }
}
