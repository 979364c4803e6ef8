package com.valrevo.statistic.Util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtils {

	/**
	 * The exception's full stack trace as text, as recorded in error lines.
	 */
	public static String getErrorInfoFromException(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}
}
