/*
 * Receives each line GameSocketClient reads, without its line ending, on the handler's thread.
 */
package com.lordalia.xiaoy.remote.gamesocket;

public interface MessageListener {
    void onMessage(String message);
}
