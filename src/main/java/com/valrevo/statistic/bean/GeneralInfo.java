/*
 * Builds the report envelope for statistics records. It holds a timestamp, app, ID and device
 * data, and the installed-app list. It also has slots for event, page, error and upload-log
 * payloads and an InfoType tag. InitGeneralInfo fills one shared instance on its first call from
 * the StatisticSpy callbacks and returns that same instance afterwards, so later calls ignore
 * their argument.
 */
package com.valrevo.statistic.bean;

import com.valrevo.statistic.Util.StringUtils;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GeneralInfo implements Serializable {

	private static final long serialVersionUID = 725006706582230373L;
	/**
	 * toString returns the label rather than the constant name, so APP_GENERAL prints as
	 * appGeneral.
	 */
	public enum InfoType {
		APP_EVENT("appEvent"), APP_PAGE("appPage"), APP_ERROR("appError"), APP_GENERAL("appGeneral");

		private String name;

		private InfoType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}
	/** 日期 */
	private Date date = new Date();
	/** app信息 包名 */
	private AppInfo appInfo;
	/** id信息 uuid和uid和IMEI */
	private IDInfo idInfo;
	/** 上报的事件 */
	private EventInfo eventInfo;
	/** 上报的错误 */
	private XiaoyStatisticError error;
	/** 上报的页面信息 */
	private PageInfo page;
	/** 上报用户安装的包名 */
	private List<InstallAppInfo> installApps;
	/** 上报的信息的类型 */
	private InfoType type;
	/** 设备信息 */
	private DeviceInfo deviceInfo;
	/**上报记录上传时间日志*/
	private LogUploadInfo logUploadInfo;
	/**服务器时间戳*/
	private long serverTimeStamp;

	/**
	 * Cached result of InitGeneralInfo; null until the first call.
	 */
	private static GeneralInfo generalInfoSelf;

	/**
	 * Calls the AppInfo, IDInfo and DeviceInfo init methods in turn, then asks for the installed
	 * apps. The date field is set when the instance is created, so it marks the first call, not
	 * later ones.
	 */
	public static GeneralInfo InitGeneralInfo(StatisticSpy statisticSpy) {
		if (generalInfoSelf == null) {
			generalInfoSelf = new GeneralInfo();
			AppInfo appInfo = AppInfo.InitAppInfo(statisticSpy);
			generalInfoSelf.setAppInfo(appInfo);
			IDInfo idInfo = IDInfo.InitIDInfo(statisticSpy);
			generalInfoSelf.setIdInfo(idInfo);
			DeviceInfo deviceInfo = DeviceInfo.InitDeviceInfo(statisticSpy);
			generalInfoSelf.setDeviceInfo(deviceInfo);
			List<InstallAppInfo> installAppInfos = null;
			// A failure here is reported through the agent's error path at REPORT_NOW level. The
			// list stays null and the rest of the envelope is still built.
			try {
				installAppInfos = statisticSpy.fetchUserInstallApps();
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			generalInfoSelf.setInstallApps(installAppInfos);
			// The shared instance is always tagged APP_GENERAL.
			generalInfoSelf.setType(InfoType.APP_GENERAL);
		}
		return generalInfoSelf;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public IDInfo getIdInfo() {
		return idInfo;
	}

	public void setIdInfo(IDInfo idInfo) {
		this.idInfo = idInfo;
	}

	public EventInfo getEventInfo() {
		return eventInfo;
	}

	public void setEventInfo(EventInfo eventInfo) {
		this.eventInfo = eventInfo;
	}

	public XiaoyStatisticError getError() {
		return error;
	}

	public void setError(XiaoyStatisticError error) {
		this.error = error;
	}

	public PageInfo getPage() {
		return page;
	}

	public void setPage(PageInfo page) {
		this.page = page;
	}

	public List<InstallAppInfo> getInstallApps() {
		return installApps;
	}

	public void setInstallApps(List<InstallAppInfo> installApps) {
		this.installApps = installApps;
	}

	public InfoType getType() {
		return type;
	}

	public void setType(InfoType type) {
		this.type = type;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	/**
	 * Stays 0 until a caller sets it.
	 */
	public long getServerTimeStamp() {
		return serverTimeStamp;
	}

	public void setServerTimeStamp(long serverTimeStamp) {
		this.serverTimeStamp = serverTimeStamp;
	}
}
