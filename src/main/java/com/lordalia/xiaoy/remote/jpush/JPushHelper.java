/*
 * Turns on JPush debug logging as requested and starts the SDK with the given context. It then
 * makes a builder the default for all later push notifications, so each one shows the app icon,
 * plays the default sound and is removed when tapped.
 */
package com.lordalia.xiaoy.remote.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

public class JPushHelper {

    public static void initJPush(Context context, boolean showLog) {
        JPushInterface.setDebugMode(showLog);
        JPushInterface.init(context);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.drawable.icon_wanzhe;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        LogHelper.error("修改默认极光推送 通知栏 Basic Builder - 0");
    }
}
