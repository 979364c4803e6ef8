/*
 * Opens the user detail of one person in a post's like list, chosen by a position fixed at
 * construction, through the fragment's flagPresenter.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;

 class LikeClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;
     final CommunityInfo info;
     final int position;

     LikeClickListener(CommunityListFragment.CommunityAdapter adapter, CommunityInfo info, int position) {
         this.adapter = adapter;
         this.info = info;
         this.position = position;
     }

     /**
      * Each like avatar needs its own listener, because the position is fixed when the listener is
      * built. The context is set on flagPresenter before every lookup.
      */
     @Override
     public void onClick(View v) {
//                跳转用户的信息界面
         adapter.fragment.flagPresenter.setContext(adapter.fragment.getContext());
         // position indexes info.getLikes(). An index outside the list throws.
         adapter.fragment.flagPresenter.showUserInfo(info.getLikes().get(position).getPhoneUserId());
     }
 }
