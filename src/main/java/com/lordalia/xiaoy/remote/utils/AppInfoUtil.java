/*
 * Reads this app's version name and checks whether a given package is installed, both through the
 * package manager.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {
    /**
     * 获取版本号
     */
    public static String getVersionName(Context context) {
        // 包管理操作管理类
        try {
            PackageManager manager = context.getPackageManager();
            // 获取包的信息
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            // An empty or null version name falls through to the empty-string result, as does any
            // exception above.
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 判断某些包是否安装
     */
    public static final boolean isPackageInstalled(Context c, String packageName) {
        boolean isInstalled;
        PackageManager pm = c.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // A missing package throws NameNotFoundException rather than returning null, so the
            // catch below is the path for "not installed".
            isInstalled = (info != null);
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }
}
