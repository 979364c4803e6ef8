package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;
import com.lordalia.xiaoy.remote.domain.entity.community.Like;

 class LikeClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;
     final CommunityInfo info;
     final int position;

     LikeClickListener(CommunityListFragment.CommunityAdapter adapter, CommunityInfo info, int position) {
         this.adapter = adapter;
         this.info = info;
         this.position = position;
     }

     @Override
     public void onClick(View v) {
//                跳转用户的信息界面
         adapter.fragment.flagPresenter.setContext(adapter.fragment.getContext());
         // position indexes info.getLikes() and the element is cast to Like. An index outside the
         // list throws, and so does a non-Like element.
         adapter.fragment.flagPresenter.showUserInfo(((Like) info.getLikes().get(position)).getPhoneUserId());
     }
 }
