// Stand-in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder (the push service is not
// available here): how a pushed notification would look (icon, Notification.FLAG_* flags and
// Notification.DEFAULT_* defaults).
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public int notificationDefaults = Notification.DEFAULT_ALL;

    public BasicPushNotificationBuilder(Context context) {
        statusBarDrawable = context.getApplicationInfo().icon;
    }
}
