/*
 * Redeems a gift code for the current user through the deliverGift use case and reports the
 * outcome to a GiftBagView. exchange picks the branch by user type, MtUser or CangYiUser. Each
 * branch encrypts the user id, serial number and app id ("1" or "2"), signs them, sets them on the
 * use case and subscribes a fresh ExchangeSubscriber. That subscriber's inProgress flag blocks a
 * new exchange until a response, error or completion arrives, or until unsubscribe. Responses are
 * parsed from the raw string into either a success or a coded failure message.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.interactor.AccountLoginUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.ExchangeFail;
import com.lordalia.xiaoy.remote.model.ExchangeGift;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.utils.ExchangeErrorMessages;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.SecretCodec;
import com.lordalia.xiaoy.remote.utils.SignUtil;
import com.lordalia.xiaoy.remote.view.GiftBagView;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;

public class GiftExchangePresenter {
    /**
     * Used both as a plain UseCase and cast to AccountLoginUseCase to set its request fields.
     */
    UseCase<String> deliverGiftUseCase;

    /**
     * Holds the latest subscriber. Its inProgress flag is what keeps exchanges from overlapping.
     */
    public ExchangeSubscriber exchangeSubscriber;
    private Subscription subscription;
    private GiftBagView view;

    @Inject
    public GiftExchangePresenter(@Named("deliverGift") UseCase<String> deliverGiftUseCase) {
        this.deliverGiftUseCase = deliverGiftUseCase;
    }

    public void setView(GiftBagView view) {
        this.view = view;
    }

    private void exchangeWithMtUser(MtUser mtUser, String serialNum) {
        // A request starts only if no subscriber exists yet or the last one has finished;
        // otherwise the call returns without a message.
        if (mtUser != null && (exchangeSubscriber == null || !exchangeSubscriber.inProgress)) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", SecretCodec.encrypt(mtUser.userID));
            params.put("serialNum", SecretCodec.encrypt(serialNum));
            // MtUser requests carry app id "1"; the CangYiUser branch uses "2".
            params.put("appId", SecretCodec.encrypt("1"));
            String sign = null;
            try {
                // If signing throws, sign stays null and is still set as the password.
                sign = SignUtil.sign(params);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            ((AccountLoginUseCase) deliverGiftUseCase).setDeviceId(SecretCodec.encrypt("1"));
            ((AccountLoginUseCase) deliverGiftUseCase).setPassword(sign);
            ((AccountLoginUseCase) deliverGiftUseCase).setAccount(SecretCodec.encrypt(mtUser.userID));
            ((AccountLoginUseCase) deliverGiftUseCase).setVerifyCode(SecretCodec.encrypt(serialNum));
            // A new subscriber is made per request because an rx Subscriber cannot be reused once
            // it has been unsubscribed.
            exchangeSubscriber = new ExchangeSubscriber();
            deliverGiftUseCase.execute(exchangeSubscriber);
            exchangeSubscriber.inProgress = true;
        }
    }

    private void exchangeWithCangYiUser(CangYiUser cangYiUser, String serialNum) {
        if (cangYiUser != null && (this.exchangeSubscriber == null || !this.exchangeSubscriber.inProgress)) {
            Map<String, String> params = new HashMap<>();
            // The CangYiUser id is read from its nested UserInfo.
            params.put("userId", SecretCodec.encrypt(cangYiUser.UserInfo.userID));
            params.put("serialNum", SecretCodec.encrypt(serialNum));
            params.put("appId", SecretCodec.encrypt("2"));
            String sign = null;
            try {
                sign = SignUtil.sign(params);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            ((AccountLoginUseCase) deliverGiftUseCase).setDeviceId(SecretCodec.encrypt("2"));
            ((AccountLoginUseCase) deliverGiftUseCase).setPassword(sign);
            ((AccountLoginUseCase) deliverGiftUseCase).setAccount(SecretCodec.encrypt(cangYiUser.UserInfo.userID));
            ((AccountLoginUseCase) deliverGiftUseCase).setVerifyCode(SecretCodec.encrypt(serialNum));
            exchangeSubscriber = new ExchangeSubscriber();
            deliverGiftUseCase.execute(exchangeSubscriber);
            exchangeSubscriber.inProgress = true;
        }
    }

    public void exchange(User u, String serialNum, String userID) {
        // A null user or serial number is logged and ignored. A user of any type other than the
        // two below does nothing.
        if (null == u || null == serialNum) {
            LogHelper.error(u + "===============" + serialNum);
            return;
        }
        if (u instanceof MtUser) {
            exchangeWithMtUser((MtUser) u, serialNum);
        } else if (u instanceof CangYiUser) {
            exchangeWithCangYiUser((CangYiUser) u, serialNum);
        }
    }

    /**
     * Resetting inProgress lets the next exchange start even if the cancelled one never answered.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (exchangeSubscriber != null) {
            exchangeSubscriber.unsubscribe();
            exchangeSubscriber.inProgress = false;
        }
    }

    /**
     * Same test as FeedBackPresenter.isNetworkError: a ConnectException whose message contains
     * "Network is unreachable".
     */
    private static boolean isNetworkUnreachable(Throwable e) {
        return e instanceof ConnectException && ((ConnectException) e).getMessage().contains("Network is unreachable");
    }

    private class ExchangeSubscriber extends Subscriber<Object> {
        public boolean inProgress = false;

        public ExchangeSubscriber() {
        }

        @Override
        public void onCompleted() {
            inProgress = false;
        }

        @Override

        public void onError(Throwable e) {
            inProgress = false;
            Logger.error("onError", e.getMessage());

            // Checks in this order: unreachable network first, then a DataCodeException mapped by
            // its code through ExchangeErrorMessages, falling back to the exception's message when
            // the mapping is empty, and otherwise a generic retry message.
            if (isNetworkUnreachable(e)) {
                view.showMessage("Duang~~没网了");
            } else {
                if (e instanceof DataCodeException) {
                    String msg = ExchangeErrorMessages.getErrorMessage(((DataCodeException) e).getCode());
                    if (!TextUtils.isEmpty(msg)) {
                        view.showMessage(msg);
                    } else {
                        view.showMessage(e.getMessage());
                    }
                } else {
                    view.showMessage("兑换失败,请重试");
                }
            }

        }

        @Override
        public void onNext(Object o) {
            handleResponse((String) o);
        }

        public void handleResponse(String response) {
            // Cleared before parsing, so a later exchange is allowed even if parsing throws.
            inProgress = false;
            ExchangeGift gift = null;
            ExchangeFail fail = null;
            // The branch is chosen by substring. A response containing "success" anywhere is
            // parsed as ExchangeGift, even if it also contains "fail". A response with neither
            // word shows nothing.
            if (response.contains("success")) {
                gift = new Gson().fromJson(response, ExchangeGift.class);
            } else if (response.contains("fail")) {
                fail = new Gson().fromJson(response, ExchangeFail.class);
            }


            if (gift != null) {

                // The parsed flag must equal "success" exactly; a response that only mentions the
                // word elsewhere does nothing here.
                if ("success".equals(gift.flag)) {
                    view.onExchangeSuccess();

                }
            }
            if (fail != null) {
                // Known failure codes map to fixed messages. Any other code, for example 10205,
                // falls through to the default timeout message.
                switch (fail.code) {
                    case 111:
                        view.showMessage("渠道礼包已兑换");
                        break;
                    case 10102:
                        view.showMessage("礼包不可用或不存在");
                        break;
                    case 10203:
                        view.showMessage("礼包未领取");
                        break;
                    case 10204:
                        view.showMessage("兑换的礼包不存在");
                        break;
                    case 10206:
                        view.showMessage("礼包码不存在");
                        break;
                    case 10207:
                        view.showMessage("无法兑换,礼包码已兑换");
                        break;
                    case 10209:
                        view.showMessage("礼包兑换未开始");
                        break;
                    case 10210:
                        view.showMessage("礼包码已过期");
                        break;
                    case 10301:
                        view.showMessage("服务器错误");
                        break;
                    default:
                        view.showMessage("网络超时");
                        break;
                }
            }
        }
    }
}
