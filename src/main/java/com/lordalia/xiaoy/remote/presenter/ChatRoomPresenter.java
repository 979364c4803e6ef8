/*
 * Starts joining a chat room through RongIMClient and owns the state its callbacks share: the view
 * whose Context sends broadcasts, and the last connection state, which ChatRoomHandler overwrites.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.os.Handler;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.domain.interactor.GetRongIMToken;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import io.rong.imlib.RongIMClient;

import javax.inject.Inject;
import javax.inject.Named;

public class ChatRoomPresenter {
    private GetRongIMToken chatRoomCase;

    @Inject
    public ChatRoomPresenter(@Named("getRongIMToken") UseCase useCase) {
        // Throws ClassCastException if the injected use case is not a GetRongIMToken.
        this.chatRoomCase = (GetRongIMToken) useCase;
    }

    ChatRoomView view;

    public void setView(ChatRoomView view) {
        this.view = view;
    }

    private Handler handler = new ChatRoomHandler(this);

    Gson gson = new Gson();

    /**
     * Stays 100 until ChatRoomHandler records a state.
     */
    int connectionState = 100;

    public void joinChatRoom2(String chatRoomId) {
        DebugLog.error("joinChatRoom");
        // setView must come first, since the join callback dereferences view.
        RongIMClient.getInstance().joinChatRoom(chatRoomId, -1, new ChatRoomJoinCallback(this));
    }
}
