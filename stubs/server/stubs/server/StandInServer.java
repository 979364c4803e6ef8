/*
 * Stand-in for every server the app talks to over HTTP(S): the app's own server (/wshouyou-phone,
 * /wshouyou), the CAS login server (/cas, port 8443), the pay gateway, the splash/placard host,
 * the statistics and debug-log upload hosts, the IM token host and the picture host. It listens on
 * 127.0.0.1 only, at the ports the code's URLs use, tells TLS from plain HTTP by the first byte
 * (0x16), ends TLS with the certificate in standin.jks and tells hosts apart by the Host header
 * (SNI when there is none). The test JVM reaches it through -Djdk.net.hosts.file=stubs/server/hosts.
 */
package stubs.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

public final class StandInServer {
    public static final String STORE_PASSWORD = "standin";
    static final List<String> CAS_HOSTS = Arrays.asList("cas.example", "account.gamesite.example", "user.gameportal.example");
    static final List<String> APP_HOSTS = Arrays.asList("api.server.example", "mobile.service.example",
            "mobile.appserver.example", "api.gamesite.example", "games.service.example", "update.gamesite.example",
            "mobile.gameportal.example", "mobile.gameserver.example", "pay.example", "api.example");

    private static final String RUNNING_KEY = "stubs.server.running";
    private static StandInServer shared;

    private final File dir;
    private final int[] ports;
    private final List<ServerSocket> listeners = new ArrayList<>();
    private final List<ServerSocket> innerListeners = new ArrayList<>();
    private ExecutorService pool;
    private SSLContext ssl;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public final World world;
    public final CasServer cas;
    public final AppServer app;
    public final SideServers side;

    /** A stand-in with its files in stubs/server and the seed stubs/server/seed.json. */
    public StandInServer() {
        this(defaultDir(), 80, 443, 8443);
    }

    public StandInServer(File dir, int... ports) {
        this.dir = dir;
        this.ports = ports;
        this.world = World.load(new File(System.getProperty("standin.seed", new File(dir, "seed.json").getPath())));
        this.cas = new CasServer(world);
        this.app = new AppServer(world, cas);
        this.side = new SideServers(world);
    }

    /**
     * One stand-in per JVM, started on first use; tests and the start driver share it. A stand-in
     * left running by another class loader (another Robolectric sandbox) is stopped first, so the
     * one answering sees the same copies of the app's classes (SecretCodec, SmsInbox) as the caller.
     */
    public static synchronized StandInServer startShared() throws IOException {
        Object running = System.getProperties().get(RUNNING_KEY);
        if (running != null && running != shared) {
            try {
                running.getClass().getMethod("stop").invoke(running);
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot stop the stand-in of another class loader", e);
            }
        }
        if (shared == null) {
            shared = new StandInServer();
            shared.start();
            Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
        }
        System.getProperties().put(RUNNING_KEY, shared);
        return shared;
    }

    static File defaultDir() {
        String d = System.getProperty("standin.dir");
        if (d != null) return new File(d);
        File f = new File("stubs/server");
        return f.isDirectory() ? f : new File(".");
    }

