// Stand-in for the Rong IM SDK's io.rong.imlib.common.DeviceUtils (the chat service is not
// available here): the device's IMEI, or its Android id where the phone does not give the IMEI.
package io.rong.imlib.common;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static String getDeviceIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            if (imei != null && imei.length() > 0) return imei;
        } catch (RuntimeException e) {
            // Since Android 10 only privileged apps may read the IMEI.
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
