/*
 * Creates a payment order through the repository from an order id and a pay type, wrapped as a
 * UseCase emitting Order. Both values come from separate setters and are read when
 * buildUseCaseObservable runs.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.pay.Order;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class OrderCase extends UseCase<Order> {

    private String orderId;
    private String payType;
    /**
     * Package-private, so classes in this package can replace the repository after construction.
     */
    ApiRepository repository;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Inject
    public OrderCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Leaves repository null; only the injected constructor assigns it.
     */
    protected OrderCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<Order> buildUseCaseObservable() {
        return repository.createOrder(orderId, payType);
    }
}
