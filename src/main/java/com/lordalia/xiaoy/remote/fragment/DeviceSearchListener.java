/*
 * Receives scan callbacks for DevicesFragment. It adds found devices to fragment.devices, updates
 * the hint and the adapter, and posts what 10001 on scan start and 10002 on scan end to the
 * fragment's handler. DevicesHandler acts on 10002 and does nothing with 10001.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.view.MainView;

 class DeviceSearchListener implements MainView.ConnectionListener {
     final DevicesFragment fragment;

     DeviceSearchListener(DevicesFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void notifyAdapterChanged() {
         fragment.adapter.notifyDataSetChanged();
     }

     @Override
     public void onDeviceFound(Device device) {
         Logger.getInstance().log("扫描到的设备信息-->" + device);
//              上次连接的设备可连接，初次加载时自动连接设备
         if (!TextUtils.isEmpty(fragment.lastConnectionIp)
                 && fragment.lastConnectionIp.equals(device.host.ipAddress)
                 && device.device_name.contains("可连接")
                 && fragment.isFirstLoad) {
             // Auto-connect needs all four conditions: a stored last IP, the same IP on this
             // device, a name containing "可连接", and isFirstLoad still true. Clearing isFirstLoad
             // stops later scan results from connecting again until it is set anew.
             fragment.connectToDevice(device);
             fragment.isFirstLoad = false;
         }

         // contains() relies on Device.equals, so a device reported twice is listed once only if
         // equals treats the two reports as the same.
         if (!fragment.devices.contains(device)) {
             fragment.devices.add(device);
         }
         // The hint hides whenever the list holds any device.
         if (fragment.devices.size() > 0) {
             fragment.rl_devices_hint.setVisibility(View.INVISIBLE);
         } else {
             fragment.rl_devices_hint.setVisibility(View.VISIBLE);
         }
         fragment.adapter.notifyDataSetChanged();
     }

     @Override
     public void onScanStarted() {
         fragment.handler.sendEmptyMessage(10001);
     }

     @Override
     public void onScanFinished() {
//                刷新完成了,告诉界面不需要刷新了
         fragment.handler.sendEmptyMessage(10002);
     }
 }
