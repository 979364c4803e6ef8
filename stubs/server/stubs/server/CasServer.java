/*
 * Stand-in for the CAS login server (https://cas.example:8443/cas/..., and the /cas/sdk account
 * calls on the other account hosts): the REST ticket exchange (TGT by POST /cas/v1/tickets, ST by
 * POST to the TGT URL with "service", logout by DELETE of the TGT), the captcha image, service
 * ticket validation, the login types, and registerNewAccount / boundPhoneAccount. Password logins
 * need the captcha it served to the same session; SMS logins need the code the SMSSDK stand-in
 * issued (cn.smssdk.SmsInbox.check); WeChat logins need the code the WeChat stand-in handed out.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Serves CAS ticket, validation, captcha and account paths from in-memory maps; unlike a CAS
 * server, it binds no service ticket to its service and lets validation reuse a ticket until it
 * expires.
 */
public final class CasServer {
    static final String TGT_PATH = "/cas/v1/tickets";
    static final String AUTH_FAIL = "{\"flag\":\"fail\",\"code\":2001,\"msg\":\"请求授权失败\"}";
    static final String APP_COOKIE = "XYSESSION";

    private final World world;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, Ticket> tgts = new ConcurrentHashMap<>();
    private final Map<String, Ticket> sts = new ConcurrentHashMap<>();
    private final Map<String, String> appSessions = new ConcurrentHashMap<>();
    private final java.util.Set<String> usedWechatCodes = ConcurrentHashMap.newKeySet();
    public long tgtLifetimeMillis = Long.getLong("standin.tgt.seconds", 8 * 3600) * 1000;
    public long stLifetimeMillis = Long.getLong("standin.st.seconds", 300) * 1000;
    /** Checks an SMS code: by default the SMSSDK stand-in's cn.smssdk.SmsInbox.check(phone, code). */
    public BiPredicate<String, String> smsCheck = (phone, code) -> Boolean.TRUE.equals(callStatic("cn.smssdk.SmsInbox", "check", phone, code));
    /** Turns a WeChat auth code into an open id, null when the WeChat stand-in did not issue it. */
    public Function<String, String> wechatCheck = this::wechatOpenId;
    /** The captcha text last drawn, for tests that must type it (also in the system property standin.lastCaptcha). */
    public volatile String lastCaptcha;

    static final class Ticket {
        final String id;
        final String userId;
        final String parent;
        final long created = System.currentTimeMillis();

        Ticket(String id, String userId, String parent) {
            this.id = id;
            this.userId = userId;
            this.parent = parent;
        }
    }

    CasServer(World world) {
        this.world = world;
    }

    Response handle(Request r) throws IOException {
        String p = r.path;
        if (p.equals("/cas/kaptcha.jpg")) return captcha(r);
        if ((p.equals(TGT_PATH) || p.equals(TGT_PATH + "/")) && "POST".equals(r.method)) return createTgt(r);
        if (p.startsWith(TGT_PATH + "/") && p.length() > TGT_PATH.length() + 1) {
            String id = p.substring(TGT_PATH.length() + 1);
            if (id.endsWith("/")) id = id.substring(0, id.length() - 1);
            return tgtAction(r, id);
        }
        switch (p) {
            case "/cas/login":
                // Any method, POST included, gets this fixed form back and nobody is logged in,
                // whereas a CAS server's login form post authenticates the user and starts a
                // single sign-on session.
                return Response.text(200, "text/html;charset=UTF-8",
                        "<html><body><form method=\"post\" action=\"/cas/login\"><input name=\"username\">"
                                + "<input name=\"password\" type=\"password\"><input name=\"captcha\"></form></body></html>");
            case "/cas/validate":
                return validateCas1(r);
            case "/cas/serviceValidate":
            case "/cas/p3/serviceValidate":
            case "/cas/proxyValidate":
            // The proxy paths answer exactly as serviceValidate: pgtUrl is ignored, no
            // proxy-granting ticket is issued and no proxies list is returned, unlike the CAS
            // protocol's proxy validation.
            case "/cas/p3/proxyValidate":
                return serviceValidate(r);
            case "/cas/sdk/getAllLoginType":
                return Response.json("[{\"typeId\":\"1\",\"typeName\":\"weixin\"},{\"typeId\":\"2\",\"typeName\":\"sms\"},"
                        + "{\"typeId\":\"3\",\"typeName\":\"user_passwd\"}]");
            case "/cas/sdk/registerNewAccount":
                return registerNewAccount(r);
            case "/cas/sdk/boundPhoneAccount":
                return boundPhoneAccount(r);
            default:
                return null;
        }
    }

