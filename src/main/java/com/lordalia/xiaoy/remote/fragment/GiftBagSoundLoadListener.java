/*
 * Sets soundEnabled once SoundPool reports that a load has finished. Any sample's completion sets
 * it, and nothing here clears it.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.media.SoundPool;

 class GiftBagSoundLoadListener implements SoundPool.OnLoadCompleteListener {
     final GiftBagFragment fragment;

     GiftBagSoundLoadListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onLoadComplete(SoundPool soundPool, int i, int i1) {
//                只有声音加载完毕之后，才能播放声音
         fragment.soundEnabled = true;
     }
 }
