/*
 * Passes a caller-supplied map of string parameters to the repository's getFeedBackList and emits
 * the FeedBackList it returns, subscribing on the executor and observing on the post-execution
 * scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBackList;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 获取意见反馈列表
 */
public class FeedBackListUseCase extends UseCase<FeedBackList> {
    /**
     * Holds the caller's map reference as given, so entries added or removed after setParams but
     * before execute are what the repository receives; the field is null until setParams is
     * called.
     */
    private HashMap<String, String> params;


    private ApiRepository repository;

    @Inject
    protected FeedBackListUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private FeedBackListUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Observable<FeedBackList> buildUseCaseObservable() {
        // The same map goes out again on every execute unless setParams replaces it.
        return repository.getFeedBackList(params);
    }


}
