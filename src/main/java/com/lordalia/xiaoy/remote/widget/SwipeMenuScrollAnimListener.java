/*
 * Scrolls the swipe layout horizontally to each animated value with y fixed at 0. The cast needs
 * an animator that produces Integer values, such as one made by ofInt.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.ValueAnimator;

    class SwipeMenuScrollAnimListener implements ValueAnimator.AnimatorUpdateListener {

        final SwipeMenuLayout layout;

        SwipeMenuScrollAnimListener(SwipeMenuLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            layout.scrollTo((int) animation.getAnimatedValue(), 0);
        }
    }
