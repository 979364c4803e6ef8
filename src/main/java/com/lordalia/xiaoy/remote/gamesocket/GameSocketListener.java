package com.lordalia.xiaoy.remote.gamesocket;

/**
 * GameSocketClient makes these calls on the Looper thread its Handler was created on.
 */
public interface GameSocketListener {
    /**
     * Called with 2 after the socket has been closed.
     * @param newState
     */
    void onStateChanged(int newState);

    void onConnected(GameSocket gameSocket);

    void onError(Exception e);

    void onConnectFailed(Exception e);
}
