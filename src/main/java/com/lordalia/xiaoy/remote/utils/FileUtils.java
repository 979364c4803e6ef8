/*
 * Small file helpers: recursive deletion that renames each entry before deleting it, and
 * whole-file read and write of private files in the app's internal files directory through a
 * Context. The read and write helpers print the stack trace and return null or false on I/O
 * failure instead of throwing.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Deletion runs depth-first, removing children before their directory. The first child that
     * fails stops the walk and returns false, leaving the remaining children and the directory in
     * place. A null from listFiles, as for an unreadable directory, is treated like an empty
     * directory.
     */
    public static boolean deleteRecursively(File f) {
        boolean success = false;
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children == null || children.length == 0) {
                success = deleteFileSafely(f);
            } else {
                for (int i = 0; i < children.length; i++) {
                    success = deleteRecursively(children[i]);
                    if (!success) {
                        return success;
                    }
                }
                success = deleteFileSafely(f);
            }
        } else {
            success = deleteFileSafely(f);
        }
        return success;
    }

    /**
     * Renames f to a name made of the current time in milliseconds inside the same parent, then
     * deletes that new name. success needs both the rename and the delete to succeed.
     */
    private static boolean deleteFileSafely(File f) {
        boolean success = false;
        if (f != null) {
            String tmpPath = f.getParent() + File.separator + System.currentTimeMillis();
            File tmp = new File(tmpPath);
            boolean renameSucc = f.renameTo(tmp);
            boolean deleteSucc = tmp.delete();
            success = renameSucc && deleteSucc;
        }
        return success;
    }

    public static boolean fileExists(Context context, String filename) {
        File file = new File(context.getFilesDir(), filename);

        return file.exists();
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and decodes it with the platform default
     * charset. Returns null if the file is absent or reading fails, and an empty string for an
     * empty file.
     */
    public static String readFileAsString(Context context, String filename) {
        String fileContents = null;
        if (fileExists(context, filename)) {

            FileInputStream inputStream = null;

            try {
                inputStream = context.openFileInput(filename);
                if (inputStream != null) {
                    int n;
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    while ((n = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, n);
                    }


                    // The stream is closed here and again in finally, and the second close has no
                    // effect.
                    inputStream.close();
                    bos.close();
                    fileContents = new String(bos.toByteArray());
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileContents;
    }

    /**
     * Replaces any existing file, because MODE_PRIVATE truncates, with contents encoded in the
     * platform default charset. Returns true only once the write has finished. A null contents
     * throws NullPointerException, which is not caught.
     */
    public static boolean writeFile(Context context, String filename, String contents) {
        boolean success = false;

        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            fos.write(contents.getBytes());
            success = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return success;
    }
}
