/*
 * Runs on its own thread and probes the first published device with a DeviceProber that reports
 * through the scanning task's handler.
 */
package com.lordalia.xiaoy.remote.task;

import com.lordalia.xiaoy.remote.devicescan.DeviceProber;
import com.lordalia.xiaoy.remote.model.Device;

class ReportDevicesRunnable implements Runnable {
    final PortScanTask owner;
    final Device[] devices;

    ReportDevicesRunnable(PortScanTask owner, Device[] devices) {
        this.owner = owner;
        this.devices = devices;
    }

    public void run() {
        DeviceProber prober = new DeviceProber(owner.handler);
        // Only devices[0] is probed; PortScanTask publishes one device per call.
        prober.probeDevice(devices[0]);
    }
}
