/*
 * Stand-in servers: one HTTP response (status, headers, body) that the stand-in writes back.
 */
package stubs.server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a status, content type, body and extra headers. write() always sends Content-Length from
 * the body, leaves the body out for HEAD, and adds "Connection: close" when asked. Statuses
 * outside reason()'s list get the phrase "Status".
 */
public final class Response {
    public int status = 200;
    public String type = "application/json;charset=UTF-8";
    public byte[] body = new byte[0];
    public final List<String[]> headers = new ArrayList<>();

    public static Response json(Object jsonText) {
        return text(200, "application/json;charset=UTF-8", String.valueOf(jsonText));
    }

    public static Response text(int status, String type, String text) {
        Response r = new Response();
        r.status = status;
        r.type = type;
        r.body = text.getBytes(StandardCharsets.UTF_8);
        return r;
    }

    public static Response bytes(String type, byte[] body) {
        Response r = new Response();
        r.type = type;
        r.body = body;
        return r;
    }

    public static Response notFound() {
        return text(404, "text/plain;charset=UTF-8", "Not Found");
    }

    public Response header(String name, String value) {
        headers.add(new String[] {name, value});
        return this;
    }

    void write(OutputStream out, boolean head, boolean close) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        sb.append("Content-Type: ").append(type).append("\r\n");
        sb.append("Content-Length: ").append(body.length).append("\r\n");
        for (String[] h : headers) sb.append(h[0]).append(": ").append(h[1]).append("\r\n");
        if (close) sb.append("Connection: close\r\n");
        sb.append("\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        if (!head) out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 302: return "Found";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            default: return "Status";
        }
    }
}
