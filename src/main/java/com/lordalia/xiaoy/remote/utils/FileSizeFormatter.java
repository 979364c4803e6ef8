/*
 * Formats a byte count with 1024-based units: G and M with two decimals, otherwise K with one.
 */
package com.lordalia.xiaoy.remote.utils;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    public static String formatSize(long size) {
        String formattedSize;
        if(size/(1024f*1024f*1024f) >= 1){
            formattedSize = new DecimalFormat("0.00").format(size/(1024f*1024f*1024f)) + "G";
        }else if (size/(1024f*1024f) >= 1){
            formattedSize = new DecimalFormat("0.00").format(size/(1024f*1024f)) + "M";
        }else {
            // Anything under 1 M lands here, e.g. 1536 gives "1.5K" and 0 gives "0.0K"; 5242880
            // gives "5.00M" above.
            formattedSize = new DecimalFormat("0.0").format(size/1024f) + "K";
        }
        return formattedSize;
    }
}
