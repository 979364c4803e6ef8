/*
 * Supplies the statistics library with app and device data through the StatisticSpy callbacks.
 * Each value is read from the injected Context, the application singleton or a helper, then logged
 * and returned. The installed-app list comes from the app manager, which is given the Context and
 * loaded before it is read. Device info comes from a collector that the application component
 * injects before use. The log file is created on demand in the app's private files directory.
 */
package com.lordalia.xiaoy.remote.ystatistic;

import android.content.Context;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.mgr.AppManager;
import com.lordalia.xiaoy.remote.utils.DeviceInfoUtil;
import com.lordalia.xiaoy.remote.utils.DeviceInfoCollector;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.NetworkUtil;
import com.valrevo.statistic.bean.DeviceInfo;
import com.valrevo.statistic.bean.InstallAppInfo;
import com.valrevo.statistic.interfacer.StatisticSpy;

import io.rong.imlib.common.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class StatisticSpyImpl implements StatisticSpy {

    private Context context;

    @Inject
    public StatisticSpyImpl(Context context) {
        this.context = context;
    }

    @Override
    public File fetchLogFile() {
        // Every call yields the same path; the file is only created when it is missing.
        return createLogFile();
    }

    @Override
    public boolean isWifi() {
        NetworkUtil.NetworkType networkType = NetworkUtil.getNetworkType(context);
        // True only for the Wi-Fi type; any other network type, mobile data included, gives false.
        return networkType.equals(NetworkUtil.NetworkType.NETWORN_WIFI);
    }

    @Override
    public List<InstallAppInfo> fetchUserInstallApps() {
        // The manager gets the Context and the application sets up its broadcast manager before
        // the two load calls run, after which getInstallAppInfos returns the loaded list.
        AppManager manager = AppManager.getInstance();
        manager.init(context);
        Yremote2Application.getApp().initBroadcastManager();
        manager.loadApps();
        manager.loadInstallApps();
        List<InstallAppInfo> allInstalledAppInfo = manager.getInstallAppInfos();
        // The list is turned into JSON only for this log line.
        Logger.log("SpyImpl", "allInstalledAppInfo:" + new Gson().toJson(allInstalledAppInfo));
        return allInstalledAppInfo;
    }

    @Override
    public String fetchAppId() {
        // The getInstance result is not used; the app id is the fixed string "100".
        Yremote2Application.getInstance();
        String appId = "100";
        Logger.log("SpyImpl", "appId:" + appId);
        return appId;
    }

    @Override
    public String fetchAppVersion() {
        Yremote2Application.getInstance();
        // The version name is read through a static accessor on the application class.
        String versionName = Yremote2Application.getVersionName();
        Logger.log("SpyImpl", versionName);
        return versionName;
    }

    @Override
    public String fetchAppChannel() {
        String channel = Yremote2Application.getInstance().getChannel();
        Logger.log("SpyImpl", "channelName:" + channel);
        return channel;
    }

    @Override
    public String fetchAppPackageName() {
        String packageName = context.getPackageName();
        Logger.log("SpyImpl", "packageName:" + packageName);
        return packageName;
    }

    @Override
    public String fetchUserId() {
        // Every install reports the same user id, "default".
        return "default";
    }

    @Override
    public String fetchUuid() {
        // The UUID comes from getDeviceId2, not from the IMEI lookup below, although the log label
        // says "imeI".
        String deviceId2 = DeviceInfoUtil.getDeviceId2(context);
        Logger.log("SpyImpl", "imeI:" + deviceId2);
        return deviceId2;
    }

    @Override
    public String fetchIMEI() {
        String deviceIMEI = DeviceUtils.getDeviceIMEI(context);
        Logger.log("SpyImpl", "deviceIMEI:" + deviceIMEI);
        return deviceIMEI;
    }

    @Override
    public String fetchMac() {
        String macAddress = DeviceInfoUtil.getMacAddress(context);
        Logger.log("SpyImpl", "mac:" + macAddress);
        return macAddress;
    }

    @Override
    public DeviceInfo fetchDeviceInfo() {
        DeviceInfoCollector collector = new DeviceInfoCollector();
        // The application component fills the collector's injected members before
        // collectDeviceInfo reads from the Context.
        Yremote2Application.getApp().getAppComponent().inject(collector);
        DeviceInfo deviceInfo = collector.collectDeviceInfo(context);
        Logger.log("SpyImpl", "deviceInfo:" + new Gson().toJson(deviceInfo));
        return deviceInfo;
    }

    private File createLogFile() {
        File file;
        String path = context.getFilesDir().getAbsolutePath()+"/log_xiaoy.txt";
        file = new File(path);
        if(!file.exists()){
            try {
                // If creation throws, the stack trace is printed and the File is still returned,
                // so the caller may get a path with no file on disk.
                file.createNewFile();
                Logger.log("createFile","创建成功！");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            // An existing file is reused as is, with its contents left in place.
            Logger.log("createFile","文件已存在！");
        }
        return file;
    }
}
