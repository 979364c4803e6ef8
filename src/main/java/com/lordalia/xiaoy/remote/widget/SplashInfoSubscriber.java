/*
 * The final receiver of the splash lookup. It logs completion and errors, and for each emitted URL
 * it stores the URL and drops the cached image of the previous one.
 */
package com.lordalia.xiaoy.remote.widget;

import android.text.TextUtils;

import java.io.File;

import rx.Subscriber;

import com.lordalia.xiaoy.remote.utils.Base64Encoder;
import com.lordalia.xiaoy.remote.utils.Logger;

class SplashInfoSubscriber extends Subscriber {

    final SplashManager manager;

    SplashInfoSubscriber(SplashManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {
        Logger.getInstance().log("obtain splash info onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Logger.getInstance().log("obtain splash info onError");
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
        String url = (String) o;
        saveSplashUrl(url);
    }

    public void saveSplashUrl(final String url) {
        Logger.getInstance().log("obtain splash info onNext-->" + url);
        // An empty URL, or the one already stored, is ignored, so a repeated lookup keeps its
        // cached image.
        if (!TextUtils.isEmpty(url) && !url.equals(manager.imageUrl)) {
            //保存url, 用于获取闪屏
            if (manager.preferences != null) {
                // The key matches the one showSplash reads, so the next launch looks for this
                // URL's cache file.
                manager.preferences.edit().putString("SPLASH_IMG_URL", url).apply();
            }
            //删除老的
            if (!TextUtils.isEmpty(manager.imageUrl)) {
                File directory = new File(manager.splashDir);
                // The cache file name is the encoded old URL, the same naming showSplash uses to
                // find it.
                File cacheFile = new File(directory, Base64Encoder.encodeString(manager.imageUrl));
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        }
    }
}
