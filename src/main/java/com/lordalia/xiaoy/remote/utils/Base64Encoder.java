/*
 * Encodes bytes as Base64 text with the standard alphabet, '=' padding and no line breaks. A
 * static block builds the 64-character alphabet and a 128-entry table that maps each ASCII
 * character back to its 6-bit value, or to -1. encodeRange packs each group of three input bytes
 * into four output characters.
 */
package com.lordalia.xiaoy.remote.utils;

public class Base64Encoder {
    private static final String lineSeparator;
    private static char[] alphabet;
    static {
        lineSeparator = System.getProperty("line.separator");
        alphabet = new char[64];

        int i;

        int j;
        // Values 0-25 map to 'A'-'Z'.
        for(i = 0; i <= 25; ++i) {
            alphabet[i] = (char)(65 + i);
        }

        // Values 26-51 map to 'a'-'z'.
        for(i = 26; i <= 51; ++i) {
            alphabet[i] = (char)(97 + i - 26);
        }

        // Values 52-61 map to '0'-'9'.
        for(i = 52; i <= 61; ++i) {
            alphabet[i] = (char)(48 + i - 52);
        }

        // After the loop i is 62, so '+' lands at 62 and '/' at 63.
        alphabet[i++] = 43;
        alphabet[i] = 47;
        Base64Encoder.decodeTable = new byte[128];

        // Entries default to -1 so characters outside the alphabet can be told apart.
        for(j = 0; j < Base64Encoder.decodeTable.length; ++j) {
            Base64Encoder.decodeTable[j] = -1;
        }

        for(j = 0; j < 64; ++j) {
            Base64Encoder.decodeTable[Base64Encoder.alphabet[j]] = (byte)j;
        }

    }public static String encodeString(String data) {
        // getBytes uses the platform default charset.
        return new String(encode(data.getBytes()));
    }

    public static char[] encode(byte[] data) {
        return encodeRange(data, 0, data.length);
    }
    private static byte[] decodeTable;
    public static char[] encodeRange(byte[] data, int startIndex, int length) {
        // Number of real, non-padding characters; e.g. length 4 gives 6, while out has 8 slots, so
        // the last two become '='.
        int dataChars = (length * 4 + 2) / 3;
        // Rounds up to whole four-character groups.
        char[] out = new char[((2 + length) / 3 * 4)];
        int endIndex = startIndex + length;
        int outIndex = 0;

        while(startIndex < endIndex) {
            int index = startIndex + 1;
            int byte0 = data[startIndex] & 0xFF;
            // Bytes past the end count as zero; their characters are replaced by padding below.
            int byte1 = 0;
            int byte2 = 0;
            if(index < endIndex) {
                byte1 = data[index] & 0xFF;
                ++index;
            }

            if(index < endIndex) {
                byte2 = data[index] & 0xFF;
                ++index;
            }
            startIndex = index;

            // Splits the 24 bits of the group into four 6-bit indexes.
            int char0 = byte0 >>> 2;
            int char1 = (byte0 & 3) << 4 | byte1 >>> 4;
            int char2 = (byte1 & 15) << 2 | byte2 >>> 6;
            int char3 = byte2 & 63;
            int secondIndex = outIndex + 1;
            out[outIndex] = alphabet[char0];
            int thirdIndex = secondIndex + 1;
            out[secondIndex] = alphabet[char1];
            // 61 is '='; for 2 input bytes dataChars is 3, so only the fourth character is
            // padding.
            out[thirdIndex] = thirdIndex < dataChars?alphabet[char2]:61;
            ++thirdIndex;
            out[thirdIndex] = thirdIndex < dataChars?alphabet[char3]:61;
            outIndex = thirdIndex + 1;
        }

        return out;
    }

}
