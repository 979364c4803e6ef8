// Stands in for the Base64Encoder that paylib imports from package codec: standard Base64 (java.util.Base64), no line breaks.
package codec;

import java.util.Base64;

public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
