/*
 * Builds a Flag observable from the repository's submitSignIn call, sending the map stored by
 * setParams. The injected constructor wraps the thread executor as a scheduler and passes it, with
 * the post-execution scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetFlagByParams extends UseCase<Flag> {

    private ApiRepository repository;
    /**
     * Holds the caller's map reference as given, not a copy, and is null until setParams runs.
     */
    private HashMap<String, String> params;

    @Inject
    protected GetFlagByParams(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetFlagByParams(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // params is read at build time, so a null map is passed if setParams was skipped.
        return repository.submitSignIn(params);
    }

}
