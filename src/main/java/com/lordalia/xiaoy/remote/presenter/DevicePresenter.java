/*
 * Scans the local /24 subnet for devices and keeps a list of the named ones. startScan sets an
 * address range on a DeviceScanTask before executing it. Found devices and scan completion come
 * back through ScanHandler, which calls onDeviceFound and the view's listeners. Every step reaches
 * the listeners through view, so setView must come first.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.os.AsyncTask;
import android.os.Handler;

import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.scan.DeviceScanTask;
import com.lordalia.xiaoy.remote.task.RangeTask;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.NetworkAddressUtil;
import com.lordalia.xiaoy.remote.view.MainView;

import java.util.ArrayList;
import java.util.List;

public class DevicePresenter {
    private RangeTask scanTask;

    private Handler handler = new ScanHandler(this);

    private List<Device> devices = new ArrayList<>();

    MainView view;

    public void setView(MainView view) {
        this.view = view;
    }

    public void startScan() {
        DebugLog.error("scanAvailableDevices-->" + (scanTask == null || scanTask.getStatus() == AsyncTask.Status.FINISHED));
        // A new task starts only when none exists or the last one has finished; a repeat call
        // during a scan starts nothing but still fires onScanStarted.
        if (scanTask == null || scanTask.getStatus() == AsyncTask.Status.FINISHED) {
            scanTask = new DeviceScanTask(this);
            runScan(scanTask);
            scanTask.execute();
        }
        List<MainView.ConnectionListener> listeners = view.getConnectionListeners();
        if (listeners != null) {
            for (MainView.ConnectionListener listener : listeners) {
                listener.onScanStarted();
            }
        }
    }

    private void runScan(RangeTask task) {
        String ipAddress = NetworkAddressUtil.getLocalIpAddress();
        if (ipAddress != null) {
            int lastIndex = ipAddress.lastIndexOf(".");
            String IPPrefix = ipAddress.substring(0, lastIndex + 1);
            task.setRange(NetworkAddressUtil.ipToLong(ipAddress), NetworkAddressUtil.ipToLong(IPPrefix + "1"), NetworkAddressUtil.ipToLong(IPPrefix + "254"));
        }
    }

    void onDeviceFound(Device device) {
        Logger.getInstance().log("扫描到的设备-->" + " " + device);
        if (device.device_name != null) {
            // Only named devices are stored, once each as judged by Device.equals.
            if (!devices.contains(device)) {
                devices.add(device);
            }
        }
        if (devices.contains(device)) {
            for (Device d : devices) {
                // A stored device at the same IP under another name takes the new name and is
                // marked disconnected.
                if (d.host.ipAddress.equals(device.host.ipAddress) && !d.device_name.equals(device.device_name)) {
                    d.device_name = device.device_name;
                    d.setConnected(false);
                }
            }
        }
        List<MainView.ConnectionListener> listeners = view.getConnectionListeners();
        if (listeners != null) {
            for (MainView.ConnectionListener listener : listeners) {
                listener.onDeviceFound(device);
            }
        }
    }

    public void stopScan() {

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Device> getDevices() {
        return devices;
    }

    public Handler getHandler() {
        return handler;
    }
}
