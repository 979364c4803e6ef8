package com.lordalia.xiaoy.remote.widget.wheelview;

/**
 * Hears a WheelView start and stop spinning.
 */
public interface WheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
