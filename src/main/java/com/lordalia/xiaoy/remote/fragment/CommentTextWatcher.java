/*
 * Watches the comment box of CommentDialogFragment. On every change it saves the full text as the
 * draft under the dialog's inputKey, then makes the send button clickable and black for non-empty
 * text, or unclickable and gray for empty text.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

 class CommentTextWatcher implements TextWatcher {
     final CommentDialogFragment dialog;

     CommentTextWatcher(CommentDialogFragment dialog) {
         this.dialog = dialog;
     }

     @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
     }

     @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {
         String input = dialog.commentInput.getText().toString();
         // Each change rewrites the whole draft. apply() writes in the background, so typing is
         // not held up by disk writes.
         dialog.getActivity().getSharedPreferences("text_input", dialog.getActivity().MODE_PRIVATE).edit().putString(dialog.inputKey, input).apply();
         //如果当前文本框为空，发送按钮不可点击
         if (TextUtils.isEmpty(input)) {
             // Only truly empty text disables the button. Whitespace-only text enables it and is
             // caught by the trimmed check in CommentDialogFragment.onClick.
             Log.e("click", "设置不可点击...");
             dialog.sendButton.setClickable(false);
             //未输入状态下点击不可用
             dialog.sendButton.setTextColor(Color.GRAY);
         } else {
             Log.e("click", "设置可点击...");
             //如果当前文本框有内容，发送按钮可以点击
             dialog.sendButton.setClickable(true);
             //输入内容后点击可用
             dialog.sendButton.setTextColor(Color.BLACK);
         }
     }

     @Override
     public void afterTextChanged(Editable s) {
     }
 }
