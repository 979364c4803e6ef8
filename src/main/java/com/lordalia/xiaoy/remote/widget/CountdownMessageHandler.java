/*
 * Redraws the countdown view's text on the handler's looper thread for every message, whatever its
 * what value.
 */
package com.lordalia.xiaoy.remote.widget;

import android.os.Handler;
import android.os.Message;

class CountdownMessageHandler extends Handler {
    final CountdownTextView view;

    CountdownMessageHandler(CountdownTextView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.updateText();
    }
}
