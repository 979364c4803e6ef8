/*
 * Produces a stable device id of at most 15 characters. It tries the IMEI first, then the Android
 * id, then an id kept in PreferenceUtil under PHONE_STATE_ID. If all of those are missing it
 * creates a random UUID and stores it there, so later calls return the same value.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import java.util.UUID;

public class PhoneStateUtil {

    private Context context;
    private TelephonyManager telephonyManager;
    /**
     * Lazily built singleton; the context passed on the first getInstance call is kept and later
     * contexts are ignored.
     */
    private static PhoneStateUtil instance;

    private PhoneStateUtil(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The null check and assignment are not synchronized.
     */
    public static PhoneStateUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneStateUtil(context);
        }
        return instance;
    }

    public String getPhoneId() {
        String imei = null;
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // Phone-state permission not granted; the ids below are used instead.
        }
        if (TextUtils.isEmpty(imei)) {
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // An id stored under PHONE_STATE_ID before stays in use.
            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)
                    && TextUtils.isEmpty((String) PreferenceUtil.getInstance(context).get("PHONE_STATE_ID", ""))) {
                imei = androidId;
            }
        }
        // "0" is treated like an empty IMEI and also leads to the stored or generated id.
        if (TextUtils.isEmpty(imei) || "0".equals(imei)) {
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
            imei = (String) preferenceUtil.get("PHONE_STATE_ID", "");
            if (TextUtils.isEmpty(imei)) {
                imei = UUID.randomUUID().toString();
                // The generated id is saved so the next call reads it back instead of creating a
                // new one.
                preferenceUtil.put("PHONE_STATE_ID", imei);
            }
        }
        LogHelper.info("PhoneState.getPhoneId() androidId = " + imei);
        String result;

        // Longer ids are cut to their first 15 characters; a 36-character UUID keeps only its
        // first 15.
        if (imei.length() > 15) {
            result = imei.substring(0, 15);
        } else {
            result = imei;
        }

        return result;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

}
