/*
 * Submits a gift exchange built from five strings (channel id, gift id, exchange code, user id and
 * platform) to the repository's exchangeChannelGift and emits a ChannelExchangeGift. Each value
 * has its own setter and a null default. All five are read together when execute calls
 * buildUseCaseObservable, so any unset one reaches the repository as null. The fields are
 * package-private, so classes in this package can also write them directly.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.ChannelExchangeGift;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ChannelExchangeGiftUseCase extends UseCase<ChannelExchangeGift> {

    private ApiRepository repository;

    String channelId;
    String giftId;
    String exchangeCode;
    String userId;
    String platform;


    @Inject
    protected ChannelExchangeGiftUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected ChannelExchangeGiftUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public Observable<ChannelExchangeGift> buildUseCaseObservable() {
        // The arguments follow the field declaration order, which is also the setter order.
        return repository.exchangeChannelGift(channelId, giftId, exchangeCode, userId, platform);
    }
}
