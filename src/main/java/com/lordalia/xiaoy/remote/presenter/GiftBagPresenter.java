/*
 * Claims a gift bag for a guest or a logged-in user. redeemGift picks the user id, from default
 * SharedPreferences for a guest or from the MtUser or CangYiUser object, and passes it to
 * submitRedeem. submitRedeem encrypts and signs the ids, loads them into the injected use case and
 * executes it with a GiftRedeemSubscriber, which reports back through the view field, so setView
 * must run before redeeming.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lordalia.xiaoy.remote.domain.interactor.GetAppTokenInfo;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.GiftBagFragment;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.utils.SecretCodec;
import com.lordalia.xiaoy.remote.utils.SignUtil;
import com.lordalia.xiaoy.remote.view.ExchangeView;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class GiftBagPresenter {
    static final String TAG = GiftListPresenter.class.getName() + ":";

    /**
     * Cast to GetAppTokenInfo in submitRedeem, so the obtainGift binding must be that type.
     */
    UseCase<String> redeemGiftUseCase;
    private GiftBagFragment fragment;
    ExchangeView view;

    @Inject
    public GiftBagPresenter(@Named("obtainGift") UseCase<String> useCase) {
        this.redeemGiftUseCase = useCase;
    }

    public void setFragment(GiftBagFragment fragment) {
        this.fragment = fragment;
    }

    public void setView(ExchangeView view) {
        this.view = view;
    }

    private void submitRedeem(String userId, String cardId, String appId) {
        appId = SecretCodec.encrypt(appId);
        Map<String, String> signMap = new HashMap<>();
        signMap.put("userId", SecretCodec.encrypt(userId));
        signMap.put("giftCardId", SecretCodec.encrypt(cardId));
        signMap.put("appId", appId);
        String token;
        try {
            // If signing fails, the request is still sent, with a null token.
            token = SignUtil.sign(signMap);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            token = null;
        }
        ((GetAppTokenInfo) redeemGiftUseCase).setAppId(SecretCodec.encrypt(userId));
        ((GetAppTokenInfo) redeemGiftUseCase).setToken(token);
        ((GetAppTokenInfo) redeemGiftUseCase).setVersion(appId);
        ((GetAppTokenInfo) redeemGiftUseCase).setChannel(SecretCodec.encrypt(cardId));
        // Just before this, the use case received the encrypted user id through setAppId, the
        // encrypted app id through setVersion and the encrypted card id through setChannel.
        redeemGiftUseCase.execute(new GiftRedeemSubscriber(this));
    }

    public void redeemGift(User user, String cardId, String appId) {
        if (user == null) { //游客领取礼包
            // A missing CURRENT_USER_ID entry gives an empty user id, and that empty id is still
            // sent.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(view.getContext());
            String userId = sp.getString("CURRENT_USER_ID", "");
            submitRedeem(userId, cardId, appId);
        } else {    //登录用户领取礼包
            // Any other User subtype sends nothing.
            if (user instanceof MtUser) {
                submitRedeem(((MtUser) user).userID, cardId, appId);
            } else if (user instanceof CangYiUser) {
                submitRedeem(((CangYiUser) user).UserInfo.userID, cardId, appId);
            }
        }
    }

    static boolean isNetworkUnreachable(Throwable err) {
        // Only a ConnectException whose message contains this exact text counts as unreachable.
        return (err instanceof ConnectException) && ((ConnectException) err).getMessage().contains("Network is unreachable");

    }

}
