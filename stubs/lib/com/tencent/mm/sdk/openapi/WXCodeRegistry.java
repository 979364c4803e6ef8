// Part of the WeChat SDK stand-in (WeChat is not available here): the sign-in codes the stand-in
// WeChat app has given out in this process, so that the login server stand-in can accept them.
package com.tencent.mm.sdk.openapi;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class WXCodeRegistry {
    private static final Set<String> issued = ConcurrentHashMap.newKeySet();
    private static volatile String last;

    private WXCodeRegistry() {
    }

    /** A new code: 32 lower-case hex digits. */
    static String issue() {
        String code = UUID.randomUUID().toString().replace("-", "");
        issued.add(code);
        last = code;
        return code;
    }

    /** Whether code was given out by the stand-in WeChat app in this process. */
    public static boolean check(String code) {
        return code != null && issued.contains(code);
    }

    /** The newest code given out, or null. */
    public static String lastCode() {
        return last;
    }
}
