/*
 * Takes messages posted by VoiceSendCallback and adds each one to the owner's ChatPresenter on
 * this handler's looper.
 */
package com.lordalia.xiaoy.remote.voice;

import android.os.Handler;
import android.os.Message;

/**
 * Passes sent voice messages to the presenter.
 */
class VoiceMessageHandler extends Handler {
    final VoiceSender owner;

    VoiceMessageHandler(VoiceSender owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // message.obj must hold the app's Message model.
        owner.callback.addMessage((com.lordalia.xiaoy.remote.model.Message) message.obj);
    }
}
