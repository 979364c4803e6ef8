// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (the share service is not available
// here): it collects what to share and, on show(), reports the share to the chosen platform as
// done by calling onComplete on the main thread. Nothing goes over the network.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class OnekeyShare {
    /** The action code a share reports. */
    private static final int ACTION_SHARE = 9;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;
    private String platform;

    /** Authorization would use the web page rather than the platform's app; no authorization here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    /** The platform to share to, by its NAME; without one the share goes to Wechat. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        final Platform target = platformNamed(platform);
        final PlatformActionListener listener = callback;
        final HashMap<String, Object> result = new HashMap<>(params);
        Log.i("OnekeyShare", "share to " + target.getName() + ": " + result);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onComplete(target, ACTION_SHARE, result);
            }
        });
    }

    private static Platform platformNamed(String name) {
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        return new Wechat();
    }
}
