/*
 * Shows a bottom share sheet and sends the chosen content through ShareSDK's one-key share, or
 * copies the link to the clipboard. showShareDialog stores title, url, text and image in static
 * fields, and shareToPlatform later reads them when a platform button is tapped. A newer call
 * therefore replaces the content of any share still pending. The static activity field, set
 * elsewhere, decides which screen is told when a share completes.
 */
package com.lordalia.xiaoy.remote.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;

import java.util.HashMap;

public class ShareUtil {

    /**
     * Process-wide share content, written by showShareDialog and read by shareToPlatform.
     */
    public static String title;
    public static String url;
    public static String text;
    public static String imageUrl;
    /**
     * Read only in onComplete; when it is a LotteryActivity or NewsDetailActivity that screen's
     * onShareComplete runs, otherwise nothing happens.
     */
    public static Object activity;


    public static void showShareDialog(final Context context, String title, String url, String text, String imageUrl) {
        ShareUtil.title = title;
        ShareUtil.url = url;
        ShareUtil.text = text;
        ShareUtil.imageUrl = imageUrl;
        // Tapping outside the sheet cancels it without sharing.
        Dialog dialog = new Dialog(context, R.style.Dialog_FS);
        dialog.setCanceledOnTouchOutside(true);
        setupShareDialog(context, dialog);
    }

    public static void showShareDialogWithFields(final Context context, String title, String url, String text, String imageUrl) {
        showShareDialog(context, title, url, text, imageUrl);
    }

    /**
     * Inflates the sheet, pins it to the bottom at full width and wrapped height, shows it, then
     * wires each button.
     */
    public static void setupShareDialog(final Context context, final Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        // Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        view.findViewById(R.id.wx_chet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from this class name whether to show the "WeChat missing or too old"
                // toast and keep the dialog open, or to share and dismiss.
                String exName = Wechat.NAME.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(exName) || "WechatTimelineNotSupportedException".equals(exName) || "WechatFavoriteNotSupportedException".equals(exName)) {
                    Toast.makeText(context, "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    shareToPlatform(Wechat.NAME, context);
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.wx_moment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String exName = Wechat.NAME.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(exName) || "WechatTimelineNotSupportedException".equals(exName) || "WechatFavoriteNotSupportedException".equals(exName)) {
                    Toast.makeText(context, "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Posts to WeChat Moments; it uses the same class-name check as the chat
                    // button above.
                    shareToPlatform(WechatMoments.NAME, context);
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.sina_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SinaWeibo.NAME, context);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(QQ.NAME, context);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(QZone.NAME, context);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.copy_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the url field, not the title or text.
                ShareUtil.copyToClipboard(context, url);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private static void shareToPlatform(String platform, Context context) {
        // The SDK is initialised before every share, since this is the only entry point that uses
        // it.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // disableSSOWhenAuthorize makes authorisation go through the SDK's web page instead of an
        // installed client.
        oks.disableSSOWhenAuthorize();
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (activity != null) {
                    if (activity instanceof LotteryActivity) {
                        ((LotteryActivity) activity).onShareComplete();
                    }
                    if (activity instanceof NewsDetailActivity) {
                        ((NewsDetailActivity) activity).onShareComplete();
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failures are only logged with the error code and platform name; the user is not
                // told.
                Logger.getInstance().log("分享失败 code --> " + i + "  --平台-->" + platform.getName());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        oks.setTitle(title);
        oks.setTitleUrl(url); // 标题的超链接
        oks.setText(text);
        //新浪微博分享有140字符限制
        if (platform.equalsIgnoreCase(SinaWeibo.NAME)) {
            String weiboContent = url + text;
            if (weiboContent.length() > 140) {
                String subStart = weiboContent.substring(0, 137);
                weiboContent = subStart + "...";
            }
            oks.setText(weiboContent);
        }
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("给点评语吧：");
        oks.setSite("玩着app");
        oks.setSiteUrl(url);
        if (platform != null) {
            // Naming a platform makes the share go straight to it instead of showing the SDK's own
            // platform list.
            oks.setPlatform(platform);
        }
        oks.show(context);
    }

    private static void copyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the old text-only clipboard service, so only plain text is copied.
        cm.setText(content);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