    // ---- tickets -------------------------------------------------------------------------

    private Response createTgt(Request r) {
        String type = r.param("loginTypeId", "");
        JsonObject user;
        switch (type) {
            case "1": {
                String openId = wechatCheck.apply(r.param("code", ""));
                if (openId == null) return authFailed("微信授权失败");
                user = world.find("users", "wechatOpenId", openId);
                if (user == null) {
                    user = world.newUser();
                    user.addProperty("wechatOpenId", openId);
                }
                break;
            }
            case "2": {
                String phone = r.param("phone", "");
                String code = r.param("code", "");
                if (phone.isEmpty() || code.isEmpty() || !smsCheck.test(phone, code)) return authFailed("验证码错误或已过期");
                user = world.userForPhone(phone);
                break;
            }
            case "3": {
                String session = r.cookie("JSESSIONID");
                String expected = session == null ? null : captchas.remove(session);
                String given = r.param("captcha", "");
                if (expected == null || !expected.equalsIgnoreCase(given.trim())) return authFailed("验证码错误");
                user = world.userByName(r.param("username", ""));
                if (user == null || !World.str(user, "password").equals(r.param("password", "")) || World.str(user, "password").isEmpty()) {
                    return authFailed("用户名或密码错误");
                }
                break;
            }
            default:
                return authFailed("不支持的登录方式");
        }
        String id = "TGT-" + token();
        tgts.put(id, new Ticket(id, World.str(user, "id"), null));
        String url = base(r) + TGT_PATH + "/" + id;
        String html = "<!DOCTYPE HTML PUBLIC \"-//IETF//DTD HTML 2.0//EN\"><html><head><title>201 Created</title></head>"
                + "<body><h1>TGT Created</h1><form action=\"" + url + "\" method=\"POST\">Service:"
                + "<input type=\"text\" name=\"service\" value=\"\"><br><input type=\"submit\" value=\"Submit\"></form></body></html>";
        return Response.text(201, "text/html;charset=UTF-8", html).header("Location", url);
    }

    private Response tgtAction(Request r, String id) {
        Ticket tgt = liveTgt(id);
        if ("DELETE".equals(r.method)) {
            destroy(id);
            return Response.text(200, "text/plain;charset=UTF-8", id);
        }
        if (tgt == null) return Response.text(404, "text/plain;charset=UTF-8", "TicketGrantingTicket could not be found");
        if ("GET".equals(r.method)) return Response.text(200, "text/plain;charset=UTF-8", id);
        String service = r.param("service", "");
        // The service only has to be non-empty; it is not stored in the ticket, so later
        // validation cannot check it against the service that asked for the ticket.
        if (service.isEmpty()) return Response.text(400, "text/plain;charset=UTF-8", "No service parameter");
        String st = "ST-" + token();
        sts.put(st, new Ticket(st, tgt.userId, id));
        return Response.text(200, "text/plain;charset=UTF-8", st);
    }

    private void destroy(String tgtId) {
        tgts.remove(tgtId);
        sts.values().removeIf(t -> tgtId.equals(t.parent));
        appSessions.values().removeIf(tgtId::equals);
    }

    private Ticket liveTgt(String id) {
        Ticket t = id == null ? null : tgts.get(id);
        if (t != null && System.currentTimeMillis() - t.created > tgtLifetimeMillis) {
            destroy(id);
            return null;
        }
        return t;
    }

