package com.lordalia.xiaoy.remote.widget.wheelview;

/**
 * Hears each change of a WheelView's current item, also the ones passed while it spins.
 */
public interface WheelStateListener {
    void onWheelStateChanged(WheelView wheel, int oldValue, int newValue);
}
