/*
 * Sends an account, verify code, device id and password to the repository's fetchQuad and delivers
 * the String stream it returns through the base class's execute. The injected constructor turns
 * the ThreadExecutor and PostExecutionThread into the two schedulers the base class keeps. The
 * four setters fill fields that are read only when execute builds the observable, so every setter
 * must run before execute or null is passed for the missing value.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class AccountLoginUseCase extends UseCase<String> {
    private ApiRepository repository;

    private String account;
    private String password;
    private String verifyCode;
    private String deviceId;


    @Inject
    protected AccountLoginUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private AccountLoginUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        // The argument order differs from the setter order: password goes last, after verifyCode
        // and deviceId.
        return repository.fetchQuad(account, verifyCode, deviceId, password);
    }
}
