/*
 * Probes one host for the ports that DeviceEnum lists, one port at a time, using non-blocking
 * SocketChannels registered with a Selector. doInBackground opens the selector, stores the host
 * and runs scanPorts, which connects to the first port and loops while any key is registered. A
 * completed connect becomes a Device that is published to the UI thread, where
 * ReportDevicesRunnable probes it on a new thread. A refused connect moves on to the next port,
 * using the index carried in each key's ConnectAttempt. finish closes the selector after
 * completion or cancellation.
 */
package com.lordalia.xiaoy.remote.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;

import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.DeviceEnum;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 * Scans the known device ports of a host with non-blocking connects.
 */
public class PortScanTask extends AsyncTask<String, Device, Void> {

    /**
     * Opened in doInBackground, used by scanPorts, connect and waitForEvents on the background
     * thread, and closed in finish.
     */
    private Selector selector;
    private volatile boolean stopped = false;
    // handler异步回调
    Handler handler;

    public PortScanTask(Handler handler) {
        this.handler = handler;
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override protected Void doInBackground(String... ips) {
        try {
            selector = Selector.open();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the first argument is used, as the host.
        host = ips[0];
        return scanPorts(DeviceEnum.getPorts());
    }

    @Override protected void onCancelled() {
        Logger.log("onCancelled", "run");
        // A cancelled scan also ends by closing the selector.
        finish(null);
    }

    @Override protected void onProgressUpdate(Device... values) {
        reportDevices(values);
    }

    @Override protected void onPostExecute(Void result) {
        finish(result);
    }

    protected void reportDevices(final Device... devices) {
        // Probing runs on its own thread, so onProgressUpdate does not block the UI thread.
        Thread thread = new Thread(new ReportDevicesRunnable(this, devices));
        thread.start();
    }

    protected void finish(Void result) {
        super.onPostExecute(result);
        if (selector != null) {
            try {
                selector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set in doInBackground before scanPorts reads it.
     */
    private String host;

    /**
     * 生成地址表,调用connect去试
     */
    public Void scanPorts(Integer[] ports) {
        // Keeps the key's attachment so the ConnectException handler can still read it after
        // closeKey has detached it from the key.
        Object attachment = null;

        try {
            // Retry index 0 matches ports[0]; later ports are reached only through refusals.
            connect(new InetSocketAddress(host, ports[0].intValue()), 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A cancelled key leaves the key set only after the next select, so the loop ends once the
        // last attempt has been closed and a select has run.
        while (selector.keys().size() > 0) {
            if (isCancelled()) {
                for (SelectionKey key : selector.keys()) {
                    closeKey(key);
                }
                break;
            }
            try {
                // The 400 ms timeout makes the cancel check run at least that often, even when no
                // connect completes.
                int numberOfKeys = selector.select(400);
                if (numberOfKeys > 0) {
                    for (Iterator<SelectionKey> i = selector.selectedKeys().iterator(); i.hasNext(); ) {
                        SelectionKey key = i.next();
                        Logger.log("Iterator", ((ConnectAttempt) key.attachment()).retryIndex + "");
                        // Removed from the selected set so the key is not handled again after the
                        // next select.
                        i.remove();
                        if (key.isValid()) {
                            try {
                                attachment = key.attachment();
                                if (key.isConnectable()) {
                                    SocketChannel ch = (SocketChannel) key.channel();
                                    // finishConnect throws ConnectException for a failed connect,
                                    // which sends control to the retry handler below.
                                    ch.finishConnect();
                                    ConnectAttempt attempt = (ConnectAttempt) attachment;
                                    Device device = new Device();
                                    device.host.ipAddress =
                                            attempt.address.getAddress().getHostAddress();
                                    // The device type is looked up from the port that answered.
                                    device.device = DeviceEnum.getDeviceByPort(attempt.address.getPort());
                                    publishProgress(device);
                                    // After a successful port no further connect is made, so the
                                    // scan of this host stops at the first open port.
                                    closeKey(key);
                                }
                            } catch (java.net.ConnectException e) {
                                Logger.log("ConnectException", "run" + e.getMessage());
                                closeKey(key);
                                // Only a refusal moves on to the next port; other connect errors
                                // end the chain for this host.
                                if (e.getMessage().contains("Connection refused")) {
                                    ConnectAttempt attempt = (ConnectAttempt) attachment;
                                    int index = attempt.retryIndex;
                                    // Example with three ports: index 0 tries ports[1], index 1
                                    // tries ports[2], and index 2 is the last, so nothing more is
                                    // tried.
                                    if (index >= 0 && index < ports.length - 1) {
                                        try {
                                            connect(new InetSocketAddress(attempt.address.getAddress(),
                                                    ports[index + 1].intValue()), index + 1);
                                        } catch (IOException ignore) {
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                closeKey(key);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // If select throws, this blocks without a timeout and closes whatever keys become
                // ready.
                waitForEvents();
            }
        }
        return null;

    }

    public void connect(InetSocketAddress address, int retryIndex) throws IOException {
        SocketChannel ch = SocketChannel.open();
        // Non-blocking, so connect returns at once and the selector reports completion as
        // OP_CONNECT.
        ch.configureBlocking(false);
        ch.connect(address);
        ConnectAttempt attempt =
                new ConnectAttempt(address, SystemClock.uptimeMillis());
        attempt.retryIndex = retryIndex;
        ch.register(selector, SelectionKey.OP_CONNECT, attempt);
    }

    /**
     * Attached to each key, carrying the target address and the index into the port array.
     */
    private class ConnectAttempt {
        public ConnectAttempt(InetSocketAddress address, long now) {
            this.startTime = now;
            this.address = address;
            this.retryIndex = 0; // The index in the port array of the port currently tried
        }

        public InetSocketAddress address;
        public long startTime;
        public int retryIndex = 0;
    }

    private void waitForEvents() {
        try {
            int numberOfKeys = selector.select();
            if (numberOfKeys > 0) {
                for (Iterator<SelectionKey> i = selector.selectedKeys().iterator(); i.hasNext(); ) {
                    SelectionKey key = i.next();
                    closeKey(key);
                    i.remove();
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * Close a key and it's associated channel
     *
     * @param key The key to close
     */
    private static void closeKey(SelectionKey key) {
        // A connected socket has both directions shut down and then the socket and channel closed;
        // otherwise only the socket is closed.
        if (key != null && key.isValid()) {
            SelectableChannel channel = key.channel();
            if (channel instanceof SocketChannel) {
                Socket socket = ((SocketChannel) channel).socket();
                if (socket.isConnected()) {
                    // shut down both directions before closing
                    try {
                        if (!socket.isInputShutdown()) {
                            socket.shutdownInput();
                        }
                        if (!socket.isOutputShutdown()) {
                            socket.shutdownOutput();
                        }
                        socket.close();
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        socket.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // Detaching and cancelling run even when the key is already invalid.
        key.attach(null);
        key.cancel();
    }
}
