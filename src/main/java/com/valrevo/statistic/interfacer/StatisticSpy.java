package com.valrevo.statistic.interfacer;

import com.valrevo.statistic.bean.DeviceInfo;
import com.valrevo.statistic.bean.InstallAppInfo;

import java.io.File;
import java.util.List;

/**
 * 外部智能触发对象: the host app answers the statistics agents' questions through this.
 */
public interface StatisticSpy {

	/** 日志文件, where the agents append their lines. */
	File fetchLogFile();

	/** 是否wifi, uploads wait for Wi-Fi. */
	boolean isWifi();

	/** 用户安装的应用 */
	List<InstallAppInfo> fetchUserInstallApps();

	String fetchAppId();

	String fetchAppVersion();

	String fetchAppChannel();

	String fetchAppPackageName();

	String fetchUserId();

	String fetchUuid();

	String fetchIMEI();

	String fetchMac();

	DeviceInfo fetchDeviceInfo();
}
