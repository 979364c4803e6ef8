/*
 * Stand-ins for the smaller hosts the code names: paylib's pay gateway (gatewayAction_config,
 * prePay, query; every order stays unpaid unless a test pays it), the statistics upload host, the
 * two debug-log hosts, the IM token host, the picture host (uploaded pictures, else a drawn PNG),
 * download files for games and updates, and the plain web pages (official site, forum, weibo,
 * article share page).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stubs.server.AppServer.o;

public final class SideServers {
    /** Pictures posted to the app server, by path on images.example. */
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private final World w;
    /** Pay gateway orders: xiaoyTradeNo to the prePay fields. */
    public final Map<String, Map<String, String>> payOrders = new ConcurrentHashMap<>();
    /** Trade numbers paid for. Nothing here pays (every order stays unpaid); only a test adds one. */
    public final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** The text of every statistics upload and of every debug log, in arrival order. */
    public final List<String> uploadsReceived = Collections.synchronizedList(new ArrayList<String>());

    SideServers(World world) {
        this.w = world;
    }

    Response handle(Request r) throws IOException {
        String host = r.host;
        String p = r.path;
        switch (host) {
            case "pay.paygateway.example":
                return p.startsWith("/syhd-pay-gateway/") ? payGateway(r, p.substring("/syhd-pay-gateway/".length())) : null;
            case "data.stats-service.example":
                if (p.equals("/statistic/yStatisticAction_uploadLog.action") || p.equals("/statistic/yStatisticAction_uploadFile.action")) {
                    uploadsReceived.add(p + " " + new String(r.body, StandardCharsets.UTF_8));
                    return Response.json(o("status", "success", "config",
                            o("logSwitch", true, "logUploadMaxSize", 51200, "logDeleteMaxSize", 1048576)));
                }
                return null;
            case "log.example":
            case "www.debug-log.example":
                if (p.equals("/userAction_uploadDebugLog.action")) {
                    uploadsReceived.add(p + " " + r.params());
                    return Response.json(o("flag", "success"));
                }
                return null;
            case "api.cn.ronghub.com":
                if (p.equals("/user/getToken.json")) {
                    String id = r.param("userId", "");
                    // The real token service answers only requests that carry its app key and
                    // signature headers, and it issues an opaque token. This stub reads no header
                    // and needs only userId, and it builds the token from that id.
                    return Response.json(o("code", id.isEmpty() ? 1002 : 200, "userId", id, "token", "rong-token-" + id));
                }
                return null;
            case "images.example":
                return picture(p);
            case "games.service.example":
            case "update.gamesite.example":
                return p.startsWith("/download/") && p.endsWith(".apk") ? Response.bytes("application/vnd.android.package-archive", apk(p)) : null;
            case "www.gamesite.example":
            case "bbs.forum.example":
            case "weibo.gamesite.example":
                return page(host, p.equals("/") || p.equals("/forum.php") || p.endsWith(".html") ? p : null);
            case "mobile.gameportal.example":
                return p.startsWith("/app-phone/") ? page(host, p) : null;
            default:
                return null;
        }
    }

    private Response payGateway(Request r, String action) {
        Map<String, String> f = r.params();
        switch (action) {
            case "gatewayAction_config.action":
                return Response.json(o("status", "0", "msg", "ok", "payTypes", "37"));
            case "gatewayAction_prePay.action": {
                if (f.getOrDefault("outTradeNo", "").isEmpty() || f.getOrDefault("totalFee", "").isEmpty()) {
                    return Response.json(o("status", "1", "msg", "参数错误"));
                }
                String tradeNo = "XYT" + System.currentTimeMillis() + payOrders.size();
                payOrders.put(tradeNo, f);
                JsonObject wx = o("prepayid", "wx" + tradeNo, "noncestr", "n" + tradeNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                return Response.json(o("status", "0", "outTradeNo", f.get("outTradeNo"), "xiaoyTradeNo", tradeNo,
                        "sign", Integer.toHexString(tradeNo.hashCode()), "msg", wx.toString()));
            }
            case "gatewayAction_query.action": {
                String tradeNo = f.getOrDefault("xiaoyTradeNo", "");
                if (!payOrders.containsKey(tradeNo)) return Response.json(o("status", "1", "msg", "订单不存在"));
                // No payment can be made here: an order stays unpaid (payStatus 1) unless a test paid it (2).
                boolean isPaid = paid.contains(tradeNo);
                return Response.json(o("status", "0", "payStatus", isPaid ? "2" : "1", "xiaoyTradeNo", tradeNo, "msg", isPaid ? "已支付" : "未支付"));
            }
            default:
                return null;
        }
    }

    private Response picture(String path) throws IOException {
        byte[] up = uploads.get(path);
        // Uploaded pictures are always sent as image/jpeg, whatever their bytes. Other picture
        // paths get a generated 64×64 checkerboard of 16-pixel squares, with colours taken from
        // the path's hash, instead of stored content.
        if (up != null) return Response.bytes("image/jpeg", up);
        String lower = path.toLowerCase();
        if (!(lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif"))) return null;
        int h = path.hashCode();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) {
            img.setRGB(x, y, ((x / 16 + y / 16) % 2 == 0) ? (h & 0xFFFFFF) : (~h & 0xFFFFFF));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Response.bytes("image/png", out.toByteArray());
    }

    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/stand-in.txt"));
            zip.write(("stand-in package " + path).getBytes("UTF-8"));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static Response page(String host, String path) {
        if (path == null) return null;
        return Response.text(200, "text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + host
                + "</title></head><body><h1>" + host + "</h1><p>" + path + "</p></body></html>");
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }
}
