/*
 * Handles each permission result the cover screen asks for, one Permission per onNext. A
 * phone-state result sets up the SMS SDK when granted, or shows a message when denied. Either way
 * it then schedules splashRunnable after 3000 ms, so leaving the cover waits for that result. A
 * storage result shows the splash through SplashManager, rooted at external storage when it is
 * mounted and at the app's files directory otherwise.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Environment;

import com.lordalia.xiaoy.remote.widget.SplashManager;
import com.tbruyelle.rxpermissions.Permission;

import rx.Subscriber;

class CoverPermissionSubscriber extends Subscriber<Permission> {
    final CoverActivity activity;
    final String savePath;

    CoverPermissionSubscriber(CoverActivity activity, String savePath) {
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void onNext(Permission o) {
        handlePermission(o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handlePermission(Permission permission){
        // The constant is on the left of equals, so a null permission name is just skipped.
        if ("android.permission.READ_PHONE_STATE".equals(permission.name)){
            if (permission.granted) {
                cn.smssdk.SMSSDK.initSDK(activity.getApplicationContext(), "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET", false);
            } else {
                activity.showMessage("短信登录需要读取电话权限哦");
            }
            // Sits outside the grant check, so a denial still moves on after 3 seconds.
            activity.splashView.postDelayed(activity.splashRunnable, 3000);
        }else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission.name)){
            if (permission.granted) {
                // `permission.name` is granted !
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    SplashManager.
                            getInstance(activity, Environment.getExternalStorageDirectory().getAbsolutePath())
                            .showSplash(activity.splashView, activity.defaultLayout, "100", savePath);
                }else {
                    SplashManager.
                            getInstance(activity, activity.getFilesDir().getAbsolutePath())
                            .showSplash(activity.splashView, activity.defaultLayout, "100", savePath);
                }
            } else {
                // A denial shows a message and no splash.
                activity.showMessage("呜呜,人家需要访问外部存储替主人节省空间啦~");
            }
        }
    }
}
