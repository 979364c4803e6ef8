/*
 * Describes the device for statistics: string fields for its identity, hardware, system and
 * screen, plus a Date, each with a plain getter and setter. InitDeviceInfo does not build the
 * fields itself. It takes a whole instance from the StatisticSpy and keeps it in a static field
 * for all later callers, so the spy decides every value.
 */
package com.valrevo.statistic.bean;

import com.valrevo.statistic.Util.StringUtils;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * 设备信息
 */
public class DeviceInfo implements Serializable {

	/**
	 * Fixed version id, so Java serialization of this bean does not rely on a computed one.
	 */
	private static final long serialVersionUID = -4711036395546325473L;
	// 设备ID imei
	private String device_id;
	private String device_name;
	// 品牌
	private String device_brand;
	// 主板
	private String device_board;
	// 厂商
	private String device_manufacturer;
	// 出厂时间 毫秒
	private String device_manutime;
	// 型号
	private String model;
	// 系统版本
	private String os_version;
	// 分辨率
	private String resolution;
	private String cpu_info;
	private String gpu_info;
	private String mac_address;
	// 采集时间
	private Date date;

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public String getDevice_brand() {
		return device_brand;
	}

	public void setDevice_brand(String device_brand) {
		this.device_brand = device_brand;
	}

	public String getDevice_board() {
		return device_board;
	}

	public void setDevice_board(String device_board) {
		this.device_board = device_board;
	}

	public String getDevice_manufacturer() {
		return device_manufacturer;
	}

	public void setDevice_manufacturer(String device_manufacturer) {
		this.device_manufacturer = device_manufacturer;
	}

	public String getDevice_manutime() {
		return device_manutime;
	}

	public void setDevice_manutime(String device_manutime) {
		this.device_manutime = device_manutime;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getOs_version() {
		return os_version;
	}

	public void setOs_version(String os_version) {
		this.os_version = os_version;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getCpu_info() {
		return cpu_info;
	}

	public void setCpu_info(String cpu_info) {
		this.cpu_info = cpu_info;
	}

	public String getGpu_info() {
		return gpu_info;
	}

	public void setGpu_info(String gpu_info) {
		this.gpu_info = gpu_info;
	}

	public String getMac_address() {
		return mac_address;
	}

	public void setMac_address(String mac_address) {
		this.mac_address = mac_address;
	}

	/**
	 * Returns the stored Date object itself, so changing it changes this bean.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Null until InitDeviceInfo first runs. Afterwards it holds the instance the spy returned,
	 * shared by reference, so a setter on it changes what every later caller gets.
	 */
	private static DeviceInfo deviceSelf;

	/**
	 * Asks the spy once and caches the answer; later calls ignore their argument. A failure is
	 * reported and leaves an empty DeviceInfo.
	 */
	public static DeviceInfo InitDeviceInfo(StatisticSpy statisticSpy) {
		if (deviceSelf == null) {
			// A spy that throws is reported with its stack trace at REPORT_NOW level and an empty
			// map. A spy that returns null is not reported.
			try {
				deviceSelf = statisticSpy.fetchDeviceInfo();
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			// Handles both a thrown fetch and a null return, so the method never returns null. The
			// empty instance is cached as well, so the spy is not asked again.
			if (deviceSelf == null) {
				deviceSelf = new DeviceInfo();
			}
		}
		return deviceSelf;
	}
}
