/*
 * Holds the settings the server can send back: a local logging switch and two log size thresholds,
 * one for upload and one for deletion. The upload code copies the switch into Constants.LOG_SWITCH
 * from the parsed reply.
 */
package com.valrevo.statistic.bean;

import java.io.Serializable;

public class Config implements Serializable {
	private static final long serialVersionUID = 4720330963116954689L;
	/**
	 * 本地记录统计按钮
	 */
	private boolean logSwitch;
	/**
	 * 日志文件累计达多少触发上传服务器
	 */
	private long logUploadMaxSize;
	/**
	 * 日志文件累计达多少会删除
	 */
	private long logDeleteMaxSize;

	public boolean isLogSwitch() {
		return logSwitch;
	}

	public void setLogSwitch(boolean logSwitch) {
		this.logSwitch = logSwitch;
	}

	public long getLogUploadMaxSize() {
		return logUploadMaxSize;
	}

	public void setLogUploadMaxSize(long logUploadMaxSize) {
		this.logUploadMaxSize = logUploadMaxSize;
	}

	public long getLogDeleteMaxSize() {
		return logDeleteMaxSize;
	}

	public void setLogDeleteMaxSize(long logDeleteMaxSize) {
		this.logDeleteMaxSize = logDeleteMaxSize;
	}
}
