// Stands in for the Base64Decoder that paylib imports from package codec: standard Base64 (java.util.Base64); line breaks and
// other characters outside the alphabet are skipped.
package codec;

import java.io.IOException;
import java.util.Base64;

public class Base64Decoder {

    public byte[] decode(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
