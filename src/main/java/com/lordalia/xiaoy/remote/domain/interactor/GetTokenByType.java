/*
 * Builds a String observable from the repository's submitFeedback call, using three values stored
 * by setters. The injected constructor wraps the thread executor as a scheduler and passes it,
 * with the post-execution scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetTokenByType extends UseCase<String> {

    private ApiRepository repository;
    /**
     * All three are null until their setters run, and they are read only when the observable is
     * built.
     */
    private String token, userId, type;

    @Inject
    protected GetTokenByType(ApiRepository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetTokenByType(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        // The arguments go in the order userId, type, token, which is not the order the fields are
        // declared in.
        return repository.submitFeedback(userId, type, token);
    }

}
