package com.valrevo.cas.Util;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * True for null, "" and strings of only whitespace.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
}
