/*
 * Forwards a tap on a device row to the DevicesAdapter's listener, passing the device the row's
 * holder currently carries; with no listener set nothing happens.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {
    final DevicesAdapter adapter;
    final DevicesAdapter.RecyclerViewDeviceViewHolder holder;

    DeviceClickListener(DevicesAdapter adapter, DevicesAdapter.RecyclerViewDeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDeviceClick(holder.device);
        }
    }
}
