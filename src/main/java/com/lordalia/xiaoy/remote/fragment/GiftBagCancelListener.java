/*
 * Unregisters GiftBagFragment as the listener for the given sensor when the dialog it is attached
 * to is cancelled, such as by the back key or a touch outside. A plain dismiss() call does not run
 * it.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.DialogInterface;
import android.hardware.Sensor;

 class GiftBagCancelListener implements DialogInterface.OnCancelListener {
     final GiftBagFragment fragment;
     final Sensor sensor;

     GiftBagCancelListener(GiftBagFragment fragment, Sensor sensor) {
         this.fragment = fragment;
         this.sensor = sensor;
     }

     @Override
     public void onCancel(DialogInterface dialog) {
//                在对话框关闭的同时，取消对传感器的监听
         fragment.sensorManager.unregisterListener(fragment, sensor);
     }
 }
