/*
 * Checks GameSocketClient's line protocol against a real local ServerSocket on a free port. Two
 * messages the client sends arrive at the peer as two UTF-8 lines. Two newline-ended lines the
 * peer writes in one go reach the message listener as two messages, in order and without the
 * newline.
 */
package com.lordalia.xiaoy.remote.gamesocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The game box link: one UTF-8 message a line, both ways. */
@RunWith(RobolectricTestRunner.class)
public class GameSocketClientTest {

    @Test
    public void messagesTravelAsOneLineEachBothWays() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 is enough for the single client.
        try (ServerSocket box = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            GameSocketClient client = new GameSocketClient(GameSocketConfig.builder()
                    .withHost("127.0.0.1").withPort(box.getLocalPort()).withTimeout(3000).build());
            List<String> received = new ArrayList<>();
            client.setMessageListener(received::add);
            client.connect();
            // accept blocks until the client's connection arrives, so connect must be called
            // before it.
            try (Socket peer = box.accept()) {
                assertTrue(client.isConnected());
                client.send("connect:模型");
                client.send("hb");
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
                // The non-ASCII message checks the UTF-8 encoding, and each send must end in
                // exactly one line.
                assertEquals("connect:模型", in.readLine());
                assertEquals("hb", in.readLine());

                OutputStream out = peer.getOutputStream();
                // Both lines arrive in a single write, so the client has to split on newlines, not
                // on reads.
                out.write("{\"userID\":\"7\"}\nlogout\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
                // Waits up to five seconds, sleeping 20 ms and idling the main looper each round
                // so listener calls posted there are delivered.
                long end = System.currentTimeMillis() + 5000;
                while (received.size() < 2 && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(2, received.size());
                assertEquals("{\"userID\":\"7\"}", received.get(0));
                assertEquals("logout", received.get(1));
            } finally {
                // Closing in finally releases the client's socket even when an assertion fails.
                client.close();
            }
        }
    }
}
