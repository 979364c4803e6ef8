package com.lordalia.xiaoy.remote.model;

/**
 * A box found on the local network: its address, the device type its open port revealed and
 * the display name the probes gave it. Two devices are equal when they have the same address.
 */
public class Device {

    public DeviceEnum device;
    public String device_name;
    public Host host = new Host();
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        String ip = ((Device) o).host.ipAddress;
        return host.ipAddress == null ? ip == null : host.ipAddress.equals(ip);
    }

    @Override
    public int hashCode() {
        return host.ipAddress == null ? 0 : host.ipAddress.hashCode();
    }

    @Override
    public String toString() {
        return "Device{" + host.ipAddress + ", " + device + ", " + device_name + ", connected=" + connected + '}';
    }

    /** The device's network address. */
    public static class Host {
        public String ipAddress;
    }
}
