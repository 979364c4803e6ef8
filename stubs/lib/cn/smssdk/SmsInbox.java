// Part of the SMSSDK stand-in (the SMS service is not available here): the process-wide record of
// the verification codes SMSSDK has "texted", one per phone number, so that the login server
// stand-in can accept them. A new code for a phone replaces the old one.
package cn.smssdk;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class SmsInbox {
    private static final ConcurrentHashMap<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private SmsInbox() {
    }

    static String issue(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(key(phone), code);
        return code;
    }

    /** The last code texted to phone, or null. */
    public static String lastCode(String phone) {
        return phone == null ? null : codes.get(key(phone));
    }

    /** Whether code is the last one texted to phone. */
    public static boolean check(String phone, String code) {
        return code != null && code.equals(lastCode(phone));
    }

    /** Digits only, without the "86" country code: "+86 138-0000-0000" is "13800000000". */
    private static String key(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
    }
}
