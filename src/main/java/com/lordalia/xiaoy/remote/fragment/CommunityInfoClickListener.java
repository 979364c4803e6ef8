/*
 * Opens the user detail of a community post's author when the nickname or avatar is tapped,
 * passing the post's phone user id to the fragment's flagPresenter.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;

 class CommunityInfoClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;
     final CommunityInfo info;

     CommunityInfoClickListener(CommunityListFragment.CommunityAdapter adapter, CommunityInfo info) {
         this.adapter = adapter;
         this.info = info;
     }

     @Override
     public void onClick(View v) {
         //                            如果点击用户的昵称头像，跳转到用户详情页面
         adapter.fragment.flagPresenter.setContext(adapter.fragment.getContext());
         // setContext runs on every tap before showUserInfo, because flagPresenter is shared by
         // several listeners of the fragment.
         adapter.fragment.flagPresenter.showUserInfo(info.getPhoneUserId());
     }
 }
