package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载器，封装不同的显示图片的情况
 */
public class ImageLoader {
    /**
     * 加载一个网络图片到一个IamgeView中
     *
     * @param context   Glide在加载网络图片到 ImageView 过程中需要提供上下文
     * @param imgUrl    图片的url
     * @param imageView 要显示图片的View
     */
    public static void loadImage(Context context, String imgUrl, ImageView imageView) {
        // RESULT caches only the final transformed image on disk, not the downloaded source. The
        // request follows the lifecycle of the context passed in.
        Glide.with(context) // Context or Activity or Fragment
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * 加载一个网络图片到一个IamgeView中,并配置加载占位图
     *
     * @param context      Glide在加载网络图片到 ImageView 过程中需要提供上下文
     * @param imgUrl       图片的url
     * @param imageView    要显示图片的View
     * @param defaultResId 占位图的res Id
     */
    public static void loadImageWithPlaceholder(Context context, String imgUrl, ImageView imageView, int defaultResId) {
        Glide.with(context) // Context or Activity or Fragment
                .load(imgUrl)
                .placeholder(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * No placeholder or error is set on the request. The target shows its own loading and error
     * resources, and the image keeps its original size instead of the view's.
     */
    public static void loadImageWithFallbackTarget(Context context, String imgUrl, ImageView imageView, int defaultResId, int errorResId) {
        Glide.with(context) // Context or Activity or Fragment
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .into(new PlaceholderImageTarget(imageView, defaultResId, errorResId));
    }

    /**
     * 加载一个网络图片到一个IamgeView中,并配置加载占位图
     *
     * @param context           Glide在加载网络图片到 ImageView 过程中需要提供上下文
     * @param imgUrl            图片的url
     * @param imageView         要显示图片的View
     * @param defaultResId      占位图的res Id
     * @param defaultResIdError 加载失败后占位图的res Id
     */
    public static void loadImageWithPlaceholderAndError(Context context, String imgUrl, ImageView imageView, int defaultResId, int defaultResIdError) {
        // The placeholder shows while loading, and defaultResIdError replaces it if the load
        // fails.
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .priority(Priority.HIGH)
                .placeholder(defaultResId)
                .error(defaultResIdError)
                .into(imageView);
    }
}
