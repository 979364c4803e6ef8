/*
 * Passes UpdateManager's download callback on to MainActivity's handler. It posts the file in a
 * message with what 10001, the code that UpdateDownloadHandler acts on. A null file posts nothing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Message;

import com.lordalia.xiaoy.remote.utils.UpdateManager;

import java.io.File;

class UpdateFileCallback implements UpdateManager.UpdateListener {
    final MainActivity activity;

    UpdateFileCallback(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onUpdateDownloaded(File file) {
        if (file != null) {
            Message message = activity.handler.obtainMessage();
            message.what = 10001;
            message.obj = file;

            activity.handler.sendMessage(message);
        }

    }
}
