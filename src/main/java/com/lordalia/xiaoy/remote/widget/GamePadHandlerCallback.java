/*
 * Handler callback for a GamePadView. A message whose what is 12 triggers a redraw, and a Point
 * payload goes to the view's convertListener when one is set. The two checks are independent, so
 * one message can do both. Returning false still lets the Handler's own handleMessage run.
 */
package com.lordalia.xiaoy.remote.widget;

import android.os.Handler;
import android.os.Message;

import com.lordalia.xiaoy.remote.model.Point;

class GamePadHandlerCallback implements Handler.Callback {
    final GamePadView view;

    GamePadHandlerCallback(GamePadView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (null != msg) {
            if (msg.what == 12) {
                view.invalidate();
            }
            if (msg.obj instanceof Point) {
                if (null != view.convertListener) {
                    view.convertListener.onConvert(((Point) msg.obj));
                }
            }
        }
        return false;
    }
}
