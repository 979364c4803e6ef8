/*
 * Runs a feedback conversation: it sends new feedback and pages in older messages, and keeps all
 * of them in one feedBacks list that the view renders. sendFeedBack first adds a local entry
 * tagged with a random UUID, then signs and sends an encrypted request. SendFeedBackSubscriber
 * later finds that entry by the same UUID and sets its status. loadMore requests the next page,
 * and LoadFeedBackSubscriber prepends the results and may clear hasMore. setView must be called
 * before any request, and detach drops the view and unsubscribes pending work.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.preference.PreferenceManager;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBack;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBackList;
import com.lordalia.xiaoy.remote.domain.interactor.FeedBackListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.RegisterUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.utils.DeviceInfoUtil;
import com.lordalia.xiaoy.remote.utils.SecretCodec;
import com.lordalia.xiaoy.remote.utils.SignUtil;
import com.lordalia.xiaoy.remote.view.FeedBackView;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;

public class FeedBackPresenter {

    FeedBackView view;

    private Subscription sendSubscription;

    private Subscription loadSubscription;

    private Subscriber<String> sendSubscriber;

    private Subscriber<FeedBackList> loadSubscriber;
    /**
     * Sent as the pageSize parameter with every load request.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * LoadFeedBackSubscriber sets this to false when a returned page reports fewer than 10 items;
     * hasMore() exposes it.
     */
    boolean hasMore = true;


    public List<FeedBack> getFeedBacks() {
        return feedBacks;
    }

    /**
     * Both subscribers reach into this list. Loaded pages are inserted at the front, and new local
     * entries are appended at the end.
     */
    List<FeedBack> feedBacks = new ArrayList<>();

    RegisterUseCase sendFeedBackUseCase;
    FeedBackListUseCase loadFeedBackUseCase;

    @Inject
    public FeedBackPresenter(@Named("feedBack") UseCase sendFeedBackUseCase,
                             @Named("getFeedBackMsg") UseCase loadFeedBackListUseCase) {
        this.sendFeedBackUseCase = (RegisterUseCase) sendFeedBackUseCase;
        this.loadFeedBackUseCase = (FeedBackListUseCase) loadFeedBackListUseCase;
    }

    public void setView(FeedBackView view) {
        this.view = view;
    }

    public void sendFeedBack(String content) {
        // The UUID string tags the local entry so that SendFeedBackSubscriber can find it when the
        // server answers.
        UUID uuid = UUID.randomUUID();
        String sessionId = uuid.toString();
        // The entry is added before the request, so the view shows the message at once with the
        // pending status 2.
        addLocalFeedBack(content, sessionId);

        if (sendSubscription != null) sendSubscription.unsubscribe();
        Yremote2Application application = Yremote2Application.from(view.getContext());
        String userId = "";
        User user = Yremote2Application.getCurrentUser();
        // The user id comes from an MtUser, from a CangYiUser's nested UserInfo, or else from
        // "CURRENT_USER_ID" in the default shared preferences, which gives an empty string if that
        // key is absent.
        if (user != null && user instanceof MtUser) {
            userId = ((MtUser) user).userID;
        } else if (user != null && user instanceof CangYiUser) {
            userId = ((CangYiUser) user).UserInfo.userID;
        } else {
            userId = PreferenceManager.getDefaultSharedPreferences(view.getContext()).getString("CURRENT_USER_ID", "");
        }
        // These three encrypted values are signed together; the same encrypted values are then set
        // on the use case one by one.
        Map<String, String> posts = new HashMap<>();
        posts.put("imei", SecretCodec.encrypt(DeviceInfoUtil.getDeviceId2(application)));
        posts.put("content", SecretCodec.encrypt(content));
        posts.put("gameRoleId", SecretCodec.encrypt(userId));

        String sign = null;
        try {
            // If signing throws, sign stays null and the request is still sent with that null
            // value.
            sign = SignUtil.sign(posts);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The use case's fields are reused: the signature goes in as the password, the encrypted
        // content as the device id, the encrypted user id as the account and the encrypted device
        // id as the verify code.
        sendFeedBackUseCase.setPassword(sign);

        sendFeedBackUseCase.setDeviceId(SecretCodec.encrypt(content));
        sendFeedBackUseCase.setAccount(SecretCodec.encrypt(userId));

        sendFeedBackUseCase.setVerifyCode(SecretCodec.encrypt(DeviceInfoUtil.getDeviceId2(application)));

        sendSubscriber = new SendFeedBackSubscriber(this, uuid, application);
        MobclickAgent.onEvent(view.getContext(), EventNames.sendFeedback);
        sendFeedBackUseCase.execute(sendSubscriber);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void loadMore() {

        if (loadSubscription != null) loadSubscription.unsubscribe();
        Yremote2Application application = Yremote2Application.from(view.getContext());
        String userId = "";
        HashMap<String, String> parames = new HashMap<>();
        User user = Yremote2Application.getCurrentUser();
        if (user != null && user instanceof MtUser) {
            userId = ((MtUser) user).userID;
        }

        parames.put("imei", SecretCodec.encrypt(DeviceInfoUtil.getDeviceId2(application)));
        // The index is derived from the list size, which includes local entries: with 12 items
        // held, currentIndex is 13.
        currentPage = feedBacks.size() + 1;
        parames.put("currentIndex", String.valueOf(currentPage));
        parames.put("pageSize", String.valueOf(pageSize));

        String sign = "";
        try {
            sign = SignUtil.sign(parames);
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        // sign is added after signing, so it is not part of the signed map.
        parames.put("sign", sign);
        loadFeedBackUseCase.setParams(parames);

        loadSubscriber = new LoadFeedBackSubscriber(this);
        loadFeedBackUseCase.execute(loadSubscriber);
    }

    /**
     * Unsubscribing both subscribers stops their callbacks, which dereference presenter.view and
     * would otherwise hit the null set here.
     */
    public void detach() {
        view = null;
        if (sendSubscription != null) sendSubscription.unsubscribe();
        if (loadSubscription != null) loadSubscription.unsubscribe();
        if (sendSubscriber != null) sendSubscriber.unsubscribe();
        if (loadSubscriber != null) loadSubscriber.unsubscribe();
    }


    private void addLocalFeedBack(String content, String uuidString) {
        FeedBack feedBack = new FeedBack();
        // Type 0 marks entries created locally by this user.
        feedBack.feedBackType = 0;
        feedBack.content = content;
        feedBack.imei = DeviceInfoUtil.getDeviceId2(view.getContext());
        feedBack.uuid = uuidString;
        // Status 2 means pending. SendFeedBackSubscriber changes it to 0 on success or to 1 on
        // failure.
        feedBack.status = 2;
        feedBacks.add(feedBack);
        view.refreshContent();
    }

    /**
     * True only for a ConnectException whose message contains "Network is unreachable".
     */
    static boolean isNetworkError(Throwable e) {
        return e instanceof ConnectException && ((ConnectException) e).getMessage().contains("Network is unreachable");
    }

    static boolean isNoNetwork(Throwable e) {
        // Matches on toString(), so any exception whose class name or message contains that text
        // counts.
        return e.toString().contains("NetworkConnectionException");
    }

}
