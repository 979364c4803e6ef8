/*
 * Describes one reported error: its level, its message text, an optional string map and the time
 * the object was made. ErrorLevel pairs each level with a label and an index, from 0 for
 * REPORT_NOW to 4 for LOG. The static lookups map an index back to its level or label.
 */
package com.valrevo.statistic.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class XiaoyStatisticError implements Serializable {

	private static final long serialVersionUID = 6572980412614545615L;

	// 需要立即上报 错误 警告 调试 日志
	public enum ErrorLevel {
		REPORT_NOW("需要立即上报", 0), ERROR("错误", 1), WARNING("警告", 2),
		DEBUG("调试", 3), LOG("日志", 4);

		private String name;
		private int index;

		ErrorLevel(String name, int index) {
			this.name = name;
			this.index = index;
		}

		/**
		 * Scans the values in declaration order and returns the first whose index matches; an
		 * index with no match, such as 7, gives null.
		 */
		public static ErrorLevel get(int index) {
			for (ErrorLevel level : values()) {
				if (level.getIndex() == index) {
					return level;
				}
			}
			return null;
		}

		public static String getName(int index) {
			for (ErrorLevel level : values()) {
				if (level.getIndex() == index) {
					return level.name;
				}
			}
			return null;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getIndex() {
			return index;
		}

		/**
		 * Changing an index changes what the lookups return for every user; if two levels share an
		 * index, the one declared first wins.
		 */
		public void setIndex(int index) {
			this.index = index;
		}

	}

	/**
	 * Holds the creation time unless setDate replaces it.
	 */
	private Date date = new Date();

	public Date getDate() {
		return date;
	}

	/** 日志类型 */
	private ErrorLevel errorLevel;
	/** 错误信息 */
	private String errorInfo;

	public void setDate(Date date) {
		this.date = date;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}

	/** 自定义的字典 */
	private Map<String, String> map;

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public ErrorLevel getErrorLevel() {
		return errorLevel;
	}

	public void setErrorLevel(ErrorLevel errorLevel) {
		this.errorLevel = errorLevel;
	}
}
