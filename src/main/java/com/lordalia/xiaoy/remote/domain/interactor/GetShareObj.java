/*
 * Builds an observable for a ShareObj from the repository, with no input. The injected constructor
 * wraps the thread executor as a scheduler and passes it, with the post-execution scheduler, to
 * the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.share.ShareObj;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetShareObj extends UseCase<ShareObj> {
    private ApiRepository repository;
    @Inject
    protected GetShareObj(ApiRepository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread PostExecutionThread) {
        this(Schedulers.from(threadExecutor), PostExecutionThread.getScheduler());
        this.repository = repository;

    }

    /**
     * Sets only the schedulers. The repository comes only from the injected constructor.
     */
    protected GetShareObj(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }
    @Override
    public Observable<ShareObj> buildUseCaseObservable() {
        return repository.getShareObj();
    }
}
