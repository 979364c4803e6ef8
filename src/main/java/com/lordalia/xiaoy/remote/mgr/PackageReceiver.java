/*
 * Broadcast receiver that AppManager registers for package add and remove events. It pulls the
 * package name from the intent data, updates AppManager, and rebroadcasts app-specific install or
 * uninstall actions.
 */
package com.lordalia.xiaoy.remote.mgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

class PackageReceiver extends BroadcastReceiver {
	final com.lordalia.xiaoy.remote.mgr.AppManager appManager;

	PackageReceiver(com.lordalia.xiaoy.remote.mgr.AppManager appManager) {
		super();
		this.appManager = appManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String pathName = intent.getDataString();
		// A data string like "package:com.x" splits into "" and "com.x", so index 1 is the package
		// name.
		String[] packages = pathName.split("package:");
		String pkn = packages[1];
		LogHelper.error("========== >>> AppManager.onReceive Action:"+action+" packageName:"+pkn);
		// On removal it broadcasts "<pkg>_uninstalled" twice: once as a bare action, and once as
		// an extra on action_download_task_uninstall.
		if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
			appManager.handlePackageChange(pkn, false);
			IntentBroadcaster.sendAction(pkn+"_uninstalled");
		 	Intent intent1 = new Intent();
			intent1.setAction("action_download_task_uninstall");
			intent1.putExtra("DOANLOAD_TASK_APP_UNINSTALL", pkn+"_uninstalled");
		 	IntentBroadcaster.sendIntent(intent1);
			LogHelper.error("AppManager ACTION_PACKAGE_REMOVED "+pkn+"_uninstalled");
		} else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
			appManager.handlePackageChange(pkn, true);
			appManager.onNewAppAdded(pkn);
			IntentBroadcaster.sendAction(pkn+"_installed");
		 	Intent intent2 = new Intent();
			intent2.setAction("action_download_task_install");
			intent2.putExtra("DOANLOAD_TASK_APP_INSTALL", pkn+"_installed");
		 	IntentBroadcaster.sendIntent(intent2);
			LogHelper.error("AppManager ACTION_PACKAGE_ADDED "+pkn+"_installed");
		} 
	}
}
