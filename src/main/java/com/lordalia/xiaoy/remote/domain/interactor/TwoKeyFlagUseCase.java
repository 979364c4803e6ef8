/*
 * Sends a target id and a flag value to the repository's toggleState and emits a Flag.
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

public class TwoKeyFlagUseCase extends UseCase<Flag> {
    private ApiRepository repository;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }

    /**
     * Both are null until their setters run and keep their values across executions, so a second
     * request for the same target needs only setFlagValue before calling execute again.
     */
    private String targetId;
    private String flagValue;

    @Inject
    protected TwoKeyFlagUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected TwoKeyFlagUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // This is evaluated when execute is called, so setters called afterwards do not affect a
        // run already started.
        return repository.toggleState(targetId, flagValue);
    }
}
