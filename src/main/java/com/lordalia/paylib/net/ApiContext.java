/*
 * Builds and caches the request headers that every ApiTask sends. A lazily created instance
 * gathers device, screen and network details once, packs them into a single HEAD header, and hands
 * out copies. Screen size is cached in static fields where -1 means not yet read, so it is
 * measured once and then reused.
 */
package com.lordalia.paylib.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lordalia.xiaoy.remote.utils.PhoneStateUtil;
import com.lordalia.paylib.utils.LOG;
import com.lordalia.paylib.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiContext {
    private static Object lock = new Object();
    private static ApiContext mDfeapicontext;
    private final Context mContext;
    private final Map<String, String> mHeaders = new HashMap<String, String>();
    private static int sScreenWidth = -1;
    private static int sScreenHeight = -1;

    private ApiContext(Context context) {
        mContext = context;
    }

    /**
     * Double-checked creation under lock. Headers are built right after construction, so the first
     * caller's context is the one kept, and contexts passed in later are ignored.
     */
    public static ApiContext getInstance(Context context) {
        if (mDfeapicontext == null) {
            synchronized (lock) {
                if (mDfeapicontext == null) {
                    mDfeapicontext = new ApiContext(context);
                    mDfeapicontext.initHeaders(context);
                }
            }
        }
        return mDfeapicontext;
    }

    @SuppressLint("NewApi")
    private void initHeaders(Context context) {
        String imei = PhoneStateUtil.getInstance(context).getPhoneId();
        String model = PhoneStateUtil.getModel().replaceAll(" ", "_");

        String mVersionName = "100";
        String mVersionCode = "100";

        // Expects at least two entries: the network type first, then the extra detail.
        String[] netInfo = NetworkUtils.getNetworkDetailState(context);
        String netType = netInfo[0];
        String netExtra = netInfo[1];

        mHeaders.put("User-Agent", "User-Agent");

        String head = makeHeadValue(imei, model, mVersionName, mVersionCode,
				netType, netExtra);
        mHeaders.put("HEAD", head);

        LOG.CC("ApiContext.initHeaders head=" + head);
    }

    /**
     * Values are appended as they are, with no escaping, giving one brace-wrapped string such as
     * {sw=1080&sh=1920&imei=...&os=android}.
     */
    private String makeHeadValue(String imei, String model, String ver, String verInt,
                                 String netType, String netExtra) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("sw=").append(getScreenWidth()).append("&");
        sb.append("sh=").append(getScreenHeight()).append("&");
        sb.append("imei=").append(imei).append("&");
        sb.append("mac=").append(NetworkUtils.getDeviceMac(mContext)).append("&");
        sb.append("manufacturer=").append(Build.MANUFACTURER).append("&");
        sb.append("md=").append(model).append("&");
        sb.append("pf=").append(Build.VERSION.SDK).append("&");
        sb.append("pfInt=").append(Build.VERSION.SDK_INT).append("&");
        sb.append("netType=").append(netType).append("&");
        sb.append("netExtra=").append(netExtra).append("&");
        sb.append("ver=").append(ver).append("&");
        sb.append("verInt=").append(verInt).append("&");
        sb.append("os=").append("android");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Always stores the portrait short side as the width. A 1080x1920 screen held in landscape
     * reports 1920 wide and 1080 high, and the swap still gives width 1080 and height 1920.
     */
    private void initScreenPixels() {
        Resources r = mContext.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        int o = r.getConfiguration().orientation;

        // Since the orientation is vertical, the screen height is actually
        // larger than its width
        if (o == Configuration.ORIENTATION_PORTRAIT) {
            sScreenHeight = dm.heightPixels;
            sScreenWidth = dm.widthPixels;
        } else {
            // Landscape mode - width and height are swapped
            sScreenWidth = dm.heightPixels;
            sScreenHeight = dm.widthPixels;
        }
    }

    /**
     * Measures lazily. Both getters share initScreenPixels, so the first call to either one fills
     * both fields.
     */
    public int getScreenWidth() {
        if (sScreenWidth == -1) {
            initScreenPixels();
        }
        return sScreenWidth;
    }

    public int getScreenHeight() {
        if (sScreenHeight == -1) {
            initScreenPixels();
        }
        return sScreenHeight;
    }

    /**
     * Rebuilds the headers if the map is empty, then returns a copy, so a task that adds or
     * removes headers cannot change the shared map that other tasks read.
     */
    public Map<String, String> getHeaders() {
        if (mHeaders.size() == 0) {
            initHeaders(mContext);
        }
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.putAll(mHeaders);
        return headers;
    }
}
