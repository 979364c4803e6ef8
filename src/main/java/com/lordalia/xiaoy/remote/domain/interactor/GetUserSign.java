/*
 * Builds an observable for one user's sign data from the repository. The injected constructor
 * wraps the thread executor as a scheduler and passes it, with the post-execution scheduler, to
 * the base class. setUserId must run before the observable is built.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.sign.UserSign;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetUserSign extends UseCase<UserSign> {

    private ApiRepository repository;
    private String userId;

    @Inject
    protected GetUserSign(ApiRepository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetUserSign(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<UserSign> buildUseCaseObservable() {
        // userId is read when this runs, so null is passed if setUserId was skipped.
        return repository.getUserSign(userId);
    }

}
