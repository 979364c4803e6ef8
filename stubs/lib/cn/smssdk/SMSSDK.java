// Stand-in for SMSSDK's cn.smssdk.SMSSDK (the SMS service is not available here): a requested
// verification code is a 6-digit number kept in SmsInbox (and logged) instead of being texted; the
// registered EventHandlers hear of it on the main thread.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final CopyOnWriteArrayList<EventHandler> handlers = new CopyOnWriteArrayList<>();

    /** appKey and appSecret would identify the app to the SMS service; there is none here. */
    public static void initSDK(Context context, String appKey, String appSecret, boolean readContacts) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.addIfAbsent(handler);
    }

    /** zone: the country code, such as "86". A phone without digits is answered with an error. */
    public static void getVerificationCode(String zone, String phone) {
        final Object data;
        final int result;
        if (phone == null || !phone.matches(".*\\d.*")) {
            result = RESULT_ERROR;
            data = new Throwable("{\"status\":603,\"detail\":\"请填写正确的手机号码\"}");
        } else {
            Log.i("SMSSDK", "verification code for +" + zone + " " + phone + ": " + SmsInbox.issue(phone));
            result = RESULT_COMPLETE;
            data = Boolean.FALSE; // false: the code was texted, not verified by the operator
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
                }
            }
        });
    }
}
