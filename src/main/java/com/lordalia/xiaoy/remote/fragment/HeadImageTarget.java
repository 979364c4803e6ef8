/*
 * A Glide target that puts a loaded head image into a community row's image view. It keeps the
 * adapter, the row's view holder and the item whose image was requested, so the bitmap reaches
 * that holder.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;

class HeadImageTarget extends SimpleTarget<Bitmap> {
    final CommunityListFragment.CommunityAdapter adapter;
    final CommunityListFragment.CommunityAdapter.CommunityItemViewHolder holder;
    final CommunityInfo info;

    HeadImageTarget(CommunityListFragment.CommunityAdapter adapter, CommunityListFragment.CommunityAdapter.CommunityItemViewHolder holder, CommunityInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // The tag is set together with the bitmap, so the view's tag names the URL of the picture
        // it now shows.
        holder.headImage.setTag(info.getHeadImg());
        holder.headImage.setImageBitmap(resource);
    }
}
