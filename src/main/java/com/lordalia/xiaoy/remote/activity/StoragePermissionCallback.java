/*
 * Receives the answer to the storage permission request made by the update listener. A grant
 * continues the update, and a refusal shows a message asking the user to allow it.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.utils.UpdateManager;

import rx.functions.Action1;

class StoragePermissionCallback implements Action1 {

    final SettingUpdateListener parent;
    final Update update;

    StoragePermissionCallback(SettingUpdateListener parent, Update update) {
        this.parent = parent;
        this.update = update;
    }

    @Override
    public void call(Object o) {
        // RxPermissions emits a Boolean, and the raw Action1 gets it as Object, so it is cast
        // here.
        handlePermissionResult((Boolean) o);
    }

    public void handlePermissionResult(Boolean granted) {
        if (granted) {
            // Unlike the already-granted path, this calls only checkUpdate.
            UpdateManager.getInstance().checkUpdate(update.updateUrl, parent.activity.getApplicationContext());
        } else {
            parent.activity.showMessage("此功能需要授权，请在授权页面点击允许");
        }
    }
}
