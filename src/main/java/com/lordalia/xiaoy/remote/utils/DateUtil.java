/*
 * Builds day strings from the current local date, with a new SimpleDateFormat on each call, so no
 * formatter instance is shared between calls.
 */
package com.lordalia.xiaoy.remote.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the sign-in calls and the day-keyed preferences use them: "yyyy-MM-dd" in local time.
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final DateUtil instance = new DateUtil();

    public static DateUtil getInstance() {
        return instance;
    }

    public static String today() {
        return format(Calendar.getInstance().getTime(), DAY);
    }

    public static String firstDayOfMonth() {
        Calendar c = Calendar.getInstance();
        // Only the day field changes, so the result keeps the current month and year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), DAY);
    }

    public static String lastDayOfMonth() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives this month's real length: 28 or 29 for February, 30 or 31
        // otherwise.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c.getTime(), DAY);
    }

    public static int daysInMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The sign-in title, e.g. "7月签到". */
    public static String monthSignText() {
        // Calendar months count from 0, hence the +1.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月签到";
    }

    /**
     * Instance form of format for callers holding getInstance(); pattern is any SimpleDateFormat
     * pattern.
     */
    public String format2(Date date, String pattern) {
        return format(date, pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
