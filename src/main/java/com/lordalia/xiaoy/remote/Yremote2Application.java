/*
 * onCreate reads the real screen metrics first, then sets up the downloader, builds the component
 * and injects this object, so the scale helpers and getAppComponent give real values afterwards.
 * Static state (the instance, the current User, the pending flag, the metrics) needs no Context;
 * the rest lives on the instance, reached through getApp, getInstance or from(context). Before
 * onCreate runs, the metrics equal the 1080 x 1920 design, so scaleWidth and scaleHeight return
 * their input unchanged and getApp returns null. Local broadcasts all go through one
 * LocalBroadcastManager made on first use.
 */
package com.lordalia.xiaoy.remote;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

import com.liulishuo.filedownloader.FileDownloader;
import com.lordalia.xiaoy.remote.core.component.ApplicationComponent;
import com.lordalia.xiaoy.remote.core.component.DaggerApplicationComponent;
import com.lordalia.xiaoy.remote.core.modules.AppModule;
import com.lordalia.xiaoy.remote.data.net.CommonParams;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.domain.entity.friend.IMToken;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.jpush.JPushHelper;
import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.MaxValueInfo;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.utils.CrashHandler;

import java.util.List;

import javax.inject.Inject;

/**
 * The application: builds the one application-wide Dagger graph, keeps the session state the
 * screens share (the phone user, the game box and its user, friends, the IM token, the pending
 * update), registers for push, records crashes and scales the layouts, which are drawn for a 1080 x 1920 screen.
 */
public class Yremote2Application extends Application {
    private static final float DESIGN_WIDTH = 1080f;
    private static final float DESIGN_HEIGHT = 1920f;

    /**
     * Set at the start of onCreate; getApp, getInstance and getVersionName read it, so they need
     * onCreate to have run.
     */
    private static Yremote2Application app;
    private static User currentUser;
    private static boolean pending;
    private static float density = 1f;
    private static int screenWidth = (int) DESIGN_WIDTH;
    private static int screenHeight = (int) DESIGN_HEIGHT;
    /**
     * The shorter screen side in pixels, whatever the orientation: a 1080 x 2340 screen gives
     * 1080, and so does 2340 x 1080.
     */
    public static int screenMinPixels = (int) DESIGN_WIDTH;
    public static MaxValueInfo maxValueInfo = new MaxValueInfo();

    /**
     * Filled by appComponent.inject(this) in onCreate and null until then.
     */
    @Inject
    CommonParams commonParams;

    private ApplicationComponent appComponent;
    private LocalBroadcastManager broadcastManager;
    private PhoneUser phoneUser;
    private IMToken imToken;
    private List<Friend> friends;
    private GameSocket gameSocket;
    private Device device;
    private Update update;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Metrics come first so that any scale helper called during the rest of onCreate already
        // uses the real screen.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenMinPixels = Math.min(screenWidth, screenHeight);
        FileDownloader.setup(this);
        // The only place the component is built, with an AppModule holding this Application;
        // getAppComponent returns null before this line.
        appComponent = DaggerApplicationComponent.builder().setAppModule(new AppModule(this)).build();
        appComponent.inject(this);
        initBroadcastManager();
        JPushHelper.initJPush(this, false);
        CrashHandler crashHandler = new CrashHandler();
        // The crash handler is injected from the same component before init, so its fields are set
        // when init runs.
        appComponent.inject(crashHandler);
        crashHandler.init();
    }

    public static Yremote2Application getApp() {
        return app;
    }

    public static Yremote2Application getInstance() {
        return app;
    }

    /**
     * Casts getApplicationContext(); a ClassCastException follows if the process's Application is
     * another class.
     */
    public static Yremote2Application from(Context context) {
        return (Yremote2Application) context.getApplicationContext();
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return getAppComponent();
    }

    /** Width in pixels on this screen for a width drawn on the 1080 px design. */
    public static int scaleWidth(int designPx) {
        // Example on a 720 px wide screen: 300 design px gives round(300 * 720 / 1080) = 200.
        // designPx * screenWidth is an int product, divided in float afterwards.
        return Math.round(designPx * screenWidth / DESIGN_WIDTH);
    }

    public static int scaleWidthInt(int designPx) {
        return scaleWidth(designPx);
    }

    public static int scaleHeight(int designPx) {
        // Example on a 1280 px tall screen: 192 design px gives round(192 * 1280 / 1920) = 128.
        return Math.round(designPx * screenHeight / DESIGN_HEIGHT);
    }

    /** A design pixel size as a text size in dp. */
    public static float pxToDp(int designPx) {
        // Scales by width, then divides by density: on a 720 px wide, density 2 screen, 60 design
        // px becomes 40 px, then 20.
        return scaleWidth(designPx) / density;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean isPending) {
        pending = isPending;
    }

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's name by matching its pid among the running processes; if the
        // service or the list is missing or no entry matches, falls back to the default process
        // name in ApplicationInfo.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    public static String getVersionName() {
        try {
            // versionName of the installed package; a missing package yields an empty string.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The release channel, from the manifest's UMENG_CHANNEL meta-data. */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Any stored type comes back as text, so a numeric channel is returned as its digits;
            // the result is empty when meta-data or the key is absent.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to the empty channel
        }
        return "";
    }

    public void initBroadcastManager() {
        // Each broadcast helper calls this first, so they all work even if called before
        // onCreate's own call.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this);
        }
    }

    /**
     * Receivers registered here get only intents sent through this same LocalBroadcastManager,
     * never system broadcasts.
     */
    public void registerLocalReceiver(IntentFilter filter, BroadcastReceiver receiver) {
        initBroadcastManager();
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver(BroadcastReceiver receiver) {
        initBroadcastManager();
        broadcastManager.unregisterReceiver(receiver);
    }

    public void sendLocalBroadcast(Intent intent) {
        initBroadcastManager();
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * The session fields below are plain holders: nothing is saved, so each starts null in a new
     * process, and every setter replaces the value outright.
     */
    public PhoneUser getPhoneUser() {
        return phoneUser;
    }

    public void setPhoneUser(PhoneUser phoneUser) {
        this.phoneUser = phoneUser;
    }

    public IMToken getImToken() {
        return imToken;
    }

    public void setImToken(IMToken imToken) {
        this.imToken = imToken;
    }

    public List<Friend> getFriends() {
        return friends;
    }

    public void setFriends(List<Friend> friends) {
        this.friends = friends;
    }

    public GameSocket getGameSocket() {
        return gameSocket;
    }

    public void setGameSocket(GameSocket gameSocket) {
        this.gameSocket = gameSocket;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }
}
