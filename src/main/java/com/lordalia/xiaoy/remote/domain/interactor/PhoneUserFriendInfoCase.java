/*
 * Looks up friend information for a phone number through the repository, as a UseCase emitting
 * PhoneUserFriendInfo. setPhone must be called before the observable is built, since the number is
 * read only then.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class PhoneUserFriendInfoCase extends UseCase<PhoneUserFriendInfo> {

    private String phone;
    private ApiRepository repository;

    /**
     * Each call overwrites the previous number; without a call, the repository receives null.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Inject
    protected PhoneUserFriendInfoCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * Private helper constructor that only forwards the two schedulers to UseCase.
     */
    private PhoneUserFriendInfoCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<PhoneUserFriendInfo> buildUseCaseObservable() {
        return repository.getPhoneUserFriend(phone);
    }
}
