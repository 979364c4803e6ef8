/*
 * Holds the host and port that GameSocketClient.openSocket reads; a null host or a zero port
 * leaves the socket unconnected.
 */
package com.lordalia.xiaoy.remote.gamesocket;

public abstract class ConnectionInfo {
    protected String host;
    protected int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
