/*
 * Receives the Boolean result of a connection check from an Rx stream and, only when it is true,
 * starts the owning voice panel's recorder.
 */
package com.lordalia.xiaoy.remote.fragment;

import rx.functions.Action1;

class ConnectResultAction implements Action1<Boolean> {

    private final OperatingGameFragment.VoicePanelListener owner;

    ConnectResultAction(OperatingGameFragment.VoicePanelListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean connected) {
        onConnectionChecked(connected);
    }

    public void onConnectionChecked(Boolean connected) {
        if (connected) {
            owner.recorder.startRecording();
            // The start time is stamped on the owner right after startRecording; a false result
            // leaves both the recorder and this time untouched.
            owner.recordStartTime = System.currentTimeMillis();
        }
    }
}
