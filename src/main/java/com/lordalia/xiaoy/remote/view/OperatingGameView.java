package com.lordalia.xiaoy.remote.view;

/**
 * The touch pad screen that PointPresenter sends points for.
 */
public interface OperatingGameView {
    void showConnectionLost();
}
