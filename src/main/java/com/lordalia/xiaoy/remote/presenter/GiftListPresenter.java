/*
 * Loads the gift list and the user's game roles for a ContextView, and keeps the last successful
 * gift list JSON in a cache for display when loading fails. refresh reads the stored user id,
 * encrypts it, signs it into a token and passes it to the gift use case as a key/value pair. The
 * result goes to GiftListSubscriber, which writes the cache on success and reads it back through
 * getCachedGifts on error. loadRoles runs the role use case with the given paging and shows roles
 * or an error on the view.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.cache.CacheStore;
import com.lordalia.xiaoy.remote.cache.CacheStoreImpl;
import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.KeyValueStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.model.GiftList;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.utils.SecretCodec;
import com.lordalia.xiaoy.remote.utils.SignUtil;
import com.lordalia.xiaoy.remote.view.ContextView;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;

public class GiftListPresenter {

    private static final String TAG = GiftListPresenter.class.getName() + ":";
    private UseCase<String> giftInteractor;
    private GetUserGameRoles roleInteractor;

    ContextView view;
    private User currentUser;
    private Subscription subscription;
    /**
     * Package-private so GiftListSubscriber can replace the cached entry of type "gift".
     */
    CacheStore giftCache;

    @Inject
    public GiftListPresenter(@Named("getAllGifts") UseCase<String> giftUseCase,
                             @Named("roleList") UseCase roleUseCase) {
        this.giftInteractor = giftUseCase;
        this.roleInteractor = (GetUserGameRoles) roleUseCase;
    }

    /**
     * This also captures the current user and builds the cache from the view context. It must run
     * before refresh or getCachedGifts.
     */
    public void setView(ContextView view) {
        this.view = view;
        currentUser = Yremote2Application.getCurrentUser();
        giftCache = new CacheStoreImpl(this.view.getViewContext());
    }

    public void refresh() {
        String token = null;
        String userId = null;
        Map<String, String> data = new HashMap<>();
        // The user id comes only from preferences here, not from the current user captured in
        // setView.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getViewContext());
        userId = preferences.getString("CURRENT_USER_ID", "");
        // With no stored id, data stays empty and the key is null. For example, a stored "" signs
        // an empty map and sends a null key.
        if (!TextUtils.isEmpty(userId)) {
            data.put("userId", SecretCodec.encrypt(userId));
            userId = SecretCodec.encrypt(userId);
        } else {
            userId = null;
        }

        // An IllegalAccessException leaves token null, and the request still goes out.
        try {
            token = SignUtil.sign(data);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (subscription != null)
            subscription.unsubscribe();
        ((KeyValueStringUseCase) giftInteractor).setValue(token);
        ((KeyValueStringUseCase) giftInteractor).setKey(userId);
        // A fresh GiftListSubscriber per refresh reads view and cache through this presenter.
        giftInteractor.execute(new GiftListSubscriber(this));
    }

    /**
     * Same test as GiftDetailPresenter.isNetworkUnreachable; GiftListSubscriber uses this copy to
     * choose its message.
     */
    static boolean isNetworkUnreachable(Throwable e) {
        return e instanceof ConnectException && ((ConnectException) e).getMessage().contains("Network is unreachable");
    }

    /**
     * Returns null when no "gift" entry is cached; the subscriber's error paths pass that result,
     * null included, straight to showCachedGifts.
     */
    final GiftList getCachedGifts() {
        String gifts = giftCache.get("gift");
        GiftList giftList = null;
        if (gifts != null) {
            giftList = new Gson().fromJson(gifts, GiftList.class);
        }
        return giftList;
    }

    /**
     * Paging arrives as strings and goes to the role use case unchanged.
     */
    public void loadRoles(String appId, String currentPage, String pageSize) {
        roleInteractor.setAppId(appId);
        roleInteractor.setCurrentPage(currentPage);
        roleInteractor.setPageSize(pageSize);
        roleInteractor.execute(new RoleListSubscriber());
    }

    private final class RoleListSubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            UserGameRoles roles = (UserGameRoles) obj;
            handleRoles(roles);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            // A DataCodeException shows its own message; any other error is reported as a network
            // failure.
            view.showError(throwable instanceof DataCodeException ? throwable.getMessage() : "网络连接失败,请重试");
        }

        public void handleRoles(UserGameRoles roles) {
            // Roles reach the view only when the flag equals "success"; other flags are ignored
            // without a message.
            if (roles.getFlag().equals("success"))
                view.showRoles(roles);
        }
    }
}
