/*
 * Sends a map of string parameters to the repository's updateForm and emits a Flag.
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

public class FlagMapUseCase extends UseCase<Flag> {
    private ApiRepository repository;

    /**
     * This field is stored by reference from setParams and is null until then; changes made to the
     * map before execute are what updateForm receives.
     */
    private HashMap<String, String> params;

    @Inject
    protected FlagMapUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private FlagMapUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // Each execute rebuilds this call, and the base class replaces its stored subscription, so
        // unsubscribe cancels only the latest run.
        return repository.updateForm(params);
    }
}
