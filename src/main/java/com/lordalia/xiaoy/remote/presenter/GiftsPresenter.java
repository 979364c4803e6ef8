/*
 * Builds a signed request for the current user's gifts and runs it with GiftsSubscriber. The
 * subscriber either shows and caches the list or falls back to the cache on error. The user id
 * comes from the logged-in MtUser or CangYiUser, or otherwise from the default shared preferences,
 * and is encrypted before use. loadRoles runs a separate paged roles query whose successful result
 * goes to the view. detach unsubscribes both requests and drops the view.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.cache.CacheStore;
import com.lordalia.xiaoy.remote.cache.CacheStoreImpl;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.GetPasswordByUser;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.GiftList;
import com.lordalia.xiaoy.remote.model.MtUser;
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

/**
 * Loads the current user's gifts and game roles. setView must run first, because it creates the
 * cache that the fallback and the subscriber read and write.
 */
public class GiftsPresenter {

    /**
     * loadGifts casts this to GetPasswordByUser, so the injected use case must be of that type.
     */
    UseCase<String> giftsCase;

    ContextView view;

    CacheStore cache;

    /**
     * Holds the most recent gifts subscriber so that detach can cancel that request.
     */
    private Subscription subscription;
    private Subscription rolesSubscription;

    private GetUserGameRoles rolesCase;

    @Inject
    public GiftsPresenter(@Named("getUserGifts")UseCase<String> gifts,@Named("roleList") UseCase rolesCase) {
        this.giftsCase = gifts;
        this.rolesCase = (GetUserGameRoles) rolesCase;
    }

    public void setView(ContextView view) {
        this.view = view;
        cache = new CacheStoreImpl(this.view.getViewContext());
    }

    public void loadGifts() {
        User currentUser = Yremote2Application.getCurrentUser();
        String userName = null;
        Map<String,String> map = new HashMap<>();
        // The same encrypted id serves as the signed userId parameter and as the use case's user
        // name.
        if (currentUser instanceof MtUser){
            MtUser mtUser = (MtUser)currentUser;
            map.put("userId", SecretCodec.encrypt(mtUser.userID));
            userName = SecretCodec.encrypt(mtUser.userID);
        } else if (currentUser instanceof CangYiUser) {
            CangYiUser cangYiUser = (CangYiUser)currentUser;
            map.put("userId", SecretCodec.encrypt(cangYiUser.UserInfo.userID));
            userName = SecretCodec.encrypt(cangYiUser.UserInfo.userID);
        }else{
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getViewContext());
            String userId = preferences.getString("CURRENT_USER_ID","");
            map.put("userId", SecretCodec.encrypt(userId));
            userName = SecretCodec.encrypt(userId);
        }
        // If signing throws IllegalAccessException, the stack trace is printed and sign stays
        // null; that null is then passed as the password.
        String sign =null;
        try {
            sign = SignUtil.sign(map);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ((GetPasswordByUser)giftsCase).setUserName(userName);
        ((GetPasswordByUser)giftsCase).setPassword(sign);
        // The subscriber is also the Subscription, so storing it here is what lets detach cancel
        // this request.
        GiftsSubscriber giftsSubscriber = new GiftsSubscriber(this);
        subscription = giftsSubscriber;
        giftsCase.execute(giftsSubscriber);
    }

    public void detach() {
        this.view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (rolesSubscription != null) {
            rolesSubscription.unsubscribe();
        }
    }

    /**
     * Returns true only for a ConnectException whose message contains "Network is unreachable".
     * Any other exception type returns false without its message being read.
     */
    static boolean isNetworkUnreachable(Throwable e) {
        if (!(e instanceof ConnectException)) return false;
        return ((ConnectException) e).getMessage().contains("Network is unreachable");
    }

    /**
     * Returns the last response GiftsSubscriber stored under "user", parsed with Gson, or null
     * when nothing is cached. Callers pass this null straight to the view.
     */
    final GiftList getCachedGifts() {
        String content = cache.get("user");
        if (content == null) return null;

        Gson gson = new Gson();
        GiftList gifts = gson.fromJson(content, GiftList.class);
        return gifts;
    }


    /**
     * All three values are stored on the use case before execute. The subscriber is kept in
     * rolesSubscription so that detach can cancel it.
     */
    public void loadRoles(String appId, String currentPage, String pageSize) {
        rolesCase.setAppId(appId);
        rolesCase.setCurrentPage(currentPage);
        rolesCase.setPageSize(pageSize);
        RolesSubscriber rolesSubscriber = new RolesSubscriber();
        rolesSubscription = rolesSubscriber;
        rolesCase.execute(rolesSubscriber);
    }

    private final class RolesSubscriber extends Subscriber {
        public RolesSubscriber(){}

        @Override
        public void onCompleted() {

        }

        /**
         * Errors and completion are ignored, so a failed roles request leaves the view unchanged.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            handleRoles((UserGameRoles)o);
        }
        public void handleRoles(UserGameRoles userGameRoles){
            // Only a flag equal to "success" reaches the view; any other flag is dropped without
            // feedback.
            if(userGameRoles.getFlag().equals("success")){
                view.showRoles(userGameRoles);
            }
        }
    }
}
