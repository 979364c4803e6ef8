/*
 * Sends one target id to the repository's followUser and emits the Flag it returns. setTargetId
 * sets the id, which is kept until overwritten and read only when execute calls
 * buildUseCaseObservable; execute then subscribes on the executor-backed scheduler and observes on
 * the post-execution scheduler.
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

public class FlagByTargetUseCase extends UseCase<Flag> {
    private ApiRepository repository;

    private String targetId;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Inject
    protected FlagByTargetUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected FlagByTargetUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // If setTargetId was never called, null is passed.
        return repository.followUser(targetId);
    }
}
