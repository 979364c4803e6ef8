/*
 * Stand-in servers: one parsed HTTP/1.1 request as the stand-in sees it (host, path, query and
 * form fields, multipart parts, cookies, JSON body), independent of which server it is for.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Parses one HTTP/1.1 request into public fields. read() takes the request line and folds the
 * headers into lower-case names. It takes host from the Host header, or else the SNI name, with
 * any port stripped. It splits the path from the query and answers "Expect: 100-continue" on the
 * interim stream. It then reads a chunked or Content-Length body, and parseBody fills form or
 * files from it. The param, cookie and header methods then read those maps.
 */
public final class Request {
    public String method;
    public String version = "HTTP/1.1";
    public String target;
    public String path;
    public String host;
    public int port;
    public boolean tls;
    public String sni;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Form, multipart text and JSON-object fields of the body. */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Multipart file parts: name to bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public byte[] body = new byte[0];

    /** Reads one request; null at the end of the stream. */
    static Request read(InputStream in, java.io.OutputStream interim, int port, boolean tls, String sni) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) line = readLine(in);
        if (line == null) return null;
        String[] parts = line.split(" ");
        if (parts.length < 2) throw new IOException("bad request line: " + line);
        Request r = new Request();
        r.method = parts[0].toUpperCase(Locale.ROOT);
        r.target = parts[1];
        if (parts.length > 2) r.version = parts[2];
        r.port = port;
        r.tls = tls;
        r.sni = sni;
        for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
            int c = h.indexOf(':');
            if (c <= 0) continue;
            String name = h.substring(0, c).trim().toLowerCase(Locale.ROOT);
            String value = h.substring(c + 1).trim();
            String before = r.headers.get(name);
            // Repeated headers become one value, joined with "; " for cookie and ", " for the
            // rest, so two Cookie lines "a=1" and "b=2" give "a=1; b=2" to cookie().
            r.headers.put(name, before == null ? value : before + ("cookie".equals(name) ? "; " : ", ") + value);
        }
        String hostHeader = r.header("host");
        if (hostHeader == null || hostHeader.isEmpty()) hostHeader = sni == null ? "" : sni;
        if (hostHeader.startsWith("[")) hostHeader = hostHeader.substring(0, hostHeader.indexOf(']') + 1);
        else if (hostHeader.indexOf(':') >= 0) hostHeader = hostHeader.substring(0, hostHeader.indexOf(':'));
        r.host = hostHeader.toLowerCase(Locale.ROOT);
        String target = r.target;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        r.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) parseUrlEncoded(target.substring(q + 1), r.query);
        if ("100-continue".equalsIgnoreCase(r.header("expect"))) {
            interim.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            interim.flush();
        }
        if ("chunked".equalsIgnoreCase(r.header("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
                if (n == 0) {
                    for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { }
                    break;
                }
                out.write(readFully(in, n));
                readLine(in);
            }
            r.body = out.toByteArray();
        } else if (r.header("content-length") != null) {
            r.body = readFully(in, Integer.parseInt(r.header("content-length").trim()));
        }
        r.parseBody();
        return r;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** A field from the query, else the body; null when absent. */
    public String param(String name) {
        String v = query.get(name);
        return v != null ? v : form.get(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** All fields, query first. */
    public Map<String, String> params() {
        // The query is put after the form, so on a shared name the query value wins, as in
        // param().
        Map<String, String> all = new LinkedHashMap<>(form);
        all.putAll(query);
        return all;
    }

    public String cookie(String name) {
        String c = header("cookie");
        if (c == null) return null;
        for (String kv : c.split(";")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).trim().equals(name)) return kv.substring(eq + 1).trim();
        }
        return null;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    private void parseBody() {
        String type = header("content-type");
        if (body.length == 0) return;
        // paylib posts its JSON with no content type
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(bodyText(), form);
        } else if (lower.startsWith("multipart/")) {
            int b = lower.indexOf("boundary=");
            if (b >= 0) parseMultipart(type.substring(b + 9).replace("\"", "").trim());
        } else if (bodyText().trim().startsWith("{")) {
            try {
                com.google.gson.JsonObject o = new com.google.gson.JsonParser().parse(bodyText()).getAsJsonObject();
                for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                    form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: the body stays raw
            }
        }
    }

    private void parseMultipart(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) break;
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = text.substring(start, headEnd);
            byte[] content = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) files.put(name, content);
                else form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            // A repeated key keeps only its last value, so "a=1&a=2" gives a=2, and a key with no
            // "=" maps to "".
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString("UTF-8");
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) throw new IOException("body ended early");
            off += r;
        }
        return buf;
    }
}
