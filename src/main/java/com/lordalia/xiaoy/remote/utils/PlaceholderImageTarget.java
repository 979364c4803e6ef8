/*
 * A Glide target that sets the ImageView by hand. It shows a fixed resource while loading, the
 * loaded drawable on success, and a second fixed resource on failure. The placeholder and error
 * drawables that Glide passes in are not used.
 */
package com.lordalia.xiaoy.remote.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 加载图片的适配器,在图片加载中和加载失败后显示占位图片
 */
 final class PlaceholderImageTarget extends SimpleTarget {

    final ImageView imageView;

    final int loadingResId;

    final int errorResId;

     PlaceholderImageTarget(ImageView imageView, int defaultResId, int errorResId) {
        this.imageView = imageView;
        this.loadingResId = defaultResId;
        this.errorResId = errorResId;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // Because the raw target type is used, resource arrives as Object and is cast. A result
        // that is not a GlideDrawable would throw ClassCastException.
        showDrawable((GlideDrawable) resource, glideAnimation);
    }

    public void showDrawable(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> animation) {
        // The animation argument is not applied; the drawable replaces the view's image at once.
        imageView.setImageDrawable(glideDrawable);
    }


    @Override
    public void onLoadStarted(Drawable placeholder) {
        imageView.setImageResource(loadingResId);
    }


    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        imageView.setImageResource(errorResId);
    }
}