    public synchronized void start() throws IOException {
        if (pool != null) return;
        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(new File(dir, "standin.jks"))) {
                ks.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in key store", e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        for (int port : ports) {
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(loopback, port), 50);
            // TLS ends on an inner listener (any free loopback port) that the public port relays
            // to: this works with whichever TLS provider is installed (a Robolectric sandbox puts
            // Conscrypt first, which cannot take over a socket whose first byte was already read).
            SSLServerSocket inner = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(0, 50, loopback);
            listeners.add(ss);
            innerListeners.add(inner);
            int innerPort = inner.getLocalPort();
            int publicPort = ss.getLocalPort();
            pool.execute(() -> acceptLoop(ss, s -> serve(s, publicPort, innerPort)));
            pool.execute(() -> acceptLoop(inner, s -> serveHttp(s, publicPort, true)));
        }
    }

    public synchronized void stop() {
        List<ServerSocket> all = new ArrayList<>(listeners);
        all.addAll(innerListeners);
        innerListeners.clear();
        for (ServerSocket ss : all) {
            try {
                ss.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        listeners.clear();
        if (pool != null) pool.shutdownNow();
        pool = null;
        synchronized (StandInServer.class) {
            if (shared == this) shared = null;
            if (System.getProperties().get(RUNNING_KEY) == this) System.getProperties().remove(RUNNING_KEY);
        }
    }

    /** The ports actually bound (a port given as 0 gets a free one). */
    public int[] boundPorts() {
        int[] out = new int[listeners.size()];
        for (int i = 0; i < out.length; i++) out[i] = listeners.get(i).getLocalPort();
        return out;
    }

    /** "METHOD host/path" of every request served so far. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void acceptLoop(ServerSocket ss, java.util.function.Consumer<Socket> handler) {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                pool.execute(() -> handler.accept(s));
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                return; // pool shut down
            }
        }
    }

    /** A connection on a public port: plain HTTP is served here, TLS is relayed to the inner listener. */
    private void serve(Socket raw, int port, int innerPort) {
        try {
            raw.setSoTimeout(30000);
            InputStream rin = raw.getInputStream();
            int first = rin.read();
            if (first < 0) {
                raw.close();
                return;
            }
            if (first != 0x16) {
                serveHttp(raw, new java.io.SequenceInputStream(new ByteArrayInputStream(new byte[] {(byte) first}), rin), port, false);
                return;
            }
            Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), innerPort);
            inner.getOutputStream().write(first);
            pool.execute(() -> pump(rin, inner, inner));
            pump(inner.getInputStream(), raw, inner);
        } catch (IOException | RuntimeException e) {
            close(raw);
        }
    }

    /** Copies in to to's output until either side ends, then closes both sockets. */
    private static void pump(InputStream in, Socket to, Socket other) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // one side went away
        } finally {
            close(to);
            close(other);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void serveHttp(Socket s, int port, boolean tls) {
        try {
            serveHttp(s, s.getInputStream(), port, tls);
        } catch (IOException e) {
            close(s);
        }
    }

    private void serveHttp(Socket s, InputStream rawIn, int port, boolean tls) {
        try {
            s.setSoTimeout(30000);
            String sni = null;
            if (tls) {
                SSLSocket sslSocket = (SSLSocket) s;
                sslSocket.startHandshake();
                try {
                    if (sslSocket.getSession() instanceof ExtendedSSLSession) {
                        for (SNIServerName n : ((ExtendedSSLSession) sslSocket.getSession()).getRequestedServerNames()) {
                            if (n instanceof SNIHostName) sni = ((SNIHostName) n).getAsciiName();
                        }
                    }
                } catch (UnsupportedOperationException noSni) {
                    // this TLS provider does not tell the name: the Host header alone decides
                }
            }
            InputStream in = new BufferedInputStream(rawIn);
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            while (true) {
                Request req = Request.read(in, out, port, tls, sni);
                if (req == null) break;
                Response resp;
                try {
                    resp = dispatch(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    resp = Response.text(500, "text/plain", String.valueOf(e));
                }
                if (resp == null) resp = Response.notFound();
                log.add(req.method + " " + req.host + req.path + " -> " + resp.status);
                if (Boolean.getBoolean("standin.verbose")) {
                    System.err.println("[stand-in] " + req.method + " " + (tls ? "https://" : "http://") + req.host + ":" + port
                            + req.target + " " + req.params() + " -> " + resp.status);
                }
                boolean close = "close".equalsIgnoreCase(req.header("connection"))
                        || ("HTTP/1.0".equals(req.version) && !"keep-alive".equalsIgnoreCase(req.header("connection")));
                resp.write(out, "HEAD".equals(req.method), close);
                if (close) break;
            }
        } catch (SocketException | java.net.SocketTimeoutException ignored) {
            // client went away
        } catch (IOException | RuntimeException e) {
            if (Boolean.getBoolean("standin.verbose")) System.err.println("[stand-in] " + e);
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    Response dispatch(Request r) throws Exception {
        String host = r.host;
        if (CAS_HOSTS.contains(host) && r.path.startsWith("/cas/")) return cas.handle(r);
        if (APP_HOSTS.contains(host)) {
            Response resp = app.handle(r);
            if (resp != null) return resp;
        }
        return side.handle(r);
    }

    /** Runs the stand-in until the process is stopped: {@code java stubs.server.StandInServer [dir]}. */
    public static void main(String[] args) throws Exception {
        StandInServer server = args.length > 0 ? new StandInServer(new File(args[0]), 80, 443, 8443) : new StandInServer();
        server.start();
        System.out.println("stand-in listening on 127.0.0.1 ports " + Arrays.toString(server.boundPorts()));
        Thread.currentThread().join();
    }
}
