/*
 * Plays the voice message of the tapped row. It starts the row's voice animation and stores the
 * position and image on the adapter. It then resets the shared MediaPlayer and plays that
 * message's voice URI. Afterwards it resets the animation of the image played before, unless it is
 * the same one. It keeps a soft reference to the current image for the next tap.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.model.Message;

import java.io.IOException;
import java.lang.ref.SoftReference;

class VoicePlayClickListener implements View.OnClickListener {

    final MessageAdapter adapter;

    VoicePlayClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Only RelativeLayout rows are handled. The row's tag must be its Integer position, or the
        // unboxing below fails.
        if(view instanceof RelativeLayout) {
            ImageView animView = (ImageView) view.findViewById(R.id.iv_voice_anim);
            AnimationDrawable animation = (AnimationDrawable)animView.getBackground();
            animation.start();
            int position = ((Integer)view.getTag()).intValue();
            this.adapter.setPlayingPosition(position);
            this.adapter.setPlayingImage(animView);
            // reset returns the shared player to idle, which setDataSource requires, even if an
            // earlier clip is still playing.
            this.adapter.mediaPlayer.reset();

            try {
                this.adapter.mediaPlayer.setDataSource(this.adapter.context, ((Message)this.adapter.messages.get(position)).getVoiceUri());
                // prepare is synchronous and blocks the calling thread until the source is ready.
                this.adapter.mediaPlayer.prepare();
                this.adapter.mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                // player in an invalid state: playback is skipped
            }

            // stop the animation of the previously played voice item
            if(this.adapter.imageRef != null) {
                ImageView previous = (ImageView)this.adapter.imageRef.get();
                // Tapping the same image twice skips this, so the animation just started above is
                // not stopped.
                if(previous != null && animView != previous) {
                    if(previous.getBackground() != null && previous.getBackground() instanceof AnimationDrawable) {
                        animation = (AnimationDrawable)previous.getBackground();
                        // The previous animation is rewound to frame 0 and stopped so the old row
                        // looks idle.
                        animation.selectDrawable(0);
                        animation.stop();
                    }
                }
            }

            // A soft reference lets the image view be collected. get() may then return null, which
            // the check above handles.
            this.adapter.imageRef = new SoftReference<>(animView);
        }
    }

}
