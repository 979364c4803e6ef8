/*
 * Holds the chat message list for a ChatView and listens for chat broadcasts through
 * MessageReceiver, which appends incoming messages and drives the view directly. attachView
 * registers the receiver on the view's activity context and detach unregisters it. Each attach
 * therefore needs exactly one matching detach.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.lordalia.xiaoy.remote.model.Message;
import com.lordalia.xiaoy.remote.view.ChatView;

import java.util.ArrayList;

public class ChatPresenter {
    ChatView view;

    ArrayList<Message> messages = new ArrayList<>();

    private BroadcastReceiver receiver = new MessageReceiver(this);

    public void attachView(ChatView view) {
        this.view = view;
        IntentFilter intent = new IntentFilter();
        intent.addAction("break_rong_connection");
        intent.addAction("receive_message");
        intent.addAction("join_chat_room_success");
        this.view.getActivityContext().registerReceiver(receiver,intent);
    }

    public void detach() {
        this.view.getActivityContext().unregisterReceiver(receiver);
        view = null;
    }

    public void addMessage(Message message) {
        messages.add(message);
        view.refreshMessages();
    }

    public ArrayList<Message> getMessages() {
        return messages;
    }
}
