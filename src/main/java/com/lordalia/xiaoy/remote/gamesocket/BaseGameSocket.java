package com.lordalia.xiaoy.remote.gamesocket;

import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * State shared by socket clients. GameSocketClient sets host and port from its config during each
 * connect attempt.
 */
public abstract  class BaseGameSocket implements GameSocket {

    protected String host;
    protected int port;

    /**
     * Reader on which data coming from the server will be read.
     */
    protected Reader reader;

    /**
     * Writer on which data will be sent to the server.
     */
    protected Writer writer;

    /**
     * Raw output stream of the socket.
     */
    protected OutputStream outputStream;

    protected boolean connected = false;

}
