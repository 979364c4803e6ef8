/*
 * Builds an observable that asks the repository to add a like to one remark. The injected
 * constructor wraps the thread executor as a scheduler and passes it, with the post-execution
 * scheduler, to the base class. setRemarkId must be called before the observable is built.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkLikesInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class AddRemarkLikes extends UseCase<AddRemarkLikesInfo> {

    private ApiRepository repository;
    private String remarkId;
    @Inject protected AddRemarkLikes(ApiRepository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread PostExecutionThread) {
        this(Schedulers.from(threadExecutor), PostExecutionThread.getScheduler());
        this.repository =repository;

    }


    protected AddRemarkLikes(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);

    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    @Override
    public Observable<AddRemarkLikesInfo> buildUseCaseObservable() {
        // remarkId is read when this runs, so null is passed on if setRemarkId was never called.
        return repository.addRemarkLike(remarkId);
    }
}
