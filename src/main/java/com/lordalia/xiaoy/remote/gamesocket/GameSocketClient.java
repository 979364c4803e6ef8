/*
 * Connects a TCP socket and exchanges UTF-8 text lines with it on two daemon threads. connect
 * opens the socket, then startIo wraps its streams and starts PacketReader and PacketWriter; send
 * queues a string, which the writer thread writes with a trailing newline. Results reach the
 * listeners as GameSocketHandler messages: 0 failed connect, 1 I/O error, 2 connected, 3 received
 * line, 4 socket closed. The first I/O error on either thread disconnects the client through
 * handleError, and close or disconnect stop both threads and close the socket.
 */
package com.lordalia.xiaoy.remote.gamesocket;

import android.os.Handler;
import android.os.Message;

import com.lordalia.xiaoy.remote.gamesocket.util.BlockingStringQueue;
import com.lordalia.xiaoy.remote.gamesocket.util.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class GameSocketClient extends BaseGameSocket {

    private static final String TAG = GameSocketClient.class.getName();

    protected volatile Socket socket;

    /**
     * Replaced by new instances on each successful startIo; handleError, shutdown and send treat
     * null as not started.
     */
    protected PacketReader reader2;
    protected PacketWriter writer2;

    MessageListener messageListener;
    GameSocketListener listener;
    private GameSocketConfig config;

    /**
     * Starts true, becomes false once the socket opens, and true again on shutdown; the reader and
     * writer threads ignore I/O errors while it is true.
     */
    private boolean closed = true;
    /**
     * Built through the default Handler constructor, so the client must be created on a thread
     * with a Looper, and every listener callback runs on that thread.
     */
    private Handler handler = new GameSocketHandler(this);

    public GameSocketClient(GameSocketConfig config) {
        this.config = config;
    }

    @Override
    public void connect() {

        try {
            // Blocks the calling thread during the TCP connect, for up to the configured timeout.
            openSocket();
        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = e;
            handler.sendMessage(msg);
            return;
        }

        // Cleared before the threads start, so from here on their I/O errors are reported instead
        // of ignored.
        this.closed = false;

        try {
            startIo();
        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = e;
            handler.sendMessage(msg);
            return;
        }
        // Becomes true only after both threads have started; message 2 then reaches onConnected on
        // the handler's thread.
        connected = true;

        Message msg = Message.obtain();
        msg.what = 2;

        handler.sendMessage(msg);

    }

    private void startIo() throws IOException {
        openStreams();

        this.writer2 = new PacketWriter();
        this.reader2 = new PacketReader();

        writer2.start();
        reader2.start();

    }

    private void openStreams() throws IOException {

        InputStream inputStream = socket.getInputStream();

        OutputStream out = socket.getOutputStream();

        this.outputStream = socket.getOutputStream();

        this.writer = new OutputStreamWriter(out, "UTF-8");

        // readLoop casts this field to BufferedReader, so it must stay a BufferedReader.
        this.reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

    }

    private void openSocket() throws IOException {
        try {
            socket = new Socket();

            // With a null host or a zero port the socket stays unconnected; getInputStream in
            // openStreams then throws, so connect reports the failure from its second step.
            if (config.getHost() != null && config.getPort() != 0) {
                SocketAddress addr = new InetSocketAddress(config.getHost(), config.getPort());
                try {
                    // A timeout of 0, the config default, means the connect waits with no limit.
                    socket.connect(addr, config.getTimeout());
                } catch (Exception e) {

                    throw e;
                }
            }
            this.port = config.getPort();
            this.host = config.getHost();
        } catch (Throwable any) {
            // Rethrows without wrapping: checked errors here are IOExceptions and reach connect's
            // catch, while unchecked ones, such as an out-of-range port, pass out of connect.
            throw sneakyThrow(any);
        }
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void setListener(GameSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public void send(String message) {
        // Before a successful connect writer2 is null, and the message is dropped without any
        // notice.
        if (writer2 != null) {
            writer2.enqueue(message);
        }
    }

    /**
     * Runs before the writer loop starts; does nothing.
     */
    private void prepareWriter() {
    }

    public boolean isClosed() {
        return closed;
    }


    /**
     * Shares the lock with disconnect. The first error from either thread stops both, so a later
     * error finds both stopped and is not reported again.
     */
    private synchronized void handleError(Exception e) {
        if ((this.reader2 != null && !reader2.stopped) || (this.writer2 != null&& !writer2.isStopped())) {

            disconnect();

            Message msg = new Message();
            msg.what = 1;
            msg.obj = e;

            handler.sendMessage(msg);
        }
    }

    public synchronized void disconnect() {
        shutdown(true);
    }

    /**
     * Stops the reader and writer and closes the socket.
     */
    private void shutdown(boolean closeSocket) {

        // The reader thread sees the flag only on its next pass; a readLine that is blocked ends
        // with an exception when the socket is closed below, and readLoop then ignores it.
        if (reader2 != null) {
            reader2.stop();
        }

        if (writer2 != null) {
            writer2.stop(closeSocket);
        }

        this.closed = true;


        // Every call that has a socket posts message 4, so a second close reports the closed state
        // again.
        if (socket != null) {
            try {
                socket.close();

                Message msg = Message.obtain();
                msg.what = 4;
                handler.sendMessage(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Set to null so that readLoop stops calling readLine until it sees the stop flag.
        reader = null;
        writer = null;

        connected = false;
    }


    protected void notifyError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
    }


    @Override
    public void close() {
        shutdown(true);
    }

    protected class PacketReader {

        /**
         * Volatile because stop runs on a different thread from the one running readLoop.
         */
        private volatile boolean stopped;

        void start() {
            stopped = false;

            ThreadUtils.startDaemon(new ReaderTask(this),
                    "Game Packet Reader");
        }

        void stop() {
            stopped = true;
        }

        /**
         * Polls every 10 ms. readLine blocks until a full line arrives, and a null result from end
         * of stream is reported as an error unless the reader is already stopped or closed.
         */
        final void readLoop() {

            // Each pass sleeps 10 ms and then reads at most one line, which caps delivery at about
            // 100 lines per second.
            while (!stopped) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    if (reader != null) {
                        String line = ((BufferedReader) reader).readLine();

                        if (line != null) {
                            Message msg = Message.obtain();
                            // readLine has already removed the line ending; the text reaches
                            // messageListener through message 3.
                            msg.what = 3;
                            msg.obj = line;

                            handler.sendMessage(msg);
                        } else if (!(stopped || isClosed())) {
                            handleError(new IOException("Connection closed by peer"));
                        }
                    }
                } catch (IOException e) {
                    // The exception can be ignored if the the connection is 'done'
                    // or if the it was caused because the socket got closed
                    if (!(stopped || isClosed())) {
                        handleError(e);
                    }
                }
            }


        }
    }

    protected class PacketWriter {

        private final BlockingStringQueue<String> queue;
        /**
         * Null while running; stop sets it to the stop time in milliseconds, and isStopped checks
         * only for null.
         */
        protected volatile Long stopTime;

        /**
         * Value passed to the last {@link #stop(boolean)} call.
         */
        private volatile boolean closing;

        PacketWriter() {
            this.queue = new BlockingStringQueue<>(500, true);
            this.stopTime = null;

        }

        /**
         * Clears the queue before the thread starts, so nothing queued earlier is sent.
         */
        void start() {
            stopTime = null;
            queue.clear();

            ThreadUtils.startDaemon(new WriterTask(this), "Game Packet Writer ");
        }

        /**
         * Loops until put returns without an InterruptedException; the interrupt is swallowed and
         * not restored.
         */
        protected void enqueue(String packet) {
            boolean success = false;
            while (!success) {
                try {
                    queue.put(packet);
                    success = true;

                } catch (InterruptedException ex) {
                }
            }
        }

        final void runLoop() {
            try {
                prepareWriter();
                while (!isStopped()) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Every 2 ms it drains everything queued since the last pass, writing each
                    // string with a newline and flushing after each one.
                    while (!queue.isEmpty()) {
                        String line = queue.remove();
                        writer.write(line + "\n");
                        writer.flush();
                    }
                }
            } catch (IOException e) {
                if (!(isStopped() || isClosed())) {
                    handleError(e);
                }
            }

        }

        private boolean isStopped() {
            return stopTime != null;
        }

        /**
         * Marks the writer as stopped and shuts its queue down.
         *
         * @param shouldClose stored in {@link #closing}.
         */
        void stop(boolean shouldClose) {
            this.closing = shouldClose;
            stopTime = System.currentTimeMillis();
            queue.shutdown();

        }
    }

}
