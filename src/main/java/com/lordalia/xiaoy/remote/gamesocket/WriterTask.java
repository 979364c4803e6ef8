/*
 * Runnable that runs PacketWriter.runLoop on the daemon thread that PacketWriter.start launches,
 * until it stops or a write fails.
 */
package com.lordalia.xiaoy.remote.gamesocket;

class WriterTask implements Runnable {
    final GameSocketClient.PacketWriter writer;

    WriterTask(GameSocketClient.PacketWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        writer.runLoop();
    }
}
