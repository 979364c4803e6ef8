/*
 * Eagerly created singleton that holds APK records and forwards app-change callbacks as a
 * broadcast. It can also open the system installer for an APK file. The JobExecutor field is
 * filled by the generated members injector, not by the private constructor.
 */
package com.lordalia.xiaoy.remote.mgr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

public class ApkManager implements ApkChangeListener {
	
	private static ApkManager instance = new ApkManager();
	
	@Inject
	JobExecutor executor;
	
	private boolean loaded = false;
	
	private Map<String, ApkInfo> apkInfos = new HashMap<String, ApkInfo>();  
	
	private LinkedBlockingQueue<String> pendingQueue = new LinkedBlockingQueue<String>();
	
	private List<Object> listeners = new ArrayList<Object>();   
	
	Map<String, String> pathMap = new HashMap<String, String>();

	private List<String> names = new ArrayList<String>();
	 
	private ApkManager() {}
	
	public static ApkManager getInstance() {
		return instance;
	}

	/**
	 * Sends at most one broadcast, for the first stored ApkInfo whose apk path equals the changed
	 * app's package name. With an empty apkInfos map nothing is sent.
	 */
	@Override
	public void onApkChanged(AppInfo appInfo, boolean add) {
		for(ApkInfo apkInfo : apkInfos.values()) {				
			if(TextUtils.equals(appInfo.getPackageName(),apkInfo.getApkPath())) {
				notifyApkChanged();
				return;
			}
		}
	}
	
	private void notifyApkChanged() {
		LogHelper.info("ApkManager.broadcastApkChanged apkSize:"+apkInfos.size());
        IntentBroadcaster.sendApkChanged(); 
	}
	
	/**
	 * Opens the APK with a VIEW intent typed as a package archive. NEW_TASK lets a non-Activity
	 * context start it, and any exception, such as no handling activity, is printed and swallowed.
	 */
	public void installApk(final Context context, String path) {
		try {
			File file = new File(path);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}  

}
