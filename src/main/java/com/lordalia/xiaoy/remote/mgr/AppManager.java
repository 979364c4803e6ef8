/*
 * Singleton that tracks the device's apps from PackageManager. It sorts non-system packages,
 * excluding this app itself, into installedApps and system packages into systemApps, and it builds
 * InstallAppInfo records for statistics. init must run first: it stores the static context that
 * every loader and launcher reads, and it registers a receiver that calls back into onNewAppAdded
 * when a package is added. Each load pass ends with an app-changed broadcast.
 */
package com.lordalia.xiaoy.remote.mgr;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.utils.DateConverter;
import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.valrevo.statistic.bean.InstallAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppManager {    
	
	private static AppManager instance = new AppManager();   
	
	/**
	 * Keyed by package name, so reloading a package replaces its entry instead of duplicating it.
	 */
	private Map<String, AppInfo> installedApps = new ConcurrentHashMap<String, AppInfo>();
	
	private Map<String, AppInfo> systemApps = new ConcurrentHashMap<String, AppInfo>();
	
	/**
	 * Statistics records, also keyed by package name and filled only by loadInstallApps.
	 */
	private Map<String, InstallAppInfo> installAppInfos = new ConcurrentHashMap<String, InstallAppInfo>();
	
	private List<AppInfo> appList = new ArrayList<AppInfo>();
	
	private List<String> removedPackages = new ArrayList<String>();
	
	private List<ApkChangeListener> listeners = new ArrayList<ApkChangeListener>();
	
	private Comparator<AppInfo> sizeComparator = new AppSizeComparator(this);  
	
	/**
	 * Static, so the one context given to init serves the singleton. Until init runs it is null
	 * and the loaders log an error and return.
	 */
	private static Context context;
	
	@SuppressLint("HandlerLeak")
	private Handler progressHandler = new ProgressHandler(this);
	  
	private BroadcastReceiver packageReceiver = new PackageReceiver(this);
	
	private AppManager() { 
		
	}

	public static AppManager getInstance() {
		return instance;
	}
	
	/**
	 * The "package" data scheme is needed because package broadcasts carry package: URIs, and a
	 * filter without that scheme would not match them.
	 */
	public void init(Context context) {  
		AppManager.context = context; 
		IntentFilter  intentFilter = new IntentFilter(); 
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		intentFilter.addDataScheme("package");
		AppManager.context.registerReceiver(packageReceiver, intentFilter); 
	}
	
	public void loadApps() {  
        //添加系统安装应用查询           
        loadSystemApps();
	}
	  
	private void loadSystemApps() {
		if(context==null) {
			LogHelper.error("AppManager context not allowed null");
			return;
		}
        
        PackageManager manager = context.getPackageManager();
        // GET_SIGNATURES makes PackageInfo.signatures populated, which buildAppInfo turns into
        // strings.
        List<PackageInfo> infos = manager.getInstalledPackages(PackageManager.GET_SIGNATURES);

        for(PackageInfo info : infos) {
        	if(info==null) continue;
        	// Packages without the FLAG_SYSTEM bit count as user-installed. Everything else falls
        	// through to systemApps.
        	if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0){ 
        		AppInfo appInfo = buildAppInfo(info, manager);
        		// Leaves this app out of its own list.
        		if(!TextUtils.equals(appInfo.getPackageName(), Yremote2Application.getApp().getPackageName())) { 
        			try {
        				// A failed icon lookup only loses the icon; the app is still stored.
        				Drawable icon = manager.getApplicationIcon(info.packageName);
        				if (icon != null) {
							appInfo.setIcon(icon);
						}
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
        			installedApps.put(appInfo.getPackageName(), appInfo);
        		}
        		// Keeps user apps out of systemApps.
        		continue;
        	} 
        	// System apps are stored without an icon.
        	AppInfo appInfo = buildAppInfo(info, manager);
        	systemApps.put(appInfo.getPackageName(), appInfo);
        }
        // The logged size counts user apps only.
        LogHelper.info("AppManager.loadAppsFromSystem completed! size:"+installedApps.size());
        IntentBroadcaster.sendAppChanged();
	}


	/**
	 * Uses the same user-app filter and own-package exclusion as loadSystemApps, but fills
	 * installAppInfos with statistics records instead of AppInfo, and loads no icons.
	 */
	public void loadInstallApps() {
        //添加系统安装应用查询
        if(context==null) {
            LogHelper.error("AppManager context not allowed null");
            return;
        }

        PackageManager manager = context.getPackageManager();
        List<PackageInfo> infos = manager.getInstalledPackages(PackageManager.GET_SIGNATURES);

        for(PackageInfo info : infos) {
            if(info==null) continue;
            if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0){
                InstallAppInfo appInfo = buildInstallAppInfo(info, manager);
                if(!TextUtils.equals(appInfo.getPackageName(), Yremote2Application.getApp().getPackageName())) {
                    installAppInfos.put(appInfo.getPackageName(), appInfo);
                }
            }

        }
        LogHelper.info("AppManager.loadAppsFromSystem completed! size:"+installAppInfos.size());
        IntentBroadcaster.sendAppChanged();
	}

	/**
	 * Size is the byte length of the APK at sourceDir, and the install date is that file's
	 * last-modified time formatted to seconds. Signatures stay null when the PackageInfo lacks
	 * them. onNewAppAdded requests only permissions and receivers, so apps added at runtime get
	 * null signatures.
	 */
	private AppInfo buildAppInfo(PackageInfo info, PackageManager manager) {
		String pkn = info.packageName;   
		String vn = info.versionName;
		int vc = info.versionCode;
		String sourceDir = info.applicationInfo.sourceDir;
		String label = info.applicationInfo.loadLabel(manager).toString();
		long size = new File(sourceDir).length();
		Date lastModified = new Date(new File(sourceDir).lastModified());
		List<String> sigs = null;
		if(info.signatures!=null) {
			sigs = new ArrayList<String>(info.signatures.length); 
			for(Signature sig : info.signatures) {
				sigs.add(sig.toCharsString());
			}
		}    		
		AppInfo appInfo = new AppInfo(pkn);
		appInfo.setLabel(label);
		appInfo.setSize(size);  
		appInfo.setInstallDate(DateUtil.getInstance().format2(lastModified, "yyyy-MM-dd HH:mm:ss"));
		appInfo.setSignatures(sigs); 
		appInfo.setVersionCode(vc);
		appInfo.setVersionName(vn);
		return appInfo;
	}



	/**
	 * Reads the same values as buildAppInfo into the statistics bean. A versionCode of 42 becomes
	 * the string "42".
	 */
	private InstallAppInfo buildInstallAppInfo(PackageInfo info, PackageManager manager) {
		String pkn = info.packageName;
		String vn = info.versionName;
		int vc = info.versionCode;
		String sourceDir = info.applicationInfo.sourceDir;
		String label = info.applicationInfo.loadLabel(manager).toString();
		long size = new File(sourceDir).length();
		Date lastModified = new Date(new File(sourceDir).lastModified());
		List<String> sigs = null;
		if(info.signatures!=null) {
			sigs = new ArrayList<String>(info.signatures.length);
			for(Signature sig : info.signatures) {
				sigs.add(sig.toCharsString());
			}
		}

		String installDate = DateUtil.getInstance().format2(lastModified, "yyyy-MM-dd HH:mm:ss");

        InstallAppInfo appInfo = new InstallAppInfo();
        appInfo.setApp_name(label);
        appInfo.setVersion_name(vn);
        appInfo.setVersion_code(""+vc);
        appInfo.setPackageName(pkn);
        // The millisecond timestamp comes from the formatted second-precision string, not from the
        // Date itself.
        appInfo.setInstalled_date(Long.parseLong(DateConverter.toMillis(installDate)));
        appInfo.setFile_size(size);
        // Records when this snapshot was built, not when the app was installed.
        appInfo.setDate(new Date());
		return appInfo;
	}




	/**
	 * Returns a new list, so callers can change it without touching the map. Its order is the
	 * map's iteration order, not any sort.
	 */
	public List<InstallAppInfo> getInstallAppInfos() {
        if(this.installAppInfos == null){
            return new ArrayList<InstallAppInfo>();
        }else {
            List<InstallAppInfo> ais = new ArrayList<InstallAppInfo>();
            ais.addAll(installAppInfos.values());
            return ais;
        }
	}
  
	/**
	 * Does nothing for an empty package name, before init, or when the package has no launchable
	 * activity.
	 */
	public void launchApp(String pkn) {
		if(TextUtils.isEmpty(pkn) || context == null) {
			return;
		}
		Intent intentLauchPackage = context.getPackageManager().getLaunchIntentForPackage(pkn); 
		if(intentLauchPackage != null){
			intentLauchPackage.setAction(Intent.ACTION_MAIN);    
			intentLauchPackage.addCategory(Intent.CATEGORY_LAUNCHER);  
			// setFlags replaces any flags the launch intent already had with NEW_TASK alone, which
			// is needed to start it from a non-Activity context.
			intentLauchPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			context.startActivity(intentLauchPackage);  
		} 
	}

	/**
	 * Sends an explicit DELETE intent to the platform package installer's uninstall activity
	 * through the application context. If that activity is missing or the start fails, the
	 * exception is printed and swallowed.
	 */
	public static void uninstallApp(String pkn) {
		try {
			LogHelper.debug("AppManager uninstallinSystem");
			ComponentName comp = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.UninstallerActivity");
			Uri packageURI = Uri.fromParts("package", pkn, null);
			Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
			intent.setComponent(comp);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Yremote2Application.getApp().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} 
	
	void handlePackageChange(String pkn, boolean isAdded) {
	}    
	
	/**
	 * Runs on the receiver's ACTION_PACKAGE_ADDED and needs init to have set the context. Only
	 * non-system packages are handled. The map update skips this app's own package, but the
	 * listeners and the broadcast still fire for it.
	 */
	final void onNewAppAdded(String pkn) { 
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(pkn, PackageManager.GET_PERMISSIONS|PackageManager.GET_RECEIVERS);
			if(pi!=null&&(pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0){
				AppInfo app = buildAppInfo(pi, pm); 
				try {
    				Drawable icon = pm.getApplicationIcon(pi.packageName);
    				if (icon != null) {
    					app.setIcon(icon);
					}
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				if(!TextUtils.equals(app.getPackageName(), Yremote2Application.getApp().getPackageName())) {
					installedApps.put(app.getPackageName(), app);
				}
				LogHelper.error("AppManager.onNewAppAdded app:"+app.getLabel()+" Listeners:"+listeners.size());
				// Each listener gets add=true. ApkManager turns a matching callback into its own
				// broadcast.
				for(ApkChangeListener lis : listeners) {
					lis.onApkChanged(app, true);
				}
				if((Boolean) PreferenceUtil.getInstance(Yremote2Application.getApp()).get("state_auto_delete_apk", true)) {
				} 
				IntentBroadcaster.sendAppChanged(); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	} 
}
