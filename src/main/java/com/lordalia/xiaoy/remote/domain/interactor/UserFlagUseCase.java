/*
 * Hands one user id to the repository's removeItem and emits a Flag. setUserId sets the id, which
 * is kept until replaced and read only when execute calls buildUseCaseObservable. Results are
 * observed on the post-execution scheduler, and the subscription the base class keeps lets
 * unsubscribe stop delivery.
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

public class UserFlagUseCase extends UseCase<Flag>  {
    private ApiRepository repository;
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Inject
    protected UserFlagUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected UserFlagUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // If setUserId was never called, null is passed.
        return repository.removeItem(userId);
    }
}
