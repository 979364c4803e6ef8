package com.lordalia.xiaoy.remote.view;

import com.lordalia.xiaoy.remote.model.Device;

import java.util.List;

/**
 * The host that scans for game boxes and tells its registered listeners.
 */
public interface MainView {
    List<Device> getDevices();

    void refreshDevices();

    void registerListener(ConnectionListener listener);

    List<ConnectionListener> getConnectionListeners();

    void onDevicesEmpty();

    interface ConnectionListener {
        void onScanStarted();

        void onDeviceFound(Device device);

        void onScanFinished();

        void notifyAdapterChanged();
    }
}
