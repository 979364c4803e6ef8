/*
 * Client contract: connect, send strings, close, query the connection state and register two
 * listeners.
 */
package com.lordalia.xiaoy.remote.gamesocket;

public interface GameSocket {

    void setListener(GameSocketListener listener);

    void setMessageListener(MessageListener cb);

    void send(String message);

    boolean isConnected();

    void connect();

    void close();
}
