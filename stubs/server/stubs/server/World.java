/*
 * Stand-in servers: the in-memory state the stand-ins answer from (users, articles, remarks,
 * games, gifts and codes, roles, lottery, sign-in days, community posts, feedback, shop), seeded
 * from stubs/server/seed.json and changed by what the app posts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public final class World {
    public final JsonObject seed;
    private final AtomicLong ids = new AtomicLong(90000);
    private File file;

    World(JsonObject seed) {
        this.seed = seed;
    }

    static World load(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            World world = new World(new JsonParser().parse(text).getAsJsonObject());
            world.file = file;
            return world;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed " + file.getAbsolutePath(), e);
        }
    }

    /** Puts the named parts back as the seed file has them (a test class's tests share one stand-in). */
    public synchronized void reseed(String... names) {
        JsonObject fresh = load(file).seed;
        for (String name : names) seed.add(name, fresh.get(name));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public JsonArray list(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            seed.add(name, e);
        }
        return e.getAsJsonArray();
    }

    public JsonObject object(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The element of list whose field key equals value, or null. */
    public JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(str(o, key))) return o;
        }
        return null;
    }

    public JsonObject user(String id) {
        return find("users", "id", id);
    }

    public JsonObject userByName(String name) {
        JsonObject u = find("users", "username", name);
        return u != null ? u : find("users", "registTel", name);
    }

    /** The user with this phone; a new one when there is none (an SMS login registers). */
    public JsonObject userForPhone(String phone) {
        JsonObject u = find("users", "registTel", phone);
        if (u == null) {
            u = newUser();
            u.addProperty("registTel", phone);
            u.addProperty("username", phone);
        }
        return u;
    }

    public JsonObject newUser() {
        JsonObject u = new JsonObject();
        String id = newId();
        u.addProperty("id", id);
        u.addProperty("nickName", "玩家" + id);
        u.addProperty("headImg", "http://images.example/head/0.png");
        u.addProperty("registTel", "");
        u.addProperty("expressName", "");
        u.addProperty("expressTel", "");
        u.addProperty("expressAddr", "");
        u.addProperty("points", 0);
        u.addProperty("lotteryTimes", 1);
        u.add("signDays", new JsonArray());
        u.add("friends", new JsonArray());
        list("users").add(u);
        return u;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    public static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** A deep copy (Gson 2.8.0 keeps deepCopy to itself). */
    public static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
