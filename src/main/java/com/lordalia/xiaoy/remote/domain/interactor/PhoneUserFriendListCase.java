/*
 * Polls the repository's friend list on a fixed timer, so one subscription yields a continuing
 * stream of PhoneUserFriendListInfo instead of a single answer.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendListInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PhoneUserFriendListCase extends UseCase<PhoneUserFriendListInfo> {

    ApiRepository repository;

    @Inject
    protected PhoneUserFriendListCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private PhoneUserFriendListCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<PhoneUserFriendListInfo> buildUseCaseObservable() {
        // interval emits a tick every 10 seconds, the first after 10 seconds, and never completes.
        // flatMap starts a fresh repository call on each tick and merges the replies, so slow
        // replies can overlap and an error from any call ends the stream.
        return Observable.interval(10, TimeUnit.SECONDS).flatMap(new Func1<Long, Observable<PhoneUserFriendListInfo>>() {
            @Override
            public Observable<PhoneUserFriendListInfo> call(Long aLong) {
                return repository.getPhoneUserFriendList();
            }
        });
    }
}
