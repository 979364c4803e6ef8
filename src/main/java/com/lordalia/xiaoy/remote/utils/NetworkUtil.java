/*
 * Classifies the current connection into a NetworkType value and reports the active network's type
 * name with its extra info. Detection first checks overall availability, then ethernet, then
 * Wi-Fi, then the mobile subtype, so a device connected by cable and Wi-Fi reports ETHERNET.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    /**
     * 返回当前网络状态
     */
    public static NetworkType getNetworkType(Context context) {
        // A null context gives null rather than NETWORN_NONE, so callers must handle both.
        if (context == null) return null;

        NetworkType netType;

        ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();

        // No active network, or one reported unavailable, maps to NETWORN_NONE before any per-type
        // query.
        if (info == null || !info.isAvailable()) {
            netType = NetworkType.NETWORN_NONE;
        } else {

            NetworkInfo ethInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            if (ethInfo != null && ethInfo.getState() == NetworkInfo.State.CONNECTED) {
                netType = NetworkType.ETHERNET;// 有线网连接方式
            } else {
                NetworkInfo wifiInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    netType = NetworkType.NETWORN_WIFI;
                } else {
                    NetworkInfo mobileInfo = mgr
                            .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // With no mobile network info the method returns AVAILABLE directly, skipping
                    // the subtype mapping.
                    if (mobileInfo == null) {
                        return NetworkType.AVAILABLE;
                    }
                    // CDMA, EDGE, GPRS and 1xRTT map to TWO_G; HSDPA, HSPA, HSUPA, UMTS, EVDO_0
                    // and EVDO_A map to THREE_G; every other subtype, e.g. LTE, falls to
                    // AVAILABLE.
                    int subType = mobileInfo.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_CDMA:// 电信2g
                            netType = NetworkType.TWO_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            netType = NetworkType.TWO_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            netType = NetworkType.TWO_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            netType = NetworkType.THREE_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            netType = NetworkType.THREE_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            netType = NetworkType.THREE_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            netType = NetworkType.THREE_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:// 电信3g
                            netType = NetworkType.THREE_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            netType = NetworkType.THREE_G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            netType = NetworkType.TWO_G;
                            break;
                        default:
                            netType = NetworkType.AVAILABLE;
                            break;
                    }
                }
            }
        }
        return netType;
    }

    public enum NetworkType {
        /**
         * code runs 0 to 5 in declaration order and is the numeric form of each type.
         */
        NETWORN_NONE(0), NETWORN_WIFI(1), TWO_G(2), THREE_G(3), AVAILABLE(4), ETHERNET(5);

        public int code;

        NetworkType(int i) {
            this.code = i;
        }
    }

    /**
     * Always returns a two-element array; both entries stay null when there is no active network
     * or it is not CONNECTED.
     */
    public static String[] getNetworkNameAndExtra(Context context) {
        String[] info = new String[2];

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            NetworkInfo.State name = activeNetworkInfo.getState();
            if (NetworkInfo.State.CONNECTED == name) {
                // The type name is compared upper-cased, so any case of "wifi" matches; Wi-Fi gets
                // "" as extra, while other types get getExtraInfo(), which may be null.
                if ("WIFI".equals(activeNetworkInfo.getTypeName().toUpperCase())) {
                    info[0] = activeNetworkInfo.getTypeName();
                    info[1] = "";
                } else {
                    info[0] = activeNetworkInfo.getTypeName();
                    info[1] = activeNetworkInfo.getExtraInfo();
                }

            }
        }

        return info;
    }
}
