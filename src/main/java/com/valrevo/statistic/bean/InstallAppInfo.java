/*
 * Describes one installed app for statistics: name, package, version name and version code as
 * strings, package size and install time as longs, and the collection Date. It has plain accessors
 * and no logic of its own.
 */
package com.valrevo.statistic.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户安装的应用
 */
public class InstallAppInfo implements Serializable {

	private static final long serialVersionUID = 2870364015528745199L;
	// 应用名称
	private String app_name;
	// 包名
	private String packageName;
	private String version_name;
	private String version_code;
	// 安装包大小
	private long file_size;
	// 安装时间 毫秒
	private long installed_date;
	// 采集时间
	private Date date;

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	/**
	 * A long field defaults to 0, so an unset size reads as 0, the same as an empty package.
	 */
	public long getFile_size() {
		return file_size;
	}

	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}

	public long getInstalled_date() {
		return installed_date;
	}

	public void setInstalled_date(long installed_date) {
		this.installed_date = installed_date;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this bean.
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
