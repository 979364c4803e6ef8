/*
 * Describes the host app for statistics with four strings. InitAppInfo fills them once from a
 * StatisticSpy and keeps the result in a static field, which every later caller shares. A fetch
 * that throws is passed to XiaoyEventAgent.onError as a REPORT_NOW error.
 */
package com.valrevo.statistic.bean;

import com.valrevo.statistic.Util.StringUtils;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.io.Serializable;
import java.util.HashMap;

/**
 * app信息: id, version, channel and package name of the host app.
 */
public class AppInfo implements Serializable {

	private static final long serialVersionUID = 3094467265823154417L;
	private String appId;
	private String appVersion;
	// 渠道
	private String appChannel;
	// 包名
	private String appPackageName;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppChannel() {
		return appChannel;
	}

	public void setAppChannel(String appChannel) {
		this.appChannel = appChannel;
	}

	public String getAppPackageName() {
		return appPackageName;
	}

	public void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	/**
	 * Null until the first InitAppInfo call. After that it holds the same instance, so a setter
	 * called on it changes what every later caller gets.
	 */
	private static AppInfo appSelf;

	/**
	 * Each value is fetched in its own try block, so a failing lookup is reported and leaves only
	 * that field null. The result is cached, and later calls ignore their argument.
	 */
	public static AppInfo InitAppInfo(StatisticSpy statisticSpy) {
		// The instance is cached before any fetch runs, so a field whose fetch threw stays null
		// for good. For example, if fetchAppChannel throws on the first call, every later call
		// still returns a null channel and the spy is never asked again.
		if (appSelf == null) {
			appSelf = new AppInfo();
			try {
				appSelf.setAppId(statisticSpy.fetchAppId());
			} catch (Exception e) {
				// The spy goes to the error report along with the stack trace text; the empty map
				// adds no extra fields.
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			try {
				appSelf.setAppVersion(statisticSpy.fetchAppVersion());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			try {
				appSelf.setAppChannel(statisticSpy.fetchAppChannel());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			try {
				appSelf.setAppPackageName(statisticSpy.fetchAppPackageName());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
		}
		return appSelf;
	}
}
