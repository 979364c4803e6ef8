/*
 * Scrolls the OverScrollView vertically to its header's top padding, with x held at 0.
 */
package com.lordalia.xiaoy.remote.widget;

class OverScrollResetRunnable implements Runnable {
    final OverScrollView view;

    OverScrollResetRunnable(OverScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollTo(0, view.header.getPaddingTop());
    }
}
