/*
 * Queries text from the repository's queryText with a key and a value, emitting a String. Each has
 * its own setter and a null default. Both are read only when execute builds the observable, so
 * setting one and not the other sends null for the missing one.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class KeyValueStringUseCase extends UseCase<String> {
    private ApiRepository repository;

    private String key;
    private String value;

    @Inject
    protected KeyValueStringUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private KeyValueStringUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        // The key is passed before the value, even though setValue is declared first.
        return repository.queryText(key, value);
    }
}
