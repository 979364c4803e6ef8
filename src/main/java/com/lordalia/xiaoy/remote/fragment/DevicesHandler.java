/*
 * Handles messages for DevicesFragment on the looper of the thread that built it. Only what 10002
 * does anything, ending the devices view's refresh; any other what, such as 10001, is ignored.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.os.Handler;
import android.os.Message;

 class DevicesHandler extends Handler {
     final DevicesFragment owner;

     DevicesHandler(DevicesFragment devicesFragment) {
         this.owner = devicesFragment;
     }

     @Override
     public void handleMessage(android.os.Message message) {
         super.handleMessage(message);
         switch (message.what) {
             case 10002:
//                        停止刷新动作
                 owner.devicesView.refreshComplete(20);
                 break;
         }
     }
 }
