package com.lordalia.xiaoy.remote.utils;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the entries sorted by key, joined as "k1=v1&k2=v2" (a null value as
 * empty text), then HashUtil's lowercase hex MD5 of its UTF-8 bytes. The server recomputes it from
 * the same parameters.
 */
public class SignUtil {

    public static String sign(Map<String, String> params) throws IllegalAccessException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return HashUtil.hash(sb.toString().getBytes(Charset.forName("UTF-8")));
    }
}
