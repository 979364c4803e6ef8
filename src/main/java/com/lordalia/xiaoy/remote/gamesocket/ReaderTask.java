/*
 * Runnable that runs PacketReader.readLoop on the daemon thread that PacketReader.start launches,
 * until the reader is stopped.
 */
package com.lordalia.xiaoy.remote.gamesocket;

class ReaderTask implements Runnable {
    final GameSocketClient.PacketReader reader;
    ReaderTask(GameSocketClient.PacketReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        reader.readLoop();
    }
}
