package com.lordalia.xiaoy.remote.view;

import android.content.Context;

import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.model.Device;

/**
 * The device list that DeviceConnectionPresenter reports the game box connection to.
 */
public interface ConnectionView {
    void onConnectionSuccess(GameSocket gameSocket);

    void onDeviceConnect(Device device);

    void onDeviceDisconnect(Device device);

    void onConnectionBroken();

    /** The game box's logged-in user was saved; the chat room can be joined. */
    void connectRongIM();

    Context getHostContext();
}
