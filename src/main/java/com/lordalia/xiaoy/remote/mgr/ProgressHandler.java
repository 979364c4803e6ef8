package com.lordalia.xiaoy.remote.mgr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;

class ProgressHandler extends Handler {
    long totalSize = 0;
    long deletedSize = 0;
    final com.lordalia.xiaoy.remote.mgr.AppManager appManager;

    ProgressHandler(com.lordalia.xiaoy.remote.mgr.AppManager appManager) {
        // The main looper: the AppManager singleton, and so this handler, is first made on the
        // start's background thread (the statistics' installed-app list), which has no looper.
        super(Looper.getMainLooper());
        this.appManager = appManager;
    }

    @Override
	public void handleMessage(Message msg) {
		// what 1 starts a run by setting the total and zeroing the deleted count. what 0 adds one
		// deleted size. An obj that is not a Long is ignored.
		switch (msg.what) {
		case 0:
			if (msg.obj instanceof Long) {
				deletedSize += (Long) msg.obj;
				LogHelper.debug("总共大小---->" + totalSize + "----已删除大小---->" + deletedSize);
			}
			break;
		case 1:
			if (msg.obj instanceof Long) {
				totalSize = (Long) msg.obj;
				deletedSize = 0;
			}
			break;
		default:
			break;
		}
	}
}
