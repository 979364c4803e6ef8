/*
 * Loads one gift card's detail and the user's game roles for a RobGiftView. loadGiftDetail takes
 * the user id from the application's current user, or from the default shared preferences when
 * that user is neither known type. It encrypts that id and the gift id, signs the two encrypted
 * values into a token, and hands user id, token and encrypted gift id to the injected use case.
 * The String result goes to GiftDetailSubscriber. loadUserGameRoles sets paging on the role use
 * case and passes successful results to the view. setView must be called first, because the
 * preference fallback and both result paths use the view.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.GetTokenByType;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.utils.SecretCodec;
import com.lordalia.xiaoy.remote.utils.SignUtil;
import com.lordalia.xiaoy.remote.view.RobGiftView;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class GiftDetailPresenter {

    /**
     * Package-private so GiftDetailSubscriber can reach the view as presenter.view.
     */
    RobGiftView view;
    UseCase<String> giftDetailInteractor;
    private GetUserGameRoles roleInteractor;

    @Inject
    public GiftDetailPresenter(
            @Named("giftDetailInfo") UseCase<String> giftDetailUseCase,
            @Named("roleList") UseCase roleUseCase) {
        this.giftDetailInteractor = giftDetailUseCase;
        // The injected role use case is cast here, so a binding of any other type fails at
        // construction with ClassCastException.
        this.roleInteractor = (GetUserGameRoles) roleUseCase;
    }

    public void setView(RobGiftView view) {
        this.view = view;
    }

    public void loadGiftDetail(String id) {
        // Holds only encrypted values; this map is exactly what SignUtil.sign turns into the
        // token.
        final Map<String, String> data = new HashMap<>();
        String token = null;
        String userId = null;

        User user = Yremote2Application.getCurrentUser();
        // All three branches put the same two keys; only the source of the raw user id differs.
        if (user instanceof MtUser) {
            userId = ((MtUser) user).userID;
            data.put("userId", SecretCodec.encrypt(userId));
            data.put("giftCardId", SecretCodec.encrypt(id));
            // userId is replaced by its encrypted form, so the use case receives the same value
            // that was signed.
            userId = SecretCodec.encrypt(userId);
        } else if (user instanceof CangYiUser) {
            userId = ((CangYiUser) user).UserInfo.userID;
            data.put("userId", SecretCodec.encrypt(userId));
            data.put("giftCardId", SecretCodec.encrypt(id));
            userId = SecretCodec.encrypt(userId);
        } else {
            // Reached for any other user type and for a null user, since instanceof is false for
            // null; a missing preference yields "", which is still encrypted and signed.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
            userId = preferences.getString("CURRENT_USER_ID", "");
            data.put("userId", SecretCodec.encrypt(userId));
            data.put("giftCardId", SecretCodec.encrypt(id));
            userId = SecretCodec.encrypt(userId);
        }

        // If signing throws IllegalAccessException, token stays null and the request below is
        // still sent with a null token.
        try {
            token = SignUtil.sign(data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ((GetTokenByType) giftDetailInteractor).setUserId(userId);
        ((GetTokenByType) giftDetailInteractor).setToken(token);
        ((GetTokenByType) giftDetailInteractor).setType(SecretCodec.encrypt(id));
        // Each call creates a new subscriber, which reads the view through this presenter.
        giftDetailInteractor.execute(new GiftDetailSubscriber(this));
    }


    /**
     * True only for a ConnectException whose message contains that exact phrase; the subscriber
     * uses it to pick the network-failure message.
     */
    static boolean isNetworkUnreachable(Throwable e){
        return e instanceof ConnectException && ((ConnectException) e).getMessage().contains("Network is unreachable");
    }

    /**
     * The paging values are passed through as strings without checks; results arrive in
     * GameRolesSubscriber.
     */
    public void loadUserGameRoles(String appId, String currentPage, String pageSize) {
        roleInteractor.setAppId(appId);
        roleInteractor.setCurrentPage(currentPage);
        roleInteractor.setPageSize(pageSize);
        roleInteractor.execute(new GameRolesSubscriber());
    }

    /**
     * Raw Subscriber: onNext casts to UserGameRoles, and completion and errors produce no view
     * update.
     */
    private final class GameRolesSubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            UserGameRoles roles = (UserGameRoles)obj;
            handleRoles(roles);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        public void handleRoles(UserGameRoles roles) {
            // Only a flag equal to "success" reaches the view; any other flag drops the result.
            if (roles.getFlag().equals("success"))
                view.onUserGameRoles(roles);
        }
    }
}
