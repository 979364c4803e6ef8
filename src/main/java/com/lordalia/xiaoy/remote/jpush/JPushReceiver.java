/*
 * Handles JPush broadcasts: every intent is logged together with a text dump of its extras, then
 * dispatched by action, and only a tapped notification leads to further work. For that case
 * openAppPage parses the JSON extra, reads a page code and an id, and starts the matching activity
 * as a new task. Before that it injects the two fields through the application component. If the
 * shared common parameters are still empty, it queues a HeaderSyncTask on the executor to fill
 * them. Both fields stay null until that injection runs.
 */
package com.lordalia.xiaoy.remote.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.FeedbackActivity;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.activity.PayActivity;
import com.lordalia.xiaoy.remote.activity.PlacardDetailActivity;
import com.lordalia.xiaoy.remote.activity.RobGiftBagActivity;
import com.lordalia.xiaoy.remote.activity.SigninActivity;
import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.data.net.CommonParams;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {


    /**
     * Shared request parameters; HeaderSyncTask writes the headers into them through this field.
     */
    @Inject
    CommonParams netManager;

    /**
     * Receives the HeaderSyncTask queued in openAppPage.
     */
    @Inject
    JobExecutor executor;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogHelper.error("[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

        // Each branch compares the action with a JPush constant; registration, plain notification,
        // rich push and connection actions are only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogHelper.error("[JPushReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogHelper.error("[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogHelper.error("[JPushReceiver] 接收到推送下来的通知");
            LogHelper.error("[JPushReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogHelper.error("[JPushReceiver] 用户点击打开了通知");
            openAppPage(context,bundle);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogHelper.error("[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogHelper.error("[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogHelper.error("[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void handleCustomMessage(Context context, Bundle bundle) {
    }

    // 将所有的 intent extra 数据拼成字符串
    private static String extrasToString(Bundle bundle) {
        // Each key is read with the getter that matches its value type, since Bundle.getString
        // yields null for an int or boolean entry. The JSON extra is expanded into one line per
        // field. For example {"openAppPage":"4","id":"12"} adds a line ending "[openAppPage - 4]"
        // and one ending "[id - 12]", in the order the JSONObject iterates its keys.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty JSON extra adds nothing to the result; only a separate log line records
                // it.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    LogHelper.error("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds no lines for this key, and the loop goes on with the
                    // remaining keys.
                    LogHelper.error("Get message extra JSON error!");
                }


            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * A parse failure ends the method before any activity starts. optString returns an empty
     * string for an absent key, so a payload without openAppPage opens nothing, and one without id
     * passes an empty id.
     */
    private void openAppPage(Context context,Bundle bundle){

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.log("extras","Json:" + extras);
        String openAppPage = "";
        String idOrUrl = "";
        try {
            JSONObject json = new JSONObject(extras);
            openAppPage = json.optString("openAppPage");
            idOrUrl = json.optString("id");
            json.optString("categary");

        } catch (Exception e) {
            LogHelper.errorWithTag("Unexpected: extras is not a valid json", e);
            return;
        }

        // Page codes are compared as strings; a numeric JSON value such as 1 still matches "1"
        // because optString converts it to text.
        if (!TextUtils.isEmpty(openAppPage)){

            // Injection runs on every tap that carries a page code, reassigning both fields each
            // time.
            Yremote2Application.getApp().getAppComponent().inject(this);
            // When no common parameters are present yet, the sync task is handed to the executor
            // to fill them from stored preferences or from ApiContext; the page below is opened
            // either way.
            if (netManager.getCommonParams().size() == 0) {
                executor.execute(new HeaderSyncTask(this,context));
            }

            if (openAppPage.equals("1")){
                // Code 1 brings up the app's launcher entry. FLAG_ACTIVITY_NEW_TASK is required
                // because a receiver's context is not an activity, and setFlags replaces any flags
                // the launch intent already carried.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);

            }else if (openAppPage.equals("2")){
                // Codes 2 and 3 check the stored login flag, which counts as logged out when
                // unset; a logged-out user goes to LoginActivity carrying the requested code.
                boolean isUserLogin = (Boolean) PreferenceUtil.getInstance(context).get("is_user_login", false);
                if (isUserLogin) {
                    Intent intent = new Intent(context, LotteryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context,LoginActivity.class);
                    intent.putExtra("openAppPage","2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }else if (openAppPage.equals("3")){
                boolean isUserLogin = (Boolean) PreferenceUtil.getInstance(context).get("is_user_login", false);
                if (isUserLogin) {
                    Intent intent = new Intent(context, RobGiftBagActivity.class);
                    intent.putExtra("openAppPage","3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context,LoginActivity.class);
                    // Unlike code 2, the login intent for code 3 also copies every push extra
                    // before setting openAppPage.
                    intent.putExtras(bundle);
                    intent.putExtra("openAppPage","3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }else if (openAppPage.equals("4")){
                // Codes 4 and 6 pass the JSON id under KEY_PAGE_PARAMS_ID; code 7 passes it under
                // KEY_PAGE_ARTICLE_ID and marks the launch with ISPUSH.
                Intent intent = new Intent(context,PlacardDetailActivity.class);
                intent.putExtra("KEY_PAGE_PARAMS_ID", idOrUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (openAppPage.equals("5")){
            }else if (openAppPage.equals("6")){
                Intent intent = new Intent(context,GameDetailInfoActivity.class);
                intent.putExtra("KEY_PAGE_PARAMS_ID",idOrUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (openAppPage.equals("7")){
                Intent intent = new Intent(context,NewsDetailActivity.class);
                intent.putExtra("KEY_PAGE_ARTICLE_ID",idOrUrl);
                intent.putExtra("ISPUSH",true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (openAppPage.equals("8")){
                // Codes 8, 9 and 10 open their screens with no extras.
                Intent intent = new Intent(context,PayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (openAppPage.equals("9")){
                Intent intent = new Intent(context ,SigninActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (openAppPage.equals("10")){
                Intent intent = new Intent(context,FeedbackActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (openAppPage.equals("11")){

            }


        }

    }

}
