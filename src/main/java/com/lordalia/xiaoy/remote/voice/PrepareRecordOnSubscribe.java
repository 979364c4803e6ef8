package com.lordalia.xiaoy.remote.voice;

import rx.Observable;
import rx.Subscriber;

class PrepareRecordOnSubscribe implements Observable.OnSubscribe {
    final VoiceSender owner;

    PrepareRecordOnSubscribe(VoiceSender owner) {
        this.owner = owner;
    }

    public void call(Object anobj) {
        prepare((Subscriber) anobj);
    }


    /**
     * amrPath is stored before recording starts, because stopRecording and cancelRecording read
     * it. Emits one item, or none if the clip was stopped or cancelled before this ran, and never
     * completes. It holds the owner's lock, which stopRecording and cancelRecording take, until
     * RecordStartAction has set startTime.
     */
    public void prepare(Subscriber<? super String> subscriber) {
        synchronized (owner) {
            if (!owner.recordRequested) return;
            owner.amrPath = owner.recorder.prepare(owner.context);
            owner.recorder.startRecording();
            subscriber.onNext("\u5f00\u59cb\u5f55\u5236");
        }
    }
}
