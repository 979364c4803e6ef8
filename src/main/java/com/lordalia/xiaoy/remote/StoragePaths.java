package com.lordalia.xiaoy.remote;

import android.os.Environment;

import java.io.File;

/**
 * Where downloaded game APKs are kept, and the preference key of the saved default head images.
 */
public final class StoragePaths {
    public static final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "xiaoy" + File.separator + "download";
    public static final String defaultHeadImage = "default_head_image";

    private StoragePaths() {
    }
}
