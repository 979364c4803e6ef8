/*
 * Builds Intents whose action is either fixed or given by the caller, and passes each one to
 * sendIntent. sendIntent forwards it to the application's local broadcast sender, and does nothing
 * while Yremote2Application.getApp() returns null.
 */
package com.lordalia.xiaoy.remote.broadcast;

import android.content.Intent;

import com.lordalia.xiaoy.remote.Yremote2Application;

public class IntentBroadcaster {
  /**
   * apk改变了
   */
  public static void sendApkChanged() {
    Intent intent = new Intent();
    intent.setAction("ACTION_APK_CHANGED");
    sendIntent(intent);
  }

  /**
   * 应用改变了
   */
  public static void sendAppChanged() {
    Intent intent = new Intent();
    intent.setAction("ACTION_APP_CHANGED");
    sendIntent(intent);
  }

  /**
   * 发送Action改变类型的Broadcast
   */
  public static void sendAction(String action) {
    // sendAction and sendCustomAction both produce an Intent holding only the given action. One
    // sets it through the constructor and the other through setAction, and neither adds data or
    // extras.
    Intent intent = new Intent(action);
    sendIntent(intent);
  }

  /**
   * 发送Action改变类型的Broadcast
   */
  public static void sendCustomAction(String action) {
    Intent intent = new Intent();
    intent.setAction(action);
    sendIntent(intent);
  }

  public static void sendIntent(Intent intent) {
    if (Yremote2Application.getApp() != null) {
      Yremote2Application.getApp().sendLocalBroadcast(intent);
    }
  }
}
