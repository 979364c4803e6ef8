package com.lordalia.xiaoy.remote.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateConverter {

    /**
     * "yyyy-MM-dd HH:mm:ss" (local time) to epoch milliseconds as text; text that does not parse
     * comes back unchanged.
     */
    public static String toMillis(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            return date;
        }
    }
}
