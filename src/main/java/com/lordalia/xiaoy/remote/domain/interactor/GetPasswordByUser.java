/*
 * Builds a String observable from the repository's fetchPair call for the stored user name and
 * password. The injected constructor wraps the thread executor as a scheduler and passes it, with
 * the post-execution scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetPasswordByUser extends UseCase<String> {
    private ApiRepository repository;
    /**
     * userName and password are null until their setters run, and they are read only at build
     * time.
     */
    private String userName;
    private String password;

    @Inject
    protected GetPasswordByUser(ApiRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetPasswordByUser(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        // The arguments go user name first, then password.
        return this.repository.fetchPair(this.userName, this.password);
    }
}
