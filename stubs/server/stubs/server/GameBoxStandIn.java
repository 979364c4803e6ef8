/*
 * Stand-in for the xiaoY game box on the home network (a device that can't be had here). It listens
 * on 127.0.0.1:8980 and speaks what the app's gamesocket, DeviceProber and presenters write and
 * read, one UTF-8 line a message: "info" is answered with the box's type and brand and the line is
 * closed; on a play connection it takes the voice switch ({"switchStatus":..}), "connect:<model>",
 * the heartbeat "hb" and the touch points (Point JSON), and answers "connect:" with the game user
 * logged in on the box (MtUser JSON). It keeps every line it received; stop() ends the box and its
 * connections, as switching it off does.
 */
package stubs.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameBoxStandIn {
    public static final int PORT = 8980;

    private final String info;
    private final String gameUser;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private final List<Socket> connections = Collections.synchronizedList(new ArrayList<Socket>());
    private ServerSocket server;

    /** A box of the given type whose game has the given user (MtUser JSON) logged in. */
    public GameBoxStandIn(String type, String gameUser) {
        this.info = "{\"type\":\"" + type + "\",\"brand\":\"xiaoY\"}";
        this.gameUser = gameUser;
    }

    public synchronized GameBoxStandIn start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 50);
        final ServerSocket listening = server;
        Thread accept = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket s = listening.accept();
                    connections.add(s);
                    Thread t = new Thread(() -> serve(s), "game-box");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "game-box-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        synchronized (connections) {
            for (Socket s : connections) {
                close(s);
            }
            connections.clear();
        }
    }

    /** Every non-empty line received so far, in arrival order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The received lines that start with the given text. */
    public List<String> received(String prefix) {
        List<String> out = new ArrayList<>();
        for (String line : received()) {
            if (line.startsWith(prefix)) out.add(line);
        }
        return out;
    }

    private void serve(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) continue;
                received.add(line);
                if (line.equals("info")) {
                    out.write(info + "\n");
                    out.flush();
                    break;
                }
                if (line.startsWith("connect:")) {
                    out.write(gameUser + "\n");
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // the phone went away or the box was stopped
        } finally {
            connections.remove(s);
            close(s);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
