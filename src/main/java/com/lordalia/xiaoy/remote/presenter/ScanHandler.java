/*
 * Delivers scan results to DevicePresenter on the handler's thread. Code 1 passes a non-null
 * Device to onDeviceFound, code 2 tells every view listener that the scan has finished, and other
 * codes are ignored.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.os.Handler;
import android.os.Message;

import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.view.MainView;

import java.util.List;

class ScanHandler extends Handler {
    final DevicePresenter presenter;

    ScanHandler(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 1: a device was found, 2: the scan has finished
        if (msg.what == 1) {
            Device device = (Device) msg.obj;
            // A message with what 1 and no device is dropped.
            if (device != null) {
                presenter.onDeviceFound(device);
            }
        } else if (msg.what == 2) {
            // The listeners come from the presenter's view, so the view must be set first.
            List<MainView.ConnectionListener> listeners = presenter.view.getConnectionListeners();
            if (listeners != null) {
                for (MainView.ConnectionListener listener : listeners) {
                    listener.onScanFinished();
                }
            }
        }
    }
}
