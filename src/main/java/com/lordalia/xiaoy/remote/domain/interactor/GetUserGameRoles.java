package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Fetches UserGameRoles for a user, server and role id.
 */
public class GetUserGameRoles extends UseCase<UserGameRoles> {

    private ApiRepository repository;
    private String userId;
    private String serverId;
    private String roleId;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Inject
    protected GetUserGameRoles(ApiRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        // Schedulers are wired through the protected two-argument constructor; the repository is
        // set only on this injected path.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected GetUserGameRoles(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    /**
     * Fields are read when this runs, so all three setters must come first; unset ids are passed
     * as null.
     */
    @Override
    public Observable<UserGameRoles> buildUseCaseObservable() {
        return repository.getUserGameRoles(this.userId, this.serverId, this.roleId);
    }

}
