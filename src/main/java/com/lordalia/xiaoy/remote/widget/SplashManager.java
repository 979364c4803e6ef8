/*
 * Shows a cached server splash image and refreshes splash info in the background. showSplash reads
 * the last URL from the default preferences and looks in the splash cache for a file named by the
 * encoded URL. If that file decodes, it hides the default layout and sets the image as background.
 * In every branch it then starts a lookup. The lookup runs SplashInfoFetcher on a new thread and
 * passes each emitted URL to the url action and then to SplashInfoSubscriber, which share
 * imageUrl, preferences and splashDir with this class.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.lordalia.xiaoy.remote.utils.Base64Encoder;
import com.lordalia.xiaoy.remote.utils.Logger;

public class SplashManager {

    private static SplashManager instance;

    String imageUrl;
    SharedPreferences preferences;

    /**
     * The first call fixes the context and cache directory; the arguments of later calls are
     * ignored.
     */
    public static SplashManager getInstance(Context context,String cacheDir) {
        if (instance == null) {
            instance = new SplashManager(context,cacheDir);
        }
        return instance;
    }

    final String splashDir;
    private Context context;

    private SplashManager(Context context, String cacheDir) {
        // A cache directory c gives the splash folder c/splash, which the fetcher, subscriber and
        // download callback all use.
        splashDir = cacheDir + File.separator + "splash";
        this.context = context;
    }

    public boolean showSplash(View layout, RelativeLayout relativeLayout,String gameName, String channelName) {
        boolean flag = false;
        //显示本地缓存的闪屏并去网络请求闪屏信息
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        imageUrl = preferences.getString("SPLASH_IMG_URL", null);
        Logger.getInstance().log("current_splash_img_url-->" + imageUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            //联网请求闪屏数据
            fetchSplashInfo(gameName, channelName);
        } else {
            //寻找已有闪屏
            File cacheDir = new File(splashDir);
            File imgFile = new File(cacheDir, Base64Encoder.encodeString(imageUrl));
            Logger.getInstance().log("imgFile-->" + imgFile.getAbsolutePath());
            Logger.getInstance().log("imgFile.exists()-->" + imgFile.exists());
            Logger.getInstance().log("imgFile.isFile()-->" + imgFile.isFile());
            Logger.getInstance().log("imgFile.length()-->" + imgFile.length());
            // A missing, non-regular or zero-length file is treated as no cache and goes straight
            // to a fresh lookup.
            if (imgFile.exists() && imgFile.isFile() && imgFile.length() > 0) {
                long startTime = System.currentTimeMillis();
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                if (bitmap != null) {
                    //隐藏默认闪屏显示本地闪屏
                    relativeLayout.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        layout.setBackground(new BitmapDrawable(null, bitmap));
                    } else {
                        layout.setBackgroundDrawable(new BitmapDrawable(null, bitmap));
                    }
                }
                long endTime = System.currentTimeMillis();
                Logger.getInstance().log("设置服务器闪屏耗时-->" + (endTime - startTime));
                //联网请求远程闪屏
                fetchSplashInfo(gameName, channelName);
                // True only when the cached image decoded and replaced the default splash; on a
                // first run callers get false even though a lookup has started.
                flag = bitmap != null;
            } else {
                //联网请求远程闪屏
                fetchSplashInfo(gameName, channelName);
            }
        }
        return flag;
    }


    private void fetchSplashInfo(String gameName, String channelName) {
        Logger.getInstance().log("obtainSplashInfo");
        StringBuilder builder = new StringBuilder("http://api.example/wshouyou/placardAction_getPlacardDetail");
        // Example: an empty game name with channel abc gives the query ?gameId=3&channel=abc,
        // while an empty channel adds no channel parameter.
        if (TextUtils.isEmpty(gameName)) {
            builder.append("?gameId=3");
        } else {
            builder.append("?gameId=" + gameName);
        }
        if (!TextUtils.isEmpty(channelName)) {
            builder.append("&channel=" + channelName);
        }
        String urlString = builder.toString();
        // The subscribeOn nearest the source takes effect, so the fetch runs on a new thread. With
        // no observeOn, the url action and the subscriber also run on that thread.
        loadSplashInfo(urlString).doOnNext(urlAction).subscribeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(splashSubscriber);
    }

    private Observable<String> loadSplashInfo(String url) {
        return Observable.create(new SplashInfoFetcher(this, url));
    }

    OkHttpClient httpClient = new OkHttpClient();

    /**
     * Created once with the manager, so every lookup shares this action and the same subscriber
     * instance.
     */
    private Action1<String> urlAction = new SplashUrlAction(this);
    private Subscriber<String> splashSubscriber = new SplashInfoSubscriber(this);
}
