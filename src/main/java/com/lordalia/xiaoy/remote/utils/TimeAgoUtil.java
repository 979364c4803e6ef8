package com.lordalia.xiaoy.remote.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeAgoUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss" or epoch milliseconds) as "刚刚", "5分钟前", "3小时前",
     * "2天前", or its date for anything older than 30 days. Text that does not parse is returned
     * as it is.
     */
    public static String formatRelativeTime(String time) {
        long then;
        try {
            then = time.matches("\\d+") ? Long.parseLong(time)
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - then;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then);
    }
}
