/*
 * Fans out the start, end and repeat callbacks of one Animation to every listener in a
 * MainHolder's listeners collection. When that collection is null, the callback is dropped. The
 * end callback also sets the holder's ended flag before notifying anyone.
 */
package com.lordalia.xiaoy.remote.widget;

import android.view.animation.Animation;

class AnimationListenerDispatcher implements Animation.AnimationListener {
    final MainHolder holder;

    AnimationListenerDispatcher(MainHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (null != holder.listeners) {
            for (Animation.AnimationListener listener : holder.listeners) {
                listener.onAnimationStart(animation);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag is set before the loop, so any listener that reads holder.ended inside
        // onAnimationEnd already sees true.
        holder.ended = true;
        if (null != holder.listeners) {
            for (Animation.AnimationListener listener : holder.listeners) {
                listener.onAnimationEnd(animation);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (null != holder.listeners) {
            for (Animation.AnimationListener listener : holder.listeners) {
                listener.onAnimationRepeat(animation);
            }
        }
    }
}
