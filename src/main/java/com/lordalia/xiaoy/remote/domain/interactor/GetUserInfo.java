/*
 * Builds an observable for the user's info from the repository, with no input. The public injected
 * constructor wraps the thread executor as a scheduler and passes it, with the post-execution
 * scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetUserInfo extends UseCase<UserInfo> {

    private ApiRepository repository;

    @Inject
    public GetUserInfo(ApiRepository repository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository =repository;
    }

    /**
     * This constructor is private, so the injected constructor is the only way to create an
     * instance, and that constructor always sets the repository.
     */
    private GetUserInfo(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);


    }

    @Override
    public Observable<UserInfo> buildUseCaseObservable() {
        return repository.getUserInfo();
    }
}
