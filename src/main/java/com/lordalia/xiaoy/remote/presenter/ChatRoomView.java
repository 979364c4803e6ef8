/*
 * Lets the presenter report a joined chat room and reach a Context for broadcasts.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Context;

public interface ChatRoomView {
    void onChatRoomJoined();

    Context getContext();
}
