/*
 * Drives the social contact fragment: instant messaging login, phone friend list, recommended
 * buddies, user search and friend operations. Each feature uses its own injected use case and a
 * dedicated subscriber that calls back into the fragment. connectIfNeeded fetches a conversation
 * token only when RongIM is not connected. The token subscriber then stores the token, connects
 * RongIM and registers the current user's info. searchFriend keeps its page position in pageIndex
 * between calls. setView must run before any load, because the subscribers and loadPhoneFriendList
 * call the fragment directly.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.net.Uri;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.friend.FindPhoneUserInfo;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.domain.entity.friend.IMToken;
import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendListInfo;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserCase;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByParams;
import com.lordalia.xiaoy.remote.domain.interactor.IMTokenCase;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendListCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.SocialContactFragment;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class SocialContactPresenter {
    private SocialContactFragment fragment;
    private IMTokenCase tokenInteractor;

    private PhoneUserFriendListCase phoneFriendListInteractor;

    /**
     * Recommendations use FindPhoneUserCase, while search below uses the similarly named
     * FindPhoneUserUseCase.
     */
    private FindPhoneUserCase recommendBuddyInteractor;

    private FindPhoneUserUseCase findUserInteractor;
    private GetFlagByParams processFriendInteractor;
    private PhoneUserFriendInfoCase phoneFriendInfoInteractor;
    private boolean friendListLoaded;
    /**
     * Starts at 1, returns to 1 on a refresh search, and grows by the number of items each
     * non-empty search result returns.
     */
    private int pageIndex = 1;
    private boolean refreshing;

    @Inject
    public SocialContactPresenter(@Named("getConversationToken") UseCase conversationTokenUseCase,
                                  @Named("getPhoneUserFriendListInfo") UseCase phoneUserFriendListUseCase,
                                  @Named("processPhoneUserFriend") UseCase processFriendUseCase,
                                  @Named("getPhoneUserFriendInfo") UseCase phoneFriendInfoUseCase,
                                  @Named("getRecommendBuddy") UseCase recommendBuddyUseCase,
                                  @Named("findPhoneUserInfo") UseCase findUserUseCase) {
        // Each use case is cast to its concrete type, so a wrong binding fails at construction.
        this.tokenInteractor = (IMTokenCase) conversationTokenUseCase;
        this.phoneFriendListInteractor = (PhoneUserFriendListCase) phoneUserFriendListUseCase;
        this.recommendBuddyInteractor = (FindPhoneUserCase) recommendBuddyUseCase;
        this.findUserInteractor = (FindPhoneUserUseCase) findUserUseCase;
        this.processFriendInteractor = (GetFlagByParams) processFriendUseCase;
        this.phoneFriendInfoInteractor = (PhoneUserFriendInfoCase) phoneFriendInfoUseCase;
    }

    public void setView(SocialContactFragment fragment) {
        this.fragment = fragment;
    }

    public void loadConversationToken() {
        tokenInteractor.execute(new ConversationTokenSubscriber());
    }

    public void connectIfNeeded() {
        // Any status other than CONNECTED triggers a fresh token fetch followed by a connect.
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)
            loadConversationToken();

    }

    public void loadPhoneFriendList() {
        // The loading dialog shown here is dismissed in the subscriber's onCompleted and onError.
        fragment.displayLoadingDialog();
        phoneFriendListInteractor.execute(new PhoneFriendListSubscriber());
    }

    public void loadRecommendBuddy() {
        recommendBuddyInteractor.execute(new RecommendBuddySubscriber());
    }

    /**
     * Example: a refresh sets pageIndex to 1; a result with 20 items raises it to 21, so the next
     * non-refresh call sends pageIndex "21".
     */
    public void searchFriend(String queryString, boolean isRefresh) {
        if (isRefresh)
            pageIndex = 1;
        refreshing = isRefresh;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        // The page size sent is fixed at 20 regardless of the caller.
        params.put("pageSize", "20");
        // If encoding throws, "content" is left out of params and the search is still sent.
        try {
            params.put("content", URLEncoder.encode(queryString, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        findUserInteractor.setParams(params);
        findUserInteractor.execute(new SearchUsersSubscriber());
    }

    /**
     * operateType is sent to the server unchanged and handed back to the fragment with the same
     * buddy on success.
     */
    public void processFriend(Friend buddy, String operateType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("friendUserId", buddy.getId());
        params.put("operateType", operateType);
        processFriendInteractor.setParams(params);
        processFriendInteractor.execute(new ProcessFriendSubscriber(buddy, operateType));

    }

    /**
     * The callback only logs the outcome, so connection failures do not reach the fragment.
     */
    private void connectRong(String serverToken) {
        RongIM.connect(serverToken, new RongConnectCallback(this));
    }

    /**
     * Package-private with a private constructor, so only this presenter creates it;
     * RongUserInfoProvider keeps a reference to it.
     */
    class ConversationTokenSubscriber extends Subscriber {
        private ConversationTokenSubscriber() {
        }

        @Override
        public void onNext(Object data) {
            IMToken token = (IMToken) data;
            handleToken(token);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }

        public void handleToken(IMToken token) {
            // On success: store the token in the application, connect, save it under
            // RONG_IM_TOKEN, then register the user info. Any other flag does nothing.
            if (token.getFlag().equals("success")) {
                Yremote2Application.getApp().setImToken(token);
                connectRong(token.getToken());
                PreferenceUtil.getInstance(fragment.getContext()).put("RONG_IM_TOKEN", token.getToken());
                // Built from the token response; RongUserInfoProvider returns this object for
                // every user lookup.
                UserInfo info = new UserInfo(token.getUserId(), token.getUserNickName(), Uri.parse(token.getUserHeadImg()));
                RongIM.setUserInfoProvider(new RongUserInfoProvider(this, info), true);
                // 设置用户信息的提供者，供 RongIM 在需要用户信息的时候使用
                RongIM.getInstance().setCurrentUserInfo(info);
                // Makes RongIM attach the current user's info to messages sent from this client.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }
        }
    }


    /**
     * Carries the buddy and operateType so the fragment learns which friend and which operation
     * succeeded.
     */
    private final class ProcessFriendSubscriber extends Subscriber {
        private Friend buddy;
        private String operateType;

        public ProcessFriendSubscriber(Friend buddy, String operateType) {
            this.buddy = buddy;
            this.operateType = operateType;
        }

        @Override
        public void onNext(Object data) {
            Flag flag = (Flag) data;
            handleResult(flag);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
        }

        public void handleResult(Flag flag) {
            // A non-success flag only logs the server message; the fragment is not told.
            if (flag.getFlag().equals("success")) {
                fragment.onFriendOperationResult(buddy, operateType);
            } else {
                LogHelper.error(flag.getMsg());
            }
        }
    }


    private final class SearchUsersSubscriber extends Subscriber {
        @Override
        public void onNext(Object data) {
            FindPhoneUserInfo buddies = (FindPhoneUserInfo) data;
            handleUsers(buddies);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            // A search error is handled the same way as a non-success flag: the fragment refreshes
            // the community list.
            fragment.refreshCommunityList();
        }

        public void handleUsers(FindPhoneUserInfo buddies) {
            if (buddies.getFlag().equals("success")) {
                // An empty result calls refreshFindFriend and leaves pageIndex as it is. Otherwise
                // the second argument is true when 5 or more items came back; for example, 3 items
                // give false and add 3 to pageIndex.
                if (buddies.getSize() == 0)
                    fragment.refreshFindFriend();
                else {
                    fragment.renderFindFriend(buddies.getItems(), buddies.getSize() >= 5);
                    pageIndex += buddies.getSize();
                }
            } else {
                fragment.refreshCommunityList();
            }
        }
    }

    private final class RecommendBuddySubscriber extends Subscriber {
        @Override
        public void onNext(Object data) {
            FindPhoneUserInfo buddies = (FindPhoneUserInfo) data;
            handleBuddies(buddies);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            // Recommendation errors also fall back to refreshing the community list.
            fragment.refreshCommunityList();
        }

        public void handleBuddies(FindPhoneUserInfo buddies) {
            if (buddies.getFlag().equals("success")) {
                // A non-success flag or an empty list leaves the fragment's recommendations
                // unchanged.
                if (buddies.getSize() != 0)
                    fragment.setBuddyFriends(buddies.getItems());
            }
        }
    }

    /**
     * Pairs with displayLoadingDialog in loadPhoneFriendList: both onCompleted and onError dismiss
     * it, so any ending of the stream closes the dialog.
     */
    private final class PhoneFriendListSubscriber extends Subscriber {
        @Override
        public void onNext(Object data) {
            PhoneUserFriendListInfo friendList = (PhoneUserFriendListInfo) data;
            handleFriendList(friendList);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            fragment.dismissLoading();
        }

        public void handleFriendList(PhoneUserFriendListInfo friendListInfo) {
            // A non-success flag shows nothing; only the loading dialog is dismissed when the
            // stream ends.
            if (friendListInfo.getFlag().equals("success")) {
                fragment.onFriendsLoaded(friendListInfo.getItems());
                fragment.setReloadVisible(true);
                friendListLoaded = true;
            }
        }
    }
}
