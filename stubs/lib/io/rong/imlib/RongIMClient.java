// Stand-in for the Rong IM SDK's io.rong.imlib.RongIMClient (the chat service is not available
// here). It works in process: any non-empty token connects, conversations and messages are kept in
// memory, chat rooms are joined and quit, and a message sent to a joined chat room is delivered to
// the registered receive listener. Callbacks run on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN("unknown error"),
        PARAMETER_ERROR("parameter error"),
        NOT_IN_CHATROOM("not in the chat room");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            DISCONNECTED, CONNECTING, CONNECTED, TOKEN_INCORRECT
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come. */
        boolean onReceived(Message message, int left);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Connection result. The connected user id is handed to onSuccess(Object), which passes it on
     * to onSuccess(String); override either.
     */
    public static abstract class ConnectCallback {
        public void onSuccess(Object userId) {
            onSuccess((String) userId);
        }

        public void onSuccess(String userId) {
        }

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient instance = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;

    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int lastMessageId;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private final Set<String> chatRooms = new HashSet<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Any non-empty token connects. The user id is the one given by setCurrentUserId (the app sets
     * the token's owner right after connecting), else the token itself.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        // The Rong SDK checks the token with its server and calls onTokenIncorrect for a token the
        // server rejects. Here only a null or empty token is refused, and any other string
        // connects.
        if (TextUtils.isEmpty(token)) {
            instance.status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onTokenIncorrect();
                }
            });
            return;
        }
        instance.status = ConnectionStatusListener.ConnectionStatus.CONNECTING;
        post(new Runnable() {
            @Override
            public void run() {
                String userId;
                synchronized (instance) {
                    // The Rong server derives the user id from the token. Here it is whatever
                    // setCurrentUserId set before, or else the token string, so connect("abc", cb)
                    // with no user set reports "abc" and sends under that id.
                    if (instance.currentUserId == null) instance.currentUserId = token;
                    userId = instance.currentUserId;
                    instance.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                }
                if (callback != null) callback.onSuccess((Object) userId);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Names the connected user; the IM kit calls it with the current user's info. */
    public synchronized void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list;
        synchronized (this) {
            list = new ArrayList<>(conversations.values());
        }
        deliver(callback, list);
    }

    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> kinds = Arrays.asList(types);
        synchronized (this) {
            for (Iterator<Conversation> it = conversations.values().iterator(); it.hasNext(); ) {
                if (kinds.contains(it.next().getConversationType())) it.remove();
            }
        }
        deliver(callback, Boolean.TRUE);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversations.remove(key(type, targetId));
        }
        deliver(callback, Boolean.TRUE);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            messages.remove(key(type, targetId));
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) conversation.setLatestMessage(null);
        }
        deliver(callback, Boolean.TRUE);
    }

    /** The newest count messages of a conversation, oldest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> list;
        synchronized (this) {
            List<Message> all = messages.get(key(type, targetId));
            list = all == null ? new ArrayList<Message>() : new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
        }
        deliver(callback, list);
    }

    /** messageCount (how much history to fetch on joining) has no meaning in process. */
    public void joinChatRoom(String chatRoomId, int messageCount, final OperationCallback callback) {
        synchronized (this) {
            chatRooms.add(chatRoomId);
        }
        finish(callback);
    }

    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        synchronized (this) {
            chatRooms.remove(chatRoomId);
        }
        finish(callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Stores the message and reports it sent. pushContent and pushData (the offline push text)
     * have no use in process. A chat-room message needs the room joined first, and goes to the
     * receive listener as the room's copy.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error;
        synchronized (this) {
            // Nothing is sent over the network. The message is numbered from a per-process counter
            // (1, 2, 3, …) and kept in memory, so all history is lost when the process ends.
            message.setMessageId(++lastMessageId);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setSentStatus(Message.SentStatus.SENDING);
            Conversation.ConversationType type = message.getConversationType();
            if (type == null || message.getTargetId() == null || message.getContent() == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (type == Conversation.ConversationType.CHATROOM && !chatRooms.contains(message.getTargetId())) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                error = null;
                String key = key(type, message.getTargetId());
                List<Message> list = messages.get(key);
                if (list == null) messages.put(key, list = new ArrayList<>());
                list.add(message);
                // Chat-room messages are stored for getLatestMessages but never create a row in
                // the conversation list.
                if (type != Conversation.ConversationType.CHATROOM) {
                    Conversation conversation = conversations.remove(key);
                    if (conversation == null) conversation = Conversation.obtain(type, message.getTargetId());
                    conversation.setLatestMessage(message.getContent());
                    conversations.put(key, conversation);
                }
            }
        }
        if (callback != null) callback.onAttached(message);
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    if (callback != null) callback.onError(message, error);
                    return;
                }
                message.setSentStatus(Message.SentStatus.SENT);
                if (callback != null) callback.onSuccess(message);
                OnReceiveMessageListener listener = receiveListener;
                if (message.getConversationType() == Conversation.ConversationType.CHATROOM && listener != null) {
                    // The sender's own chat-room message is handed back to its receive listener,
                    // with 0 still to come. This is how the in-process room delivers messages to
                    // readers, whereas in the Rong SDK the sender's own messages are not passed to
                    // its receive listener.
                    listener.onReceived(message, 0);
                }
            }
        });
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> void deliver(final ResultCallback<T> callback, final T result) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void finish(final OperationCallback callback) {
        if (callback == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
