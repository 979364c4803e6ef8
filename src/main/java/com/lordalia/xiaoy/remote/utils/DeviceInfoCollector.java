/*
 * Gathers hardware, OS and identity details of the phone into a fresh statistics DeviceInfo. Each
 * call builds a new object stamped with the current time, combining constant Build fields with
 * values read through DeviceInfoUtil.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.os.Build;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.bean.DeviceInfo;

import java.util.Date;

import javax.inject.Inject;

/**
 * Builds one DeviceInfo snapshot from Build fields and DeviceInfoUtil helpers on each call.
 */
public class DeviceInfoCollector {
    @Inject
    StatisticSpyImpl statisticSpy;

    public DeviceInfo collectDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setCpu_info(DeviceInfoUtil.getCpuInfo());
        deviceInfo.setDevice_board(android.os.Build.BOARD);
        deviceInfo.setDevice_brand(DeviceInfoUtil.getBrand());
        try {
            deviceInfo.setDevice_id(DeviceInfoUtil.getImei(context));
        } catch (SecurityException e) {
            // Phone-state permission not granted; the device id stays unset.
        }
        deviceInfo.setDevice_manufacturer(android.os.Build.MANUFACTURER);
        deviceInfo.setGpu_info(DeviceInfoUtil.getCachedCpuInfo(context));
        deviceInfo.setMac_address(DeviceInfoUtil.getMacAddress(context));
        deviceInfo.setModel(android.os.Build.MODEL);
        deviceInfo.setOs_version(DeviceInfoUtil.getSdkVersion());
        deviceInfo.setDevice_name(android.os.Build.PRODUCT);
        // Build.TIME is the firmware build time in milliseconds since the epoch, stored as its
        // decimal string.
        deviceInfo.setDevice_manutime(android.os.Build.TIME + "");
        deviceInfo.setResolution(DeviceInfoUtil.getScreenDensity(context));
        // The date is taken at collection time, so each call carries its own timestamp.
        deviceInfo.setDate(new Date());
        return deviceInfo;
    }
}
