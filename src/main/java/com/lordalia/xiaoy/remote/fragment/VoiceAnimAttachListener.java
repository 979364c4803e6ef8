/*
 * Resets the voice animation of RecyclerView rows as they attach to or detach from the window.
 * Both callbacks find iv_voice_anim, treat its background as an AnimationDrawable, show frame 0
 * and stop it, so a reused row starts from its first frame instead of still playing.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.R;

class VoiceAnimAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    private final OperatingGameFragment fragment;

    VoiceAnimAttachListener(OperatingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        ImageView mIvVoiceAnim = (ImageView) view.findViewById(R.id.iv_voice_anim);
        // The cast requires the iv_voice_anim background of each row to be an AnimationDrawable;
        // the same holds in the detach callback.
        AnimationDrawable ad = (AnimationDrawable) mIvVoiceAnim.getBackground();
        ad.selectDrawable(0);//停止动画回退第0帧画面
        ad.stop();//停止动画效果
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        ImageView mIvVoiceAnim = (ImageView) view.findViewById(R.id.iv_voice_anim);
        AnimationDrawable ad = (AnimationDrawable) mIvVoiceAnim.getBackground();
        ad.selectDrawable(0);//停止动画回退第0帧画面
        ad.stop();//停止动画效果
    }
}
