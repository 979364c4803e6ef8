/*
 * Requests a token from the repository and exposes it as a UseCase emitting IMToken. No input is
 * needed, so the observable can be built as soon as injection is done.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.friend.IMToken;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class IMTokenCase extends UseCase<IMToken> {

    private ApiRepository repository;

    @Inject
    protected IMTokenCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        // Delegation must come first, so the repository field is set after UseCase receives its
        // schedulers.
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private IMTokenCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<IMToken> buildUseCaseObservable() {
        return repository.getImToken();
    }
}
