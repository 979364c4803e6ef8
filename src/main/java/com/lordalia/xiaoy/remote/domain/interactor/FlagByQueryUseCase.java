/*
 * Hands one query string to the repository's deleteItem and emits the resulting Flag. setQuery
 * sets the query, which is read only when execute builds the observable, so it can change between
 * runs.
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

public class FlagByQueryUseCase extends UseCase<Flag> {
    private ApiRepository repository;

    private String query;

    @Inject
    protected FlagByQueryUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected FlagByQueryUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // The field is not cleared after use, so calling execute twice without a new setQuery
        // sends the same query again.
        return repository.deleteItem(query);
    }
}
