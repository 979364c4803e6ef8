/*
 * Delivers GameSocketClient's events on the thread whose Looper the handler was created on,
 * mapping each message code to a callback: 3 passes a received line to messageListener, 1 an I/O
 * error to onError through notifyError, 2 calls onConnected, 0 onConnectFailed, 4
 * onStateChanged(2). Each case checks its listener first, so a message with no listener set is
 * dropped.
 */
package com.lordalia.xiaoy.remote.gamesocket;

import android.os.Handler;
import android.os.Message;

class GameSocketHandler extends Handler {
    final GameSocketClient client;
    GameSocketHandler(GameSocketClient client) {
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 3:
                if (client.messageListener != null) {
                    client.messageListener.onMessage((String) msg.obj);
                }
                break;
            case 1: {
                if (client.listener != null) {
                    client.notifyError((Exception) msg.obj);
                }
            }
            break;

            case 2: {
                if (client.listener != null) {
                    client.listener.onConnected(client);
                }
            }
            break;

            case 0:
                if (client.listener != null) {
                    client.listener.onConnectFailed((Exception) msg.obj);
                }
                break;
            case 4:
                if (client.listener != null) {
                    client.listener.onStateChanged(2);
                }
                break;

        }
    }
}
