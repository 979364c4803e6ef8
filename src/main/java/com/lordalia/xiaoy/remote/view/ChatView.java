package com.lordalia.xiaoy.remote.view;

import android.content.Context;

/**
 * Shows the chat room messages collected by ChatPresenter.
 */
public interface ChatView {
    void refreshMessages();

    /** The chat connection broke. */
    void hideMessages();

    /** The chat room was joined. */
    void showMessagesIfAllowed();

    Context getActivityContext();
}
