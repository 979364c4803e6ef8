package com.lordalia.xiaoy.remote.domain.interactor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents an execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 * <p/>
 * By convention each UseCase implementation will return the result using a {@link Subscriber}
 * that will execute its job in a background thread and will post the result in the UI thread.
 */
public abstract class UseCase<T> {
    private Scheduler subscribeOnScheduler, observeOnScheduler;
    /**
     * Starts as an empty subscription, so calling unsubscribe before the first execute does
     * nothing instead of dereferencing null.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    public abstract Observable<T> buildUseCaseObservable();

    /**
     * Executes the current use case.
     *
     */
    public void execute(Subscriber<? super T> useCaseSubscriber) {
        // Each call replaces the stored subscription, so after two executes, unsubscribe cancels
        // only the latest one. subscribeOn runs the work on the background scheduler; observeOn
        // delivers results on the post-execution one.
        subscription = this.buildUseCaseObservable()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(useCaseSubscriber);
    }

    /**
     * Unsubscribes from current {@link Subscription}.
     */
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
