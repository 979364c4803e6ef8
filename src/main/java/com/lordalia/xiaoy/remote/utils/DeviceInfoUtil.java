/*
 * Static readers for device facts. It reads the phone id (IMEI), SDK level, screen density, brand,
 * CPU description from /proc/cpuinfo, a cached CPU string from preferences and the Wi-Fi MAC
 * address. Each method stands alone and keeps no state between calls.
 */
package com.lordalia.xiaoy.remote.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class DeviceInfoUtil {


    public static String getDeviceId2(Context mContext) {

        // Without READ_PHONE_STATE a new random UUID is returned, so the result then differs on
        // every call.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = mTelephonyMgr.getDeviceId();
            return imei;
        } else {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Same IMEI lookup as getDeviceId2 but without the permission check.
     */
    public static String getImei(Context mContext) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mTelephonyMgr.getDeviceId();
        return imei;
    }

    public static String getSdkVersion() {
        int sdkVersion;
        try {
            // Build.VERSION.SDK is a string; a non-numeric value gives "0".
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion + "";
    }

    public static String getScreenDensity(Context mContext) {
        float density = 0;
        density = mContext.getResources().getDisplayMetrics().density;
        // Float text, e.g. density 2.0 becomes "2.0".
        return density + "";
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Only the model text from the first line is returned; the value gathered from the second line
     * into cpuInfo[1] is not part of the result.
     */
    public static String getCpuInfo() {
        String str1 = "/proc/cpuinfo";
        String[] cpuInfo = {"", ""};
        String[] arrayOfString;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            int wz_i = 2;
            // Splits the first line on whitespace and joins tokens from index 2 on, each followed
            // by a space: "Processor : ARMv7 rev 1" gives tokens [Processor, :, ARMv7, rev, 1] and
            // the result "ARMv7 rev 1 ".
            arrayOfString = localBufferedReader.readLine().split("\\s+");
            for (; wz_i < arrayOfString.length; wz_i++) {
                cpuInfo[0] = cpuInfo[0] + arrayOfString[wz_i] + " ";
            }

            arrayOfString = localBufferedReader.readLine().split("\\s+");

            // Third whitespace token of the second line, i.e. the value after the name and colon.
            cpuInfo[1] += arrayOfString[2];

            localBufferedReader.close();

        } catch (IOException e) {
        }
        // After an IOException this is whatever was built so far, possibly "".
        return (cpuInfo[0]);
    }

    /**
     * 获取硬件信息
     */
    public static String getCachedCpuInfo(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences("androidcpu_info", Context.MODE_PRIVATE);
        // Null when no value has been stored under this key.
        String cpuInfo = preferences.getString("a_info", null);
        return cpuInfo;
    }

    public static String getMacAddress(Context ctx) {
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns the address from the current Wi-Fi connection info, or null when it reports
        // none.
        return info.getMacAddress() != null ? info.getMacAddress() : null;
    }
}
