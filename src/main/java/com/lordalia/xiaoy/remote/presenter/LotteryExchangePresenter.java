/*
 * Exchanges a virtual gift for a channel. exchangeVirtualGift sets the channel, gift, platform,
 * user and exchange code on the injected use case, then runs it. A "success" flag passes the
 * result to showExchangeSent, and any other flag shows a failure message. setActivity must be
 * called first.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.ChannelExchangeGift;
import com.lordalia.xiaoy.remote.domain.interactor.ChannelExchangeGiftUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class LotteryExchangePresenter {

	private ChannelExchangeGiftUseCase useCase;
	private LotteryActivity activity;

	public void setActivity(LotteryActivity activity) {
		this.activity = activity;
	}

	@Inject public LotteryExchangePresenter(@Named("channelExchange") UseCase useCase) {
		this.useCase = (ChannelExchangeGiftUseCase) useCase;
	}

	/**
	 * All five values are stored on the shared use case before execute, so the next call
	 * overwrites them.
	 */
	public void exchangeVirtualGift(String channelId, String giftId, String exchangeCode, String userId, String platform) {
		useCase.setChannelId(channelId);
		useCase.setGiftId(giftId);
		useCase.setPlatform(platform);
		useCase.setUserId(userId);
		useCase.setExchangeCode(exchangeCode);
		useCase.execute(new ExchangeSubscriber());
	}

	private final class ExchangeSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            handleExchange((ChannelExchangeGift) o);
        }

        @Override public void onCompleted() {
        }

        /**
         * Errors are only logged. Unlike a non-success flag, they show the user no message.
         */
        @Override public void onError(Throwable e) {
			LogHelper.error(e.getMessage());
        }

        public void handleExchange(ChannelExchangeGift gift) {
            if (gift.getFlag().equals("success")) {
				activity.showExchangeSent(gift);
			} else {
				activity.showMessage("兑换失败请重试");
			}
        }
    }
}
