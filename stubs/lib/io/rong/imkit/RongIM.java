// Stand-in for the Rong IM kit's io.rong.imkit.RongIM (the chat service is not available here):
// the kit's entry point over the in-process RongIMClient. It connects, holds the current user and
// the app's listeners, opens conversation screens through "rong://<package>/conversation/<type>"
// links, and sends messages through the app's OnSendMessageListener.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Each method returns true when the app has handled the click itself. */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);
    }

    public interface OnSendMessageListener {
        /** May change the message; null drops it. */
        Message onSend(Message message);

        /** errorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    private static final RongIM instance = new RongIM();
    private static ConversationBehaviorListener behaviorListener;
    private OnSendMessageListener sendMessageListener;
    private boolean connected;

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Any non-empty token connects here, and the user id passed on is the one from
     * setCurrentUserInfo or else the token itself; the Rong kit instead checks the token with the
     * Rong server, which also supplies the user id.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(Object userId) {
                instance.connected = true;
                if (callback != null) callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                if (callback != null) callback.onTokenIncorrect();
            }
        });
    }

    /** The client, once a connection has been made; null before. */
    public RongIMClient getRongIMClient() {
        return connected ? RongIMClient.getInstance() : null;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** The user of this client: messages are sent under its id. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        // This also sets the sender id that the in-process client stamps on every sent message and
        // returns from connect. In the Rong kit the user id comes from the token, and this call
        // only sets display info.
        RongIMClient.getInstance().setCurrentUserId(userInfo == null ? null : userInfo.getUserId());
    }

    /** Whether sent messages carry the sender's info: in process every reader sees the same cache. */
    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sends through the app's OnSendMessageListener: onSend first, onSent with the outcome. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        final Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) return;
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (listener != null) listener.onSent(m, null);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                SentMessageErrorCode code = errorCode == RongIMClient.ErrorCode.NOT_IN_CHATROOM
                        ? SentMessageErrorCode.NOT_IN_CHATROOM : SentMessageErrorCode.UNKNOWN;
                if (listener != null) listener.onSent(m, code);
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }
}
