/*
 * Wraps the repository's parameterless placard request as a UseCase emitting Placard. It gives
 * UseCase a scheduler built from the ThreadExecutor and the post-execution scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.placard.Placard;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class PlacardCase extends UseCase<Placard> {

    private ApiRepository repository;

    @Inject
    protected PlacardCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        // Set after delegation because the this(...) call has to be the constructor's first
        // statement.
        this.repository = repository;
    }

    private PlacardCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<Placard> buildUseCaseObservable() {
        return repository.getPlacard();
    }
}