    /** The user a service ticket stands for, or null when it is unknown, expired or its TGT is gone. */
    public String userForServiceTicket(String st) {
        Ticket t = st == null ? null : sts.get(st);
        if (t == null) return null;
        if (System.currentTimeMillis() - t.created > stLifetimeMillis || liveTgt(t.parent) == null) {
            sts.remove(st);
            return null;
        }
        // A valid service ticket stays in the map here, so it validates again and again until its
        // lifetime or its TGT ends, whereas the CAS protocol allows a service ticket only one
        // validation attempt.
        return t.userId;
    }

    /** Ends every ticket and session, as if they had all expired. */
    public void expireAll() {
        tgts.clear();
        sts.clear();
        appSessions.clear();
    }

    /**
     * Who calls: the user of a valid service ticket ("ticket" query/form field or header) or of the
     * app session cookie an earlier ticket opened. Null when there is neither.
     */
    Auth authenticate(Request r) {
        String st = r.param("ticket");
        if (st == null) st = r.header("ticket");
        if (st != null && !st.isEmpty()) {
            String user = userForServiceTicket(st);
            if (user == null) return null;
            String session = token();
            appSessions.put(session, sts.get(st).parent);
            return new Auth(user, APP_COOKIE + "=" + session + "; Path=/; HttpOnly");
        }
        String session = r.cookie(APP_COOKIE);
        Ticket tgt = session == null ? null : liveTgt(appSessions.get(session));
        return tgt == null ? null : new Auth(tgt.userId, null);
    }

    static final class Auth {
        final String userId;
        final String setCookie;

        Auth(String userId, String setCookie) {
            this.userId = userId;
            this.setCookie = setCookie;
        }
    }

    private Response validateCas1(Request r) {
        String user = userForServiceTicket(r.param("ticket"));
        return Response.text(200, "text/plain;charset=UTF-8", user == null ? "no\n\n" : "yes\n" + user + "\n");
    }

    private Response serviceValidate(Request r) {
        String ticket = r.param("ticket", "");
        // The service, renew and pgtUrl parameters are never read, so any service passes
        // validation with any live ticket, which a CAS server would reject as a service mismatch.
        String user = userForServiceTicket(ticket);
        boolean json = "JSON".equalsIgnoreCase(r.param("format", ""));
        if (json) {
            return Response.json(user == null
                    ? "{\"serviceResponse\":{\"authenticationFailure\":{\"code\":\"INVALID_TICKET\",\"description\":\"Ticket " + ticket + " not recognized\"}}}"
                    : "{\"serviceResponse\":{\"authenticationSuccess\":{\"user\":\"" + user + "\"}}}");
        }
        String xml = user == null
                ? "<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\"><cas:authenticationFailure code=\"INVALID_TICKET\">Ticket "
                        + ticket + " not recognized</cas:authenticationFailure></cas:serviceResponse>"
                : "<cas:serviceResponse xmlns:cas=\"http://www.yale.edu/tp/cas\"><cas:authenticationSuccess><cas:user>" + user
                        + "</cas:user></cas:authenticationSuccess></cas:serviceResponse>";
        return Response.text(200, "application/xml;charset=UTF-8", xml);
    }

    // ---- account calls -------------------------------------------------------------------

    private Response registerNewAccount(Request r) {
        String phone = r.param("phone", "");
        String passwd = r.param("passwd", r.param("password", ""));
        if (phone.isEmpty() || passwd.isEmpty()) return flag("fail", 1001, "手机号和密码不能为空");
        if (!smsCheck.test(phone, r.param("code", ""))) return flag("fail", 1002, "验证码错误或已过期");
        JsonObject user = world.userForPhone(phone);
        user.addProperty("password", passwd);
        return flag("success", 0, "注册成功");
    }

