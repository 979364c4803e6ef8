/*
 * Marks the swipe menu closed once its closing animation ends, so the flag changes only when the
 * animation finishes, not when it starts.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

    class SwipeMenuCloseAnimListener extends AnimatorListenerAdapter {

        final SwipeMenuLayout layout;

        SwipeMenuCloseAnimListener(SwipeMenuLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            layout.opened = false;
        }

    }
