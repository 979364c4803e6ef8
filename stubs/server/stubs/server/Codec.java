/*
 * Stand-in servers: reads the gift and feedback fields the app encrypts with
 * com.lordalia.xiaoy.remote.utils.SecretCodec (Base64 of UTF-8) and checks the signature
 * utils.SignUtil makes, by calling those main classes (found by reflection).
 */
package stubs.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class Codec {
    static final String CODEC = "com.lordalia.xiaoy.remote.utils.SecretCodec";
    static final String SIGN = "com.lordalia.xiaoy.remote.utils.SignUtil";

    private Codec() {
    }

    /**
     * The plain text of an encrypted field. SecretCodec has no way back, and its scheme is Base64
     * of the UTF-8 bytes: the value is decoded so, and the result kept only when
     * SecretCodec.encrypt gives the value back for it; anything else is taken as plain text.
     */
    static String decrypt(String value) {
        if (value == null || value.isEmpty()) return value;
        for (String name : new String[] {"decrypt", "decode"}) {
            Method m = method(CODEC, name, String.class);
            if (m == null) continue;
            try {
                Object plain = m.invoke(null, value);
                return plain == null ? value : plain.toString();
            } catch (ReflectiveOperationException | RuntimeException e) {
                return value; // not something SecretCodec wrote: taken as plain text
            }
        }
        String plain;
        try {
            plain = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return value;
        }
        return value.equals(encrypt(plain)) ? plain : value;
    }

    /** SecretCodec.encrypt, or the same Base64 where that class cannot run. */
    static String encrypt(String plain) {
        Method m = method(CODEC, "encrypt", String.class);
        if (m != null) {
            try {
                return (String) m.invoke(null, plain);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                // android.util.Base64 missing outside the sandbox: same scheme below
            }
        }
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Whether sign is SignUtil's signature of the fields (the app leaves empty fields out of the
     * map it signs, so either form is accepted). True when SignUtil is not there to check with.
     */
    static boolean signOk(Map<String, String> fields, String sign) {
        Method m = method(SIGN, "sign", LinkedHashMap.class);
        if (m == null) return true;
        if (sign == null) return false;
        Map<String, String> nonEmpty = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) nonEmpty.put(e.getKey(), e.getValue());
        }
        return sign.equals(call(m, new LinkedHashMap<>(fields))) || sign.equals(call(m, nonEmpty));
    }

    private static Object call(Method m, Map<String, String> map) {
        try {
            return m.invoke(null, map);
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            return null;
        }
    }

    private static Method method(String cls, String name, Class<?> arg) {
        try {
            for (Method m : Class.forName(cls).getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isAssignableFrom(arg)
                        && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                    return m;
                }
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
        return null;
    }
}
