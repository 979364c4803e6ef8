/*
 * Builds a table at class load that is indexed by DeviceEnum ordinal and gives each listed device
 * type a number from 0 to 15.
 */
package com.lordalia.xiaoy.remote.model;

public class DeviceArray {


    /**
     * The array is sized from DeviceEnum.values(), so every constant has a slot. P_CHANGHONG and
     * P_NULL get no value below, so their slots stay null and unboxing them throws. For example,
     * deviceArray[P_ADB.ordinal()] is 6, while P_ADB's own ordinal is 1.
     */
    public static Integer[] deviceArray = new Integer[DeviceEnum.values().length];

    static {
        deviceArray[DeviceEnum.P_XIAOY.ordinal()] = 0;// 端口8980
        deviceArray[DeviceEnum.P_XIAOMI.ordinal()] = 1;// 端口6095
        deviceArray[DeviceEnum.P_ALIYUN.ordinal()] = 2;// 端口13510
        deviceArray[DeviceEnum.P_KONKA.ordinal()] = 3;// 端口8001
        deviceArray[DeviceEnum.P_IQIYI.ordinal()] = 4;// 端口39621
        deviceArray[DeviceEnum.P_KUKAI.ordinal()] = 5;// 端口50006
        deviceArray[DeviceEnum.P_ADB.ordinal()] = 6;// 端口5555
        deviceArray[DeviceEnum.P_ADB_5037.ordinal()] = 7;// 端口5037
        deviceArray[DeviceEnum.P_ADB_30105.ordinal()] = 8;// 端口30105
        deviceArray[DeviceEnum.P_ADB_YOUKU.ordinal()] = 9;// 端口1127
        deviceArray[DeviceEnum.P_DUOLE.ordinal()] = 10;// 端口53719
        deviceArray[DeviceEnum.P_TCL.ordinal()] = 11;// 端口8090
        deviceArray[DeviceEnum.P_BAIDU_OR_LETV.ordinal()] = 12;// 端口4004
        deviceArray[DeviceEnum.P_HIMEDIA.ordinal()] = 13;// 端口8899
        deviceArray[DeviceEnum.P_HAIER.ordinal()] = 14;// 端口49152
        deviceArray[DeviceEnum.P_HONOR.ordinal()] = 15;// 端口7766
    }
}
