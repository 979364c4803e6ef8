package com.lordalia.xiaoy.remote.widget;

import android.text.TextUtils;

import java.io.File;

import okhttp3.Request;
import rx.functions.Action1;

import com.lordalia.xiaoy.remote.utils.Base64Encoder;

/**
 * Downloads the splash picture at the fetched url into the splash folder, named by the url's
 * Base64, unless it is there already.
 */
class SplashUrlAction implements Action1<String> {

    final SplashManager manager;

    SplashUrlAction(SplashManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(String url) {
        if (TextUtils.isEmpty(url)) return;
        File directory = new File(manager.splashDir);
        if (!directory.exists() && !directory.mkdirs()) return;
        File file = new File(directory, Base64Encoder.encodeString(url));
        if (file.isFile() && file.length() > 0) return;
        manager.httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new SplashImageDownloadCallback(this, file, url));
    }
}
