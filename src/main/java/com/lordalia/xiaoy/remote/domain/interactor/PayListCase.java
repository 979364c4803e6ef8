/*
 * Fetches one page of a payment list filtered by pay type, as a UseCase emitting PayListInfo. The
 * pay type and page come from setters and are read at build time, so a caller paging forward
 * updates page and builds again.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class PayListCase extends UseCase<PayListInfo> {

    private String payType;
    /**
     * Because this is an int, an unset page is 0 rather than null, while an unset payType is null.
     */
    private int page;
    private ApiRepository repository;

    @Inject
    public PayListCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private PayListCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<PayListInfo> buildUseCaseObservable() {
        return repository.getPayList(payType, page);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
