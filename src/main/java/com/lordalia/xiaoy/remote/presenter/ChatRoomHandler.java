/*
 * Turns messages posted to a Handler into app broadcasts for the chat room. Incoming chat messages
 * are rebroadcast with their Parcelable payload. Connection-state changes are stored on the
 * presenter, and state 2 also clears the application's pending flag and broadcasts a connection
 * break.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

import com.lordalia.xiaoy.remote.Yremote2Application;

class ChatRoomHandler extends Handler {
    final ChatRoomPresenter presenter;

    ChatRoomHandler(ChatRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // 0: received message, 1: connection state change
        switch (msg.what) {
            // msg.obj must be Parcelable, or the cast throws; the broadcast is limited to the
            // app's own package.
            case 0:
                Intent intent = new Intent();
                intent.setAction("receive_message");
                intent.putExtra("rong_msg", (Parcelable) msg.obj);
                intent.setPackage(presenter.view.getContext().getPackageName());
                presenter.view.getContext().sendBroadcast(intent);
                break;
            case 1:
                // Every state code is stored here, not only 2.
                presenter.connectionState = msg.arg1;
                if (presenter.connectionState == 2) {
                    Yremote2Application.setPending(false);
                    Intent intent1 = new Intent();
                    intent1.setAction("break_rong_connection");
                    presenter.view.getContext().sendBroadcast(intent1);
                }
                break;
            default:
                break;
        }
    }
}
