/*
 * Sets the gift detail screen's soundLoaded flag as soon as any sample finishes loading. The flag
 * is set whatever sampleId and status values arrive.
 */
package com.lordalia.xiaoy.remote.activity;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
  final GiftBagDetailActivity activity;

  SoundLoadListener(GiftBagDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    activity.soundLoaded = true;
  }
}
