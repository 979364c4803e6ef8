/*
 * Gathers the device and user identifiers (IMEI, MAC, user ID and UUID) plus an optional string
 * map. InitIDInfo builds one shared instance on its first call by asking the StatisticSpy for each
 * value. Later calls return that same instance, so they get the cached values even if the spy
 * would now return different ones.
 */
package com.valrevo.statistic.bean;

import com.valrevo.statistic.Util.StringUtils;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.interfacer.StatisticSpy;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IDInfo implements Serializable {

	private static final long serialVersionUID = -6965874137680677944L;
	/**
	 * Set when the instance is created, which for the shared one is the first InitIDInfo call.
	 */
	private Date date = new Date();

	// 安卓imei
	private String IMEI;
	// pcmac
	private String mac;

	// 用户ID
	private String userId;
	// 唯一ID
	private String uuid;

	/**
	 * Stays null until setMap is called; InitIDInfo never fills it.
	 */
	private Map<String, String> map;

	public Map<String, String> getMap() {
		return map;
	}

	/**
	 * @Description: 自定义的字典
	 */
	public void setMap(Map<String, String> map) {
		this.map = map;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String imei) {
		this.IMEI = imei;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * Cached result of InitIDInfo; null until the first call.
	 */
	private static IDInfo idSelf;

	/**
	 * Each fetch sits in its own try block. A failing callback is reported at REPORT_NOW and
	 * leaves only its field null, while the rest are still read. For example, if fetchIMEI throws,
	 * IMEI stays null and userId, mac and uuid are still set.
	 */
	public static IDInfo InitIDInfo(StatisticSpy statisticSpy) {
		if (idSelf == null) {
			idSelf = new IDInfo();
			try {
				idSelf.setIMEI(statisticSpy.fetchIMEI());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			try {
				idSelf.setUserId(statisticSpy.fetchUserId());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			try {
				idSelf.setMac(statisticSpy.fetchMac());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
			try {
				idSelf.setUuid(statisticSpy.fetchUuid());
			} catch (Exception e) {
				XiaoyEventAgent.onError(statisticSpy, StringUtils.getErrorInfoFromException(e),
						XiaoyStatisticError.ErrorLevel.REPORT_NOW, new HashMap<String, String>());
			}
		}
		return idSelf;
	}
}
