/*
 * Marks the swipe menu open only when its opening animation ends, so the flag stays unchanged
 * while the menu is still sliding.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

    class SwipeMenuOpenAnimListener extends AnimatorListenerAdapter {

        final SwipeMenuLayout layout;

        SwipeMenuOpenAnimListener(SwipeMenuLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            layout.opened = true;
        }
    }
