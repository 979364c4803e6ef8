/*
 * RxJava action that asks the main activity to refresh its devices each time it is called. The
 * incoming value is cast to Long, so anything else throws, and the value is otherwise unused.
 */
package com.lordalia.xiaoy.remote.fragment;

import rx.functions.Action1;

 class DeviceRefreshAction implements Action1 {
     final DevicesFragment fragment;

     DeviceRefreshAction(DevicesFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void call(Object object) {
         refreshDevices((Long) object);
     }

     public void refreshDevices(Long t1) {
         fragment.mainActivity.refreshDevices();
     }
 }
