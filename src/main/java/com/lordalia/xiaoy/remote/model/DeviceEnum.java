/*
 * Lists the known device types, each with a name string, an id, a port and a model tag. Lookups
 * run over the cached values array: getPorts collects every port in declaration order, and
 * getDeviceByPort maps a port back to a constant, falling back to P_NULL.
 */
package com.lordalia.xiaoy.remote.model;

import java.util.ArrayList;
import java.util.List;

public enum DeviceEnum {

    P_XIAOY("P_XIAOY", 0, 1, 8980, "default"),//搜索端口返回连接的设备类型
    P_ADB("P_ADB", 1, 2, 5555, "default"),
    P_ADB_YOUKU("P_ADB_YOUKU", 2, 3, 1127, "default"),
    P_DUOLE("P_DUOLE", 3, 4, 53719, "default"),
    P_XIAOMI("P_XIAOMI", 4, 5, 6095, "xiaomi"),
    P_ALIYUN("P_ALIYUN", 5, 6, 13510, "ali"),
    P_KONKA("P_KONKA", 6, 7, 8001, "konka"),
    P_HONOR("P_HONOR", 7, 8, 7766, "honor"),
    P_TCL("P_TCL", 8, 9, 8090, "tcl"),
    P_HAIER("P_HAIER", 9, 10, 49152, "haier"),
    P_BAIDU_OR_LETV("P_BAIDU_OR_LETV", 10, 11, 4004, "baidu"),
    P_IQIYI("P_IQIYI", 11, 12, 39621, "iqiyi"),
    P_KUKAI("P_KUKAI", 12, 13, 50006, "kukai"),
    P_HIMEDIA("P_HIMEDIA", 13, 14, 8899, "haimeidi"),
    P_CHANGHONG("P_CHANGHONG", 14, 15, 7766, "changhong"),
    P_ADB_5037("P_ADB_5037", 15, 16, 5037, "default"),
    P_ADB_30105("P_ADB_30105", 16, 17, 30105, "default"),
    P_NULL("P_NULL", 17, 0, 0, "default");

    /**
     * Cached once, because values() returns a fresh copy on each call and the lookups below would
     * otherwise allocate every time.
     */
    public static DeviceEnum[] devices = DeviceEnum.values();

    public String deviceName;
    public int index;
    public int id;
    public int port;
    public String model;

    DeviceEnum(String deviceName, int position, int id, int port, String model) {
        this.deviceName = deviceName;
        // index keeps its default value; position is not stored
        index = index;
        this.id = id;
        this.port = port;
        this.model = model;
    }

    /**
     * Returns one port per constant, including P_NULL's 0 and 7766 twice (P_HONOR and
     * P_CHANGHONG). The array therefore has 18 entries, with duplicates.
     */
    public static Integer[] getPorts() {
        List<Integer> ports = new ArrayList<>();
        for (DeviceEnum device : devices) {
            ports.add(device.port);
        }
        return ports.toArray(new Integer[ports.size()]);
    }

    /**
     * Scans every constant without stopping, so when ports repeat the last match wins: 7766 gives
     * P_CHANGHONG, not P_HONOR. An unknown port such as 1 gives P_NULL.
     */
    public static DeviceEnum getDeviceByPort(int port) {
        DeviceEnum deviceEnum = P_NULL;
        for (DeviceEnum device : devices) {
            deviceEnum = device.port == port ? device : deviceEnum;
        }
        return deviceEnum;
    }
}
