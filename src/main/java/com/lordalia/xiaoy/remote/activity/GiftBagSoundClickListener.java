/*
 * Handles the gift dialog's close button. Unless the gift is already robbed, it stops the current
 * sound stream and plays another sound. In every case it then closes the close image.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class GiftBagSoundClickListener implements View.OnClickListener {
  final GiftBagDetailActivity activity;

  GiftBagSoundClickListener(GiftBagDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    if (activity.giftRobbed != true) {
      //停止音效播放
      activity.soundPool.stop(activity.currentStreamId);
      activity.playSound(1, 0);
    }
    activity.closeImage.close();//关闭按钮
  }
}
