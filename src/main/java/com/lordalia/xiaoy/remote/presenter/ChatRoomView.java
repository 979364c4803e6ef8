package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.view.BaseView;

public interface ChatRoomView extends BaseView {
    void onChatRoomJoined();
}
