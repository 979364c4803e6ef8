package com.lordalia.xiaoy.remote.recorder;

import android.content.Context;

import java.io.File;

public class RecordFileHelper {

    /**
     * A new file path for a voice recording in the app's cache directory, named by the current
     * time.
     */
    public static String createFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
    }
}
