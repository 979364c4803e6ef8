package com.lordalia.xiaoy.remote.voice;

import android.widget.Toast;

import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.File;

/**
 * Finishes a voice send. On success it hands a local copy of the message to the presenter and
 * deletes the recording; on error it deletes the recording and tells the user.
 */
class VoiceSendCallback implements IRongCallback.ISendMessageCallback {
    final VoiceSender owner;
    final File file;

    VoiceSendCallback(VoiceSender owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    public void onAttached(Message message) {
    }


    public void onSuccess(Message message) {
        VoiceMessage vm = (VoiceMessage) message.getContent();
        DebugLog.error("send msg success-\u65f6\u957f->" + vm.getDuration());

        com.lordalia.xiaoy.remote.model.Message msg = new com.lordalia.xiaoy.remote.model.Message();

        // The extra holds the JSON written in stopRecording. It is parsed into the same class as
        // the sender's user so the presenter gets the concrete type.
        if (owner.user instanceof MtUser) {
            msg.setUser(owner.gson.fromJson(vm.getExtra(), MtUser.class));
        } else if (owner.user instanceof CangYiUser) {
            msg.setUser(owner.gson.fromJson(vm.getExtra(), CangYiUser.class));
        } else {
            msg.setUser(owner.gson.fromJson(vm.getExtra(), User.class));
        }

        msg.setDuration(vm.getDuration());
        msg.setVoiceUri(vm.getUri());

        android.os.Message h_msg = android.os.Message.obtain();
        h_msg.obj = msg;

        // Posted through the handler so addMessage runs on the handler's looper rather than on the
        // callback's thread.
        owner.handler.sendMessage(h_msg);

        // the local recording is no longer needed once sent
        file.delete();
        // Set only after the message has been posted to the presenter.
        owner.state = VoiceSender.STATE_SENT;
        MobclickAgent.onEvent(owner.context, EventNames.sendVoiceMessageSuccess);
    }


    /**
     * A failed send is not tried again: the recording is deleted, the state becomes failed, and
     * the user is told on the handler's looper.
     */
    public void onError(Message message, RongIMClient.ErrorCode anerrorCode) {
        DebugLog.error("send msg error-->" + anerrorCode);
        file.delete();
        owner.state = VoiceSender.STATE_FAILED;
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(owner.context, "\u8bed\u97f3\u53d1\u9001\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
