/*
 * On a tap while no gift has been received, stops the stream held in soundStreamId and plays sound
 * 1. closeImage.close() runs whether or not a gift was received.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

 class GiftBagSensorClickListener implements View.OnClickListener {
     final GiftBagFragment fragment;

     GiftBagSensorClickListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
         if (!fragment.giftReceived) {
//                    停止摇动时的声音
             fragment.soundPool.stop(fragment.soundStreamId);
//                    播放拆礼盒的声音
             fragment.playSound(1, 0);
         }
         fragment.closeImage.close();
     }
 }
