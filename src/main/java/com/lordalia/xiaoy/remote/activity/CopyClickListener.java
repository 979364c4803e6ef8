/*
 * Copies the text given at construction to the clipboard, shows a short toast saying it was
 * copied, and then closes the gift detail screen's rob-success dialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.utils.ClipboardUtil;

class CopyClickListener implements View.OnClickListener {
  final GiftBagDetailActivity activity;
  /**
   * The text is fixed when the listener is built, so each click copies that same text.
   */
  final String copyText;

  CopyClickListener(GiftBagDetailActivity activity, String copyText) {
    this.activity = activity;
    this.copyText = copyText;
  }

  @Override public void onClick(View view) {
    //复制到剪切板
    ClipboardUtil.copyText(copyText, activity);
    Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    activity.robSuccessDialog.dismiss();
  }
}
