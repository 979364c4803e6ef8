package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.fragment.UpdateDialogFragment;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;
import com.lordalia.xiaoy.remote.utils.UpdateManager;

import java.io.File;

/**
 * Offers to install the downloaded update file, as MainActivity's UpdateFileCallback does, unless
 * the screen is paused or gone or the application holds no Update.
 */
class SettingUpdateCallback implements UpdateManager.UpdateListener {
    final SettingActivity activity;

    SettingUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateDownloaded(File file) {
        Update update = ((Yremote2Application) activity.getApplication()).getUpdate();
        if (file != null && update != null && activity.lifecycleState != activity.STATE_PAUSE
                && activity.lifecycleState != activity.STATE_DESTROY) {
            update.path = file.getAbsolutePath();
            DialogFragmentUtils.showDialogFragment(UpdateDialogFragment.newInstance(update,
                    new SettingDownloadListener(activity)), activity, "tag_update_dialog");
        }
    }
}
