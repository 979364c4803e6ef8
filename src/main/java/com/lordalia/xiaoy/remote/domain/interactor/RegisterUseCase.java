/*
 * Sends account, verify code, device id and password to the repository's updateSettings and emits
 * a String. It has the same fields and setters as AccountLoginUseCase but calls a different
 * repository method. The values remain set after a run, so a second execute resends the same
 * values unless the setters are called again.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RegisterUseCase extends UseCase<String>{
    private ApiRepository repository;

    private String account;
    private String password;
    private String verifyCode;
    private String deviceId;



    @Inject
    protected RegisterUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private RegisterUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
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
        // The order is account, verifyCode, deviceId, password, not the setter order; swapping
        // arguments here would, for example, send the password as the verify code.
        return repository.updateSettings(account, verifyCode, deviceId, password);
    }
}
