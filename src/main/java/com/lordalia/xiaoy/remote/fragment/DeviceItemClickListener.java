/*
 * Toggles a tapped device's connection through DevicesFragment: a connected device is disconnected
 * and any other is connected. mainActivity.onDevicesEmpty() runs after either branch.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.adapter.DevicesAdapter;
import com.lordalia.xiaoy.remote.model.Device;

 class DeviceItemClickListener implements DevicesAdapter.OnDeviceClickListener {
     final DevicesFragment fragment;

     DeviceItemClickListener(DevicesFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onDeviceClick(Device device) {
         if (device.isConnected()) {
             fragment.disconnectDevice(device);
         } else {
             fragment.connectToDevice(device);
         }
         //关闭底部操作选项
         fragment.mainActivity.onDevicesEmpty();
     }
 }
