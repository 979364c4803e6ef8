/*
 * Glide target that receives a loaded bitmap and sets it as the background of PayActivity's
 * iv_background view. The raw SimpleTarget delivers an Object, which onResourceReady casts to
 * Bitmap before passing it to setBackground.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class PayBackgroundTarget extends SimpleTarget {

    final PayActivity activity;

    PayBackgroundTarget(PayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object bitmap, GlideAnimation glideAnimation) {

        // The cast relies on the request having been made for a Bitmap; any other resource type
        // throws ClassCastException.
        setBackground((Bitmap) bitmap, glideAnimation);

    }

    public void setBackground(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // setBackground exists from API 16 (JELLY_BEAN); older devices get the same BitmapDrawable
        // through the deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.iv_background
                    .setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        } else {
            activity.iv_background
                    .setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
