/*
 * Runs when the background recording start emits: it logs the message and stamps the owner's
 * startTime, from which stopRecording measures the clip.
 */
package com.lordalia.xiaoy.remote.voice;

import com.lordalia.xiaoy.remote.data.utils.DebugLog;

import rx.functions.Action1;

class RecordStartAction implements Action1 {
    final VoiceSender owner;

    RecordStartAction(VoiceSender owner) {
        this.owner = owner;
    }

    public void call(Object anobj) {
        logStart((String) anobj);
    }


    public void logStart(String message) {
        DebugLog.error(message);
        owner.startTime = System.currentTimeMillis();
    }
}
