package com.valrevo.statistic.bean;

import java.io.Serializable;

/**
 * The server's answer to a log upload; its config switches local logging.
 */
public class UploadResponse implements Serializable {

	private static final long serialVersionUID = -1856405739826637710L;
	// 服务器下发的配置
	private Config config;

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}
}
