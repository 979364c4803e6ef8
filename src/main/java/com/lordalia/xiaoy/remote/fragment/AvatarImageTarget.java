/*
 * Receives a Glide bitmap for one liker's avatar in a community item and puts it into the given
 * CircleImageView. The raw SimpleTarget passes an Object, which onResourceReady casts to Bitmap,
 * so the request must produce bitmaps or the cast throws ClassCastException.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lordalia.xiaoy.remote.widget.CircleImageView;

 class AvatarImageTarget extends SimpleTarget {
     final CommunityListFragment.CommunityAdapter outer;
     final CircleImageView circleImageView;
     final CommunityListFragment.CommunityAdapter.CommunityItemViewHolder adapterHolder;
     final int position;

     AvatarImageTarget(CommunityListFragment.CommunityAdapter adapter, CircleImageView circleImageView, CommunityListFragment.CommunityAdapter.CommunityItemViewHolder adapterHolder, int position) {
         this.outer = adapter;
         this.circleImageView = circleImageView;
         this.adapterHolder = adapterHolder;
         this.position = position;
     }

     @Override
     public void onResourceReady(Object obj, GlideAnimation glideAnimation) {
         showBitmap((Bitmap) obj, glideAnimation);
     }

     public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
         // The tag is read from likeHeadUrls when the bitmap arrives, not when the target was
         // built. It marks which URL the shown image came from, and position must still be a valid
         // index at that moment.
         circleImageView.setTag(adapterHolder.likeHeadUrls.get(position));
         circleImageView.setImageBitmap(bitmap);
     }
 }
