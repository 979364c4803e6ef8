/*
 * Looks up a phone user by handing a map of string parameters to the repository's findPhoneUser,
 * emitting FindPhoneUserInfo on the post-execution scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.friend.FindPhoneUserInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class FindPhoneUserUseCase extends UseCase<FindPhoneUserInfo> {

    private ApiRepository repository;


    /**
     * Keeps the map passed to setParams by reference, so its contents at execute time are what is
     * sent; it is null until setParams runs.
     */
    private HashMap<String, String> params;

    @Inject
    protected FindPhoneUserUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Private, so other code cannot supply its own schedulers through it; instances come only from
     * the injected constructor.
     */
    private FindPhoneUserUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Observable<FindPhoneUserInfo> buildUseCaseObservable() {
        return repository.findPhoneUser(params);
    }
}
