/*
 * File and SharedPreferences helpers used by FileCacheImpl and FileCacheReader. They write a
 * string to a new file, read a file back line by line, check existence, empty a directory, and
 * store or load a long preference. IO errors are printed and swallowed rather than thrown, so
 * callers see an empty read or a missing file instead of an exception.
 */
package com.lordalia.xiaoy.remote.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 操作io的文件类
 */
@Singleton
public class FileManager {

    @Inject
    public FileManager() {

    }

    public void writeFile(File file, String content) {
        // Only creates files; a file that already exists keeps its old content.
        if (!file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.write(content);
                fileWriter.close();
                // Clearing the reference marks success, so the finally block neither closes again
                // nor deletes the file.
                fileWriter = null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // A writer that is still set means writing or closing failed, so the partial file
                // is closed and deleted.
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    file.delete();
                }
            }
        }
    }

    public String readFile(File file) {
        StringBuilder result = new StringBuilder();
        if (file.exists()) {
            try {
                FileReader reader = new FileReader(file);
                BufferedReader buf = new BufferedReader(reader);

                String temp;
                while ((temp = buf.readLine()) != null) {
                    // A newline is added after every line, including the last, so the result
                    // always ends with "\n" when the file has content.
                    result.append(temp + "\n");
                }

                buf.close();
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public void deleteFiles(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (File tempFile : files) {
                // Only direct children are deleted, and the results of delete are ignored; a
                // subdirectory is removed only if it is empty.
                tempFile.delete();
            }
        }
    }

    public void savePreferenceLong(Context context, String device, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(device, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        // apply writes to disk in the background, while the in-memory value is updated at once for
        // later reads.
        editor.apply();
    }

    public long getPreferenceLong(Context context, String device, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(device, Context.MODE_PRIVATE);
        // Returns 0 when the key has never been saved.
        return sharedPreferences.getLong(key, 0);
    }
}
