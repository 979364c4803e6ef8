package com.lordalia.xiaoy.remote.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlDecodeUtil {

    /**
     * URL-decodes UTF-8 text ("%E4%BD%A0" and "+"); null, or text that is not valid URL encoding,
     * comes back unchanged.
     */
    public static String decodeUrl(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
