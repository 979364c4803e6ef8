/*
 * Opens or closes the fragment's reply input for one community row. A logged-out user is sent to
 * LoginActivity for result instead. For a logged-in user the row is stored in selectedPosition,
 * and isReplying decides whether the input and keyboard are hidden or shown.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.LoginActivity;

 class CommentToggleClickListener implements View.OnClickListener {
     final CommunityListFragment.CommunityAdapter adapter;
     final int position;

     CommentToggleClickListener(CommunityListFragment.CommunityAdapter adapter, int position) {
         this.adapter = adapter;
         this.position = position;
     }

     @Override
     public void onClick(View v) {
         //                如果用户未登录，跳转到登录界面
         if (!adapter.fragment.isUserLoggedIn()) {
//                    跳转到登录界面
             Intent intent = new Intent(adapter.fragment.getContext(), LoginActivity.class);
             // Request code 1 matches the one CommunityCommentClickListener uses, so a result from
             // either login launch comes back to the fragment under 1.
             adapter.fragment.startActivityForResult(intent, 1);
             return;
         }
//                记录当前选择的位置
         adapter.fragment.selectedPosition = position;
         // selectedPosition is set before the toggle, so even a tap that hides the input marks
         // this row. isReplying flips in both branches, so the next tap does the opposite.
         if (adapter.fragment.isReplying) {
//                    当前正在评论，隐藏输入框并且隐藏键盘
             adapter.fragment.hideKeyboard();
             adapter.fragment.commentLayout.setVisibility(View.GONE);
             adapter.fragment.isReplying = false;
         } else {
//                    当前没有评论，展示评论输入框
             adapter.fragment.commentLayout.setVisibility(View.VISIBLE);
             // Focus is requested before showKeyboard so the keyboard opens for commentInput.
             adapter.fragment.commentInput.requestFocus();
             adapter.fragment.showKeyboard(adapter.fragment.commentInput);
             adapter.fragment.isReplying = true;
         }
     }
 }
