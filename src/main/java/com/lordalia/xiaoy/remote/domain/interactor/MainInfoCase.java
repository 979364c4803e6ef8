/*
 * Wraps the repository's parameterless main-info request as a UseCase emitting MainInfo. Its
 * public injected constructor turns the ThreadExecutor into the work scheduler and takes the
 * result scheduler from PostExecutionThread.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class MainInfoCase extends UseCase<MainInfo> {

    private ApiRepository repository;

    @Inject
    public MainInfoCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Reachable only through the injected constructor, which sets repository right afterwards.
     */
    private MainInfoCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<MainInfo> buildUseCaseObservable() {
        return repository.getMainInfo();
    }
}
