/*
 * Handles a tap on a community post's like control. A logged-in user's tap sends the post's
 * community id to the fragment's presenter through sendLike, records the row in selectedPosition
 * (the same field CommentToggleClickListener writes) and logs an analytics event. Otherwise
 * LoginActivity starts for result with request code 1.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;
import com.umeng.analytics.MobclickAgent;

 class CommunityCommentClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;
     final CommunityInfo info;
     final int position;

     CommunityCommentClickListener(CommunityListFragment.CommunityAdapter adapter, CommunityInfo info, int position) {
         this.adapter = adapter;
         this.info = info;
         this.position = position;
     }

     @Override
     public void onClick(View v) {

//                首先判断用户是否登录，如果登录则允许点赞，否则跳转到登录界面
         if (adapter.fragment.isUserLoggedIn()) {
//                    给服务器传递当前点赞的id
             adapter.fragment.presenter.sendLike(info.getCommunityId());
//                    保留当前点赞的位置
             adapter.fragment.selectedPosition = position;
             // The event is counted only in the logged-in branch, after sendLike has been called.
             MobclickAgent.onEvent(adapter.fragment.context, EventNames.yguaClickLike);
         } else {
//                    跳转到登录界面
             Intent intent = new Intent(adapter.fragment.getContext(), LoginActivity.class);
             adapter.fragment.startActivityForResult(intent, 1);
         }
     }
 }
