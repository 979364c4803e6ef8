/*
 * Builds a String observable from the repository's submitComment call, using four values that are
 * stored by setters. The injected constructor wraps the thread executor as a scheduler and passes
 * it, with the post-execution scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetAppTokenInfo extends UseCase<String> {

    private ApiRepository repository;
    /**
     * Each of these is null until its setter runs, and they are read only when the observable is
     * built.
     */
    private String appId, token, channel, version;

    @Inject
    protected GetAppTokenInfo(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetAppTokenInfo(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        // The arguments go in the order appId, channel, version, token, which is not the order the
        // fields are declared in.
        return repository.submitComment(appId, channel, version, token);
    }

}
