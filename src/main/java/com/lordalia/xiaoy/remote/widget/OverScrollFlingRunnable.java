/*
 * Steps an OverScrollView's scroller once per run: it advances the scroller and scrolls vertically
 * to its current Y with x fixed at 0. It then reposts itself until the scroller reports finished.
 */
package com.lordalia.xiaoy.remote.widget;

class OverScrollFlingRunnable implements Runnable {
    final OverScrollView view;

    OverScrollFlingRunnable(OverScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scroller.computeScrollOffset();
        view.scrollTo(0, view.scroller.getCurrY());
        // Keep on drawing until the animation has finished.
        if (!view.scroller.isFinished()) {
            view.post(this);
        }
    }
}
