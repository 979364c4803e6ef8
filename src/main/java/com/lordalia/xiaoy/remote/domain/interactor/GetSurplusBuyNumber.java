/*
 * Builds an observable for the surplus buy number of one account from the repository. The public
 * injected constructor wraps the thread executor as a scheduler and passes it, with the
 * post-execution scheduler, to the base class. setAccountId must be called before the observable
 * is built.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.pay.SurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetSurplusBuyNumber extends UseCase<SurplusBuyNumber> {

    /**
     * These fields have no access modifier, so other classes in this package can read or replace
     * them directly.
     */
    ApiRepository repository;
    String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Inject
    public GetSurplusBuyNumber(ApiRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        this( Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository =repository;
    }

    protected GetSurplusBuyNumber(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);

    }
    @Override
    public Observable<SurplusBuyNumber> buildUseCaseObservable() {
        // accountId is read at build time, so null is passed if it was never set.
        return repository.getSurplusBuyNumber(accountId);
    }
}
