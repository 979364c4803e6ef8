/*
 * Opens the user detail of a review reply's author when the nickname or avatar is tapped, through
 * the fragment's flagPresenter.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.ReviewContent;

 class ReviewReplyClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;
     final ReviewContent content;

     ReviewReplyClickListener(CommunityListFragment.CommunityAdapter adapter, ReviewContent content) {
         this.adapter = adapter;
         this.content = content;
     }

     @Override
     public void onClick(View v) {

//                            如果点击用户的昵称头像，跳转到用户详情界面
         adapter.fragment.flagPresenter.setContext(adapter.fragment.getContext());
         // The phone user id comes from the ReviewContent given at construction, so each reply row
         // needs its own listener.
         adapter.fragment.flagPresenter.showUserInfo(content.getPhoneUserId());
     }
 }
