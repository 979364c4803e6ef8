/*
 * Receives the downloaded update file as message 10001, stores its path on the pending update, and
 * shows the update dialog with an UpdateInstallListener. While the activity is paused or
 * destroyed, the message is dropped and no dialog appears.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Handler;
import android.os.Message;

import com.lordalia.xiaoy.remote.fragment.UpdateDialogFragment;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;

import java.io.File;

class UpdateDownloadHandler extends Handler {
    final MainActivity activity;

    UpdateDownloadHandler(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 10001 && activity.lifecycleState != activity.STATE_PAUSE && activity.lifecycleState != activity.STATE_DESTROY) {
            File file = (File) msg.obj;
            activity.pendingUpdate.path = file.getAbsolutePath();
            DialogFragmentUtils.showDialogFragment(UpdateDialogFragment.newInstance(activity.pendingUpdate, new UpdateInstallListener(this)), activity, "tag_update_dialog");
        }
    }
}
