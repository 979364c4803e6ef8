package com.lordalia.xiaoy.remote.voice;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.recorder.AudioRecorder;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.presenter.ChatPresenter;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.VoiceMessage;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Records one voice clip with the shared AudioRecorder and sends it as a chat-room voice message.
 * Successful sends reach the presenter through the handler.
 */
public class VoiceSender {

    public static int STATE_IDLE = 0;
    public static int STATE_SENDING = 1;
    public static int STATE_SENT = 2;
    public static int STATE_FAILED = 3;
    /**
     * VoiceSendCallback sets this to STATE_SENT after a successful send and to STATE_FAILED after a
     * failed one. stopRecording reports its outcome through its return value instead.
     */
    int state = STATE_IDLE;

    Context context;
    String amrPath;
    AudioRecorder recorder;
    ChatPresenter callback;
    private String userJson = "";
    User user;
    Gson gson = new Gson();

    /**
     * Built with Handler's default constructor, so it uses the looper of the thread that creates
     * this sender. addMessage runs there.
     */
    Handler handler = new VoiceMessageHandler(this);

    /**
     * RecordStartAction sets this once the recorder has started, and startRecording clears it, so
     * it stays 0 until the clip really starts. stopRecording measures the clip length from it.
     */
    long startTime;

    /**
     * Set by startRecording and cleared by stopRecording and cancelRecording. The background start
     * runs only while it is set, so a clip let go before its start never starts.
     */
    boolean recordRequested;

    private VoiceSender(ChatPresenter callback, Context context) {
        this.context = context;
        this.recorder = AudioRecorder.getInstance();
        this.callback = callback;
        user = Yremote2Application.getCurrentUser();
        userJson = gson.toJson(user);
    }

    public static VoiceSender create(ChatPresenter callback, Context context) {
        return new VoiceSender(callback, context);
    }

    /**
     * The recorder is prepared and started on a new thread. startTime is set only after that
     * finishes.
     */
    public void startRecording() {
        MobclickAgent.onEvent(context, EventNames.recordVoice);
        synchronized (this) {
            recordRequested = true;
            startTime = 0;
        }
        prepareRecording()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new RecordStartAction(this));
    }

    private Observable<String> prepareRecording() {
        return Observable.create(new PrepareRecordOnSubscribe(this));
    }

    /**
     * Returns STATE_FAILED for a clip not yet started or under one second, or a missing or empty
     * file. Otherwise it returns STATE_SENDING, and the final result arrives in VoiceSendCallback.
     */
    public synchronized int stopRecording() {
        recordRequested = false;
        long time = System.currentTimeMillis() - startTime;

        if (startTime == 0 || time < 1000) { // not started yet, or shorter than one second
            DebugLog.error("\u65f6\u95f4\u592a\u77ed");
            cancelRecording();
            return STATE_FAILED;
        }

        DebugLog.error("amrFilePath-->" + amrPath);
        if (TextUtils.isEmpty(amrPath)) {
            // Releasing drops the MediaRecorder, so the next prepare builds a new one.
            recorder.release();
            return STATE_FAILED;
        }

        File amrFile = new File(amrPath);
        if (!amrFile.exists() || amrFile.length() == 0) {
            DebugLog.error("\u5f55\u97f3\u6587\u4ef6\u4e0d\u5b58\u5728");
            recorder.release();
            return STATE_FAILED;
        }

        recorder.stopRecording();
        MobclickAgent.onEvent(context, EventNames.recordVoiceSuccess);
        // duration in seconds, rounded up
        int duration = (int) (time / 1000);
        if (time % 1000 != 0) {
            duration += 1;
        }

        // Read again so the extra carries the user current at send time, not the one captured at
        // construction.
        user = Yremote2Application.getCurrentUser();

        final VoiceMessage msg = VoiceMessage.obtain(Uri.fromFile(amrFile), duration);

        // VoiceSendCallback parses this JSON back into the matching user class.
        msg.setExtra(gson.toJson(user));
        // The chat room id depends on the user type. Any other user type leaves it null.
        String targetId;
        if (Yremote2Application.getCurrentUser() instanceof MtUser) {
            targetId = "10001";
        } else if (Yremote2Application.getCurrentUser() instanceof CangYiUser) {
            targetId = "20001";
        } else {
            targetId = null;
        }

        MobclickAgent.onEvent(context, EventNames.sendVoiceMessage);
        // The file goes to the callback so it can be deleted after a successful send.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, targetId, msg, null, null, new VoiceSendCallback(this, amrFile));

        return STATE_SENDING;
    }

    /**
     * Stops the recorder without releasing it and deletes the partial file. A clip not yet started
     * only has its start called off, as amrPath may not be set yet.
     */
    public synchronized void cancelRecording() {
        DebugLog.error("\u53d6\u6d88\u8bed\u97f3");
        recordRequested = false;
        if (startTime == 0) return;
        recorder.stopRecording();
        File file = new File(amrPath);
        if (file.exists()) {
            file.delete();
        }
    }
}
