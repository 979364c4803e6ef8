/*
 * Callback that receives an app's AppInfo plus a flag telling whether it was added.
 */
package com.lordalia.xiaoy.remote.mgr;

public interface ApkChangeListener {

	public void onApkChanged(AppInfo apkInfo, boolean add); 
	
}
