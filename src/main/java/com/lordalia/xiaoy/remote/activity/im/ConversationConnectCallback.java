/*
 * Connection callback for the Rong IM client. On success it opens the conversation given by the
 * activity's current conversationType and targetId, without reading the returned string. The error
 * and incorrect-token handlers are empty.
 */
package com.lordalia.xiaoy.remote.activity.im;

import io.rong.imlib.RongIMClient;

class ConversationConnectCallback extends RongIMClient.ConnectCallback {
    final ConversationActivity activity;
    ConversationConnectCallback(ConversationActivity activity){
            this.activity = activity;
            }
            @Override
    public void onError(RongIMClient.ErrorCode e) {}
            @Override
    public void onSuccess(String o) {
            refreshConversation(o);
            }
            public void refreshConversation(String res){
            activity.openConversation(activity.conversationType, activity.targetId);
            }
            @Override
            public void onTokenIncorrect() {
            }
            }
