/*
 * Copies the gift code to the clipboard, confirms with a toast, then closes the success dialog.
 * The code is the one given when the listener was built, not read again at tap time.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.utils.ClipboardUtil;

 class GiftBagCopyClickListener implements View.OnClickListener {
     final GiftBagFragment fragment;
     final String code;

     GiftBagCopyClickListener(GiftBagFragment fragment, String code) {
         this.fragment = fragment;
         this.code = code;
     }

     @Override
     public void onClick(View v) {
//                复制激活码
         ClipboardUtil.copyText(code, fragment.getContext());
         Toast.makeText(fragment.getContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
         fragment.successDialog.dismiss();
     }
 }
