/*
 * Builds an observable for a RongIMToken from the repository, passing a query map and a header
 * map. Its injected constructor calls the base class directly, wrapping the thread executor as a
 * scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.RongIMToken;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class GetRongIMToken extends UseCase<RongIMToken> {
    private ApiRepository repository;
    private Map<String, String> queryParams;
    private Map<String, String> headerParams;

    @Inject
    public GetRongIMToken(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
        // Both maps are created here, so they are never null when the observable is built. The
        // same two instances are passed on every build.
        queryParams = new HashMap<>();
        headerParams = new HashMap<>();
    }

    @Override
    public Observable<RongIMToken> buildUseCaseObservable() {
        return repository.getRongIMToken(queryParams, headerParams);
    }
}
