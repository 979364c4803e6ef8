/*
 * Checks phone numbers against a single compiled pattern.
 */
package com.lordalia.xiaoy.remote.utils;

import java.util.regex.Pattern;

public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        // Surrounding whitespace is trimmed first, so " 13912345678 " passes here, while
        // isMobileNumber alone rejects it.
        return isMobileNumber(phone == null ? null : phone.trim());
    }
}
