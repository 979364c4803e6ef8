// Stand-in for the Rong IM SDK's io.rong.imlib.model.Conversation (the chat service is not available
// here): one conversation kept in memory by the in-process RongIMClient.
package io.rong.imlib.model;

public class Conversation {

    /** Kinds of conversation; getName() is the lower-case name used in "rong://" URIs. */
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, SYSTEM;

        public String getName() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;

    private Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public static Conversation obtain(ConversationType type, String targetId) {
        return new Conversation(type, targetId);
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }
}
