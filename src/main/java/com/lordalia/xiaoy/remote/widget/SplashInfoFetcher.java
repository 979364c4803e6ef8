/*
 * An Rx source that runs a blocking GET through the manager's shared OkHttp client and parses the
 * splash response. If the status is success and placards is non-empty, it emits the picUrl of the
 * first PhoneSplash entry that has one and returns without completing. An empty placards array
 * clears the cached splash files and completes. Every other outcome ends in onError.
 */
package com.lordalia.xiaoy.remote.widget;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

class SplashInfoFetcher implements Observable.OnSubscribe {

    final SplashManager manager;
    final String url;

    SplashInfoFetcher(SplashManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe interface passes an Object, so it is cast to the Subscriber the
        // observable was subscribed with.
        Subscriber s = (Subscriber) o;
        fetch(s);
    }

    public void fetch(Subscriber<? super String> subscriber) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.method("GET",null);

        Request request = requestBuilder.build();
        try {
            // execute blocks, so this must not run on the Android main thread; SplashManager
            // schedules it on a new thread.
            Response response = manager.httpClient.newCall(request).execute();
            String json = response.body().string();
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("status") && "success".equals(jsonObject.optString("status"))) {
                        if (jsonObject.has("placards")) {
                            JSONArray array = jsonObject.optJSONArray("placards");
                            if (array.length() > 0) {
                                // Only the first matching entry is emitted. If no entry is a
                                // PhoneSplash with a picUrl, the loop ends and control falls
                                // through to the generic error below.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject placardObject = array.getJSONObject(i);
                                    if (placardObject.has("type")) {
                                        String type = placardObject.optString("type");
                                        if (!TextUtils.isEmpty(type) && type.equals("PhoneSplash")) {
                                            if (placardObject.has("picUrl")) {
                                                String imageUrl = placardObject.optString("picUrl");
                                                subscriber.onNext(imageUrl);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                //删除闪屏缓存
                                File directory = new File(manager.splashDir);
                                if (directory.exists() && directory.isDirectory()) {
                                    File[] files = directory.listFiles();
                                    for (File file : files) {
                                        if (file.isFile()) {
                                            // The temp name carries the current time in
                                            // milliseconds, so each file is moved to its own temp
                                            // path before that path is deleted.
                                            File tempFile = new File(directory, "temp_" + System.currentTimeMillis());
                                            try {
                                                tempFile.createNewFile();
                                                file.renameTo(tempFile);
                                                tempFile.delete();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // Completing without onNext tells the subscriber there is no
                                // splash, so both the url action and onNext are skipped.
                                subscriber.onCompleted();
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    subscriber.onError(e);
                    return;
                }
            }
            // Reached when the body is empty, the status is not success, placards is missing, or
            // no entry matched.
            subscriber.onError(new Exception("服务器返回数据错误"));
        } catch (IOException e) {
            e.printStackTrace();
            // Network failures and body read errors both end here.
            subscriber.onError(e);
        }
    }
}
