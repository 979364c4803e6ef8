/*
 * Loads an IntegralList for a user through the repository, wrapped as a UseCase. The user id and
 * token are set separately and read only when buildUseCaseObservable runs, so both setters should
 * be called before that.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.IntegralList;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class IntegralListCase extends UseCase<IntegralList> {

    /**
     * Both stay null until set. Each setter replaces only its own value, so an old token can end
     * up paired with a new user id.
     */
    private String userId;
    private String token;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private ApiRepository repository;

    @Inject
    protected IntegralListCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected IntegralListCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<IntegralList> buildUseCaseObservable() {
        return repository.getIntegralList(userId, token);
    }
}
