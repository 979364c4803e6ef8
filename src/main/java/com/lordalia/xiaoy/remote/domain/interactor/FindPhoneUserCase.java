/*
 * Exposes the repository's phone-user lookup, which takes no arguments, as a UseCase emitting
 * FindPhoneUserInfo. The injected constructor supplies the background and post-execution
 * schedulers.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.friend.FindPhoneUserInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class FindPhoneUserCase extends UseCase<FindPhoneUserInfo> {

    private ApiRepository repository;

    @Inject
    protected FindPhoneUserCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Private, so only the injected constructor can reach it. It hands both schedulers to UseCase
     * and leaves repository for that caller to set.
     */
    private FindPhoneUserCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<FindPhoneUserInfo> buildUseCaseObservable() {
        return repository.findPhoneUserInfo();
    }
}
