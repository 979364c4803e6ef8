/*
 * Receives each point that GamePadView converts from touch motion and passes it unchanged to the
 * operating fragment's presenter through sendPoint.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.model.Point;
import com.lordalia.xiaoy.remote.widget.GamePadView;

class GamePadPointListener implements GamePadView.TouchMotionConvertListener {

    private final OperatingGameFragment fragment;

    GamePadPointListener(OperatingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConvert(Point point) {
        fragment.presenter.sendPoint(point);
    }
}
