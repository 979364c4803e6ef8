/*
 * Routes chat broadcasts to ChatPresenter's view. A dropped connection hides the messages, and a
 * joined chat room lets the view show them if allowed. A received message is appended to the
 * presenter's list and the view is refreshed. Intents with no action, or whose "rong_msg" extra is
 * not a Message, are ignored.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.model.Message;

class MessageReceiver extends BroadcastReceiver {
    final ChatPresenter presenter;

    MessageReceiver(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if (intent.getAction().equals("break_rong_connection")) {
            presenter.view.hideMessages();
        } else if (intent.getAction().equals("receive_message")) {
            Parcelable p = intent.getParcelableExtra("rong_msg");
            if (!(p instanceof Message)) return;
            Message msg = (Message) p;
            presenter.messages.add(msg);
            presenter.view.refreshMessages();
        }else if(intent.getAction().equals("join_chat_room_success")){
            presenter.view.showMessagesIfAllowed();
        }
    }
};
