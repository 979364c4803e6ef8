/*
 * Glide target that puts a loaded image into a save-code row's image view and tags the view with
 * the holder's gift appPic value.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class SaveCodeImageTarget extends SimpleTarget {

    final SaveCodeAdapter.GiftRecylerHolder holder;
    final SaveCodeAdapter adapter;

    SaveCodeImageTarget(SaveCodeAdapter adapter, SaveCodeAdapter.GiftRecylerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation) {
        // The resource is cast to Bitmap, so the load must produce a bitmap or this throws
        // ClassCastException.
        this.showBitmap((Bitmap) resource, animation);
    }

    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // Uses the gift held when the image arrives, not when the load started.
        this.holder.ivGift.setTag(this.holder.gift.appPic);
        this.holder.ivGift.setImageBitmap(bitmap);
    }
}
