/*
 * When voice playback finishes, stops the frame animation on the adapter's current playing image
 * and shows its first frame again.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class StopAnimationOnCompletion implements MediaPlayer.OnCompletionListener {

    final MessageAdapter adapter;
    StopAnimationOnCompletion(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if(this.adapter.playingImage != null) {
            // The image's background must be an AnimationDrawable or this cast throws.
            AnimationDrawable background = (AnimationDrawable)this.adapter.playingImage.getBackground();
            background.stop();
            // Selecting frame 0 after stop leaves the icon in its resting state instead of a
            // mid-animation frame.
            background.selectDrawable(0);
        }
    }
}
