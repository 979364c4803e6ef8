/*
 * Looks up a String by a single key through the repository's getTextByKey.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class StringKeyUseCase extends UseCase<String> {
    private ApiRepository repository;

    /**
     * Null until setKey runs; it is read only when execute builds the observable, so it can change
     * between runs.
     */
    private String key;

    @Inject
    protected StringKeyUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        // The delegating this(...) must come first in Java, so repository stays null until the
        // next line; the base constructor only stores the schedulers, so nothing reads it earlier.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private StringKeyUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        return repository.getTextByKey(key);
    }
}
