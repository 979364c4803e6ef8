// Stands in for the FileDownloader library's FileDownloadUtils: task ids, file names and the default
// save directory.
package com.liulishuo.filedownloader.util;

import android.os.Environment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDownloadUtils {

    /**
     * Where a task created from a bare url saves its file (this app's download folder), fixed when
     * the class loads, as the app's StoragePaths.savePath is, so both give the same task ids.
     */
    private static final String DEFAULT_SAVE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "xiaoy" + File.separator + "download";

    public static String getDefaultSaveRootPath() {
        return DEFAULT_SAVE_ROOT;
    }

    /** The same url, path and directory flag always give the same id. */
    public static int generateId(String url, String path, boolean pathAsDirectory) {
        return md5(url + "\n" + path + "\n" + pathAsDirectory).intValue();
    }

    public static String generateFileName(String url) {
        return String.format("%032x", md5(url));
    }

    private static BigInteger md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
