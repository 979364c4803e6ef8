package com.lordalia.xiaoy.remote.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes request parameters for the gift, feedback and red-dot calls: standard Base64 (with
 * padding, no line breaks) of the UTF-8 bytes, which the server decodes back. null stays null.
 */
public class SecretCodec {

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
