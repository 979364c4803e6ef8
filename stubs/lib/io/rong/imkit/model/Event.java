// Stand-in for the Rong IM kit's io.rong.imkit.model.Event (the chat service is not available
// here): the events the conversation list reacts to.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class Event {

    /** Asks the conversation list to drop one conversation's row. */
    public static class ConversationRemoveEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationRemoveEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
