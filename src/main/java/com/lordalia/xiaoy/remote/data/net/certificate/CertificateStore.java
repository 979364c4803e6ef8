/*
 * Keeps certificate bytes in a static list shared by the whole process. addCertificate drains an
 * InputStream into one byte array and replaces the list's contents with it, so after a successful
 * call the list holds exactly that one entry. A null stream or an IOException leaves earlier
 * contents in place, because the list is cleared only after reading finishes. getCertificates
 * hands out the list itself.
 */
package com.lordalia.xiaoy.remote.data.net.certificate;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.lordalia.xiaoy.remote.data.utils.DebugLog;

public class CertificateStore {



    private final static List<byte[]> CERTIFICATES_DATA;


    static {
        CERTIFICATES_DATA = new ArrayList<>();

    }

    /**
     * 更新CERTIFICATES_DATA的值.
     */
    public static synchronized void addCertificate(InputStream certificateInputStream) {
        DebugLog.error("addCertificate-->"+certificateInputStream);
        if (certificateInputStream != null) {
            try {

                List<byte[]> data = new ArrayList<>();
                int totalCount = 0;
                int available;
                // Reads in chunks sized by available() and stops when it reports 0 or read returns
                // -1. For example, chunks of 1000 and 234 bytes give a totalCount of 1234.
                while ((available = certificateInputStream.available()) > 0) {
                    byte[] buffer = new byte[available];
                    int read = certificateInputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    // Short reads are trimmed with Arrays.copyOf so unused buffer bytes never
                    // enter the result.
                    data.add(read == available ? buffer : Arrays.copyOf(buffer, read));
                    totalCount += read;
                }

                byte[] certificateKey = new byte[totalCount];
                int currentIndex = 0;

                Iterator<byte[]> iterator = data.iterator();
                while (iterator.hasNext()) {
                    byte[] values = iterator.next();
                    int len = values.length;
                    // Chunks are copied back to back, so in that example the second chunk starts
                    // at offset 1000.
                    System.arraycopy(values, 0, certificateKey, currentIndex, len);
                    currentIndex += len;
                }
                CERTIFICATES_DATA.clear();
                CERTIFICATES_DATA.add(certificateKey);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * @return 所有的内置证书的编码.
     */
    public static List<byte[]> getCertificates() {
        DebugLog.error("CERTIFICATES_DATA.size--->"+CERTIFICATES_DATA.size());
        // Returns the live list, not a copy, so a later addCertificate changes what earlier
        // callers hold.
        return CERTIFICATES_DATA;
    }
}
