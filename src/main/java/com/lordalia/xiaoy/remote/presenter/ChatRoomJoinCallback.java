/*
 * Receives the result of joining a chat room. Success broadcasts join_chat_room_success, sets the
 * application's pending flag and notifies the presenter's view; failure clears the flag and only
 * logs the error code.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Intent;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;

import io.rong.imlib.RongIMClient;

/**
 * 加入聊天室回调
 */
class ChatRoomJoinCallback extends RongIMClient.OperationCallback {
    final ChatRoomPresenter presenter;

    ChatRoomJoinCallback(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.setAction("join_chat_room_success");
        presenter.view.getContext().sendBroadcast(intent);
        DebugLog.error("joinChatRoom-->onSuccess");
        Yremote2Application.setPending(true);
        presenter.view.onChatRoomJoined();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Failure sends no broadcast and does not call the view.
        Yremote2Application.setPending(false);
        DebugLog.error("joinChatRoom-->onError" + errorCode.getMessage());
    }
}