    private Response boundPhoneAccount(Request r) {
        Auth auth = authenticate(r);
        if (auth == null) return Response.text(401, "application/json;charset=UTF-8", AUTH_FAIL);
        JsonObject user = world.user(auth.userId);
        if (r.param("phone") != null) {
            String phone = r.param("phone");
            JsonObject other = world.find("users", "registTel", phone);
            if (other != null && other != user) return flag("fail", 1003, "该手机号已绑定其他账号");
            if (r.param("code") != null && !smsCheck.test(phone, r.param("code"))) return flag("fail", 1002, "验证码错误或已过期");
            user.addProperty("registTel", phone);
        }
        for (String key : new String[] {"expressName", "expressTel", "expressAddr", "nickName"}) {
            if (r.param(key) != null) user.addProperty(key, r.param(key));
        }
        Response resp = flag("success", 0, "绑定成功");
        if (auth.setCookie != null) resp.header("Set-Cookie", auth.setCookie);
        return resp;
    }

    static Response flag(String flag, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return Response.json(o);
    }

    private static Response authFailed(String why) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(why);
        o.add("authentication_exceptions", list);
        o.addProperty("statu", false);
        o.addProperty("message", why);
        return Response.text(400, "application/json;charset=UTF-8", o.toString());
    }

    // ---- captcha -------------------------------------------------------------------------

    private Response captcha(Request r) throws IOException {
        String session = r.cookie("JSESSIONID");
        Response resp;
        String text = String.format("%04d", random.nextInt(10000));
        byte[] jpeg = draw(text);
        resp = Response.bytes("image/jpeg", jpeg);
        if (session == null || session.isEmpty()) {
            session = token();
            resp.header("Set-Cookie", "JSESSIONID=" + session + "; Path=/cas; HttpOnly");
        }
        captchas.put(session, text);
        lastCaptcha = text;
        System.setProperty("standin.lastCaptcha", text);
        return resp;
    }

    private static final String[] DIGITS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** Draws the text as a small JPEG with a 5x7 dot font (no system fonts needed). */
    private byte[] draw(String text) throws IOException {
        int scale = 4;
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 100; x++) img.setRGB(x, y, 0xF0F0E8 ^ (random.nextInt(16) * 0x010101));
        for (int i = 0; i < text.length(); i++) {
            String glyph = DIGITS[text.charAt(i) - '0'];
            int ox = 8 + i * 23, oy = 6 + random.nextInt(4);
            int color = 0x203060 + random.nextInt(0x40) * 0x10000;
            for (int gy = 0; gy < 7; gy++) for (int gx = 0; gx < 5; gx++) {
                if (glyph.charAt(gy * 5 + gx) != '1') continue;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) {
                    int x = ox + gx * scale + dx, y = oy + gy * scale + dy;
                    if (x < 100 && y < 40) img.setRGB(x, y, color);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    // ---- helpers -------------------------------------------------------------------------

    private String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        return sb.toString();
    }

    private static String base(Request r) {
        String host = r.header("host");
        if (host == null || host.isEmpty()) host = r.host + ":" + r.port;
        return (r.tls ? "https://" : "http://") + host;
    }

    /**
     * The open id of the stand-in WeChat app's one account, when code is one it handed out
     * (com.tencent.mm.sdk.openapi.WXCodeRegistry.check) and not used before; else null.
     */
    private String wechatOpenId(String code) {
        if (code == null || code.isEmpty() || usedWechatCodes.contains(code)) return null;
        if (!Boolean.TRUE.equals(callStatic("com.tencent.mm.sdk.openapi.WXCodeRegistry", "check", code))) return null;
        usedWechatCodes.add(code);
        return World.str(world.seed, "wechatOpenId").isEmpty() ? "wx-standin" : World.str(world.seed, "wechatOpenId");
    }

    /** Calls a static method of a class that may not be on the class path; null when it is not. */
    static Object callStatic(String className, String method, Object... args) {
        try {
            Class<?> c = Class.forName(className);
            for (Method m : c.getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(null, args);
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
        return null;
    }
}
