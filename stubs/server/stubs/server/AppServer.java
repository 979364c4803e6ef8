/*
 * Stand-in for the app's own server: every /wshouyou-phone/... and /wshouyou/... call the code
 * makes (home page, articles and remarks, games, gift codes, roles, lottery, sign-in, points,
 * community, friends, IM token, feedback, placards, shop, update, hero ranks). Calls under
 * /security/ need the CAS service ticket ("ticket") or the session it opened, and fail with the
 * CAS client's "请求授权失败" answer (HTTP 401) without one. Gift and feedback fields arrive
 * encrypted with utils.SecretCodec and signed with utils.SignUtil; they are read back with the
 * main classes and the signature is checked.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import static stubs.server.World.array;
import static stubs.server.World.num;
import static stubs.server.World.str;

public final class AppServer {
    private final World w;
    private final CasServer cas;
    private final Random random = new Random();

    AppServer(World world, CasServer cas) {
        this.w = world;
        this.cas = cas;
    }

    Response handle(Request r) throws Exception {
        String p = r.path;
        String rest;
        if (p.startsWith("/wshouyou-phone/")) rest = p.substring("/wshouyou-phone/".length());
        else if (p.startsWith("/wshouyou/")) rest = p.substring("/wshouyou/".length());
        else return null;
        boolean secure = rest.startsWith("security/");
        if (secure) rest = rest.substring("security/".length());
        if (rest.endsWith(".action")) rest = rest.substring(0, rest.length() - ".action".length());
        CasServer.Auth auth = cas.authenticate(r);
        if (secure && auth == null) return Response.text(401, "application/json;charset=UTF-8", CasServer.AUTH_FAIL);
        JsonObject me = auth == null ? null : w.user(auth.userId);
        Object out;
        synchronized (w) {
            out = route(rest, r, me);
        }
        if (out == null) return null;
        Response resp = out instanceof Response ? (Response) out : Response.json(out);
        if (auth != null && auth.setCookie != null) resp.header("Set-Cookie", auth.setCookie);
        return resp;
    }

    private Object route(String action, Request r, JsonObject me) throws Exception {
        switch (action) {
            // ---- home, articles, remarks
            case "homePageAction_homePage": return homePage();
            case "articleAction_articleList": return articleList(r);
            case "articleAction_getArticleDetails": return articleDetails(r, me);
            case "articleAction_remarkList": return remarkList(r, me);
            case "remarkAction_addRemark": return addRemark(r, me);
            case "remarkLikesAction_addRemarkLikes": return likeRemark(r, me);
            case "shareArticleAction_shareArticle": return shareArticle(r);
            // ---- games
            case "recommendAction_getRecommend": return w.object("gameRecommend");
            case "gameLabelAction_gameListPageByLabelId": return gameList(r);
            case "gameAction_gameDetail": return gameDetail(r);
            case "placardAction_getPlacardDetail": return splash();
            case "appUpdateAction_appUpdateProm": {
                // Up to date is the bare {"isUpdate":"N"}; an update is sent URL-encoded.
                JsonObject up = w.object("update");
                if (!"Y".equals(str(up, "isUpdate"))) return Response.json("{\"isUpdate\":\"N\"}");
                return Response.text(200, "application/json;charset=UTF-8", URLEncoder.encode(up.toString(), "UTF-8"));
            }
            case "gameUserAction_rank": return rank(r);
            case "gameUserAction_userinfo": return playerInfo(r);
            // ---- placards, recommends, share
            case "phoneRecommendAction_getPhonePlacard": return o("flag", "success", "placards", w.list("placards"));
            case "phoneRecommendAction_getPhonePlacardById": {
                JsonObject pl = w.find("placards", "id", r.param("id"));
                return pl == null ? o("flag", "fail", "msg", "公告不存在") : o("flag", "success", "placard", pl);
            }
            case "phoneRecommendAction_getPhoneRecommends": return o("flag", "success", "recommends", w.list("recommends"));
            case "phoneRecommendAction_getShareContent": return o("flag", "success", "shareContent", w.object("shareContent"));
            // ---- gifts
            case "giftCardAction_appList": return o("flag", "success", "apps", w.list("giftApps"));
            case "giftCardAction_list": return giftList(r, false);
            case "giftCardAction_listForUser": return giftList(r, true);
            case "giftCardAction_receiveGiftCard": return receiveGift(r);
            case "giftCardAction_giftCard": return giftDetail(r);
            case "giftCardAction_exchangeGiftCard": return exchangeGift(r);
            case "giftCardAction_channelExchangeGiftCard": return channelExchange(r, me);
            // ---- feedback
            case "mobileFeedbackAction_queryByIndex": return feedbackList(r);
            case "mobileFeedbackAction_feedback": return feedback(r);
            // ---- the user
            case "phoneUserAction_getPhoneUserInfo": return o("flag", "success", "phoneUser", phoneUser(me), "property", properties(me));
            case "phoneUserAction_updatePhoneUserInfo": return updateUser(r, me);
            case "phoneUserAction_defaultHeadImg": return defaultHeads();
            case "phoneUserAction_updatePhoneHeadImg": return updateHead(r, me);
            case "phoneUserAction_phoneUserSignHistory": return signHistory(r, me);
            case "phoneUserAction_phoneUserSign": return sign(r, me);
            case "phoneUserAction_getPhoneUserLotteryInfo": return o("flag", "success", "lotteryTimes", num(me, "lotteryTimes"), "property", properties(me));
            case "phoneUserAction_phoneUserShare": return shareForDraw(me);
            case "userPropertyAction_getDealLog": return dealLog(r, me);
            // ---- friends, IM
            case "phoneUserAction_getPhoneUserRecommendListInfo": return recommendFriends(me);
            case "phoneUserAction_findPhoneUserInfo": return findUsers(r, me);
            case "phoneUserAction_processPhoneUserFriend": return processFriend(r, me);
            case "phoneUserAction_getPhoneUserFriendInfo": {
                JsonObject f = w.user(r.param("friendUserId"));
                return f == null ? o("flag", "fail", "msg", "用户不存在") : o("flag", "success", "item", friend(f, me));
            }
            case "phoneUserAction_getPhoneUserFriendListInfo": return friendList(me);
            case "syhdImAction_getToken":
                return o("code", 200, "flag", "success", "msg", "", "userId", str(me, "id"), "userNickName", str(me, "nickName"),
                        "userHeadImg", str(me, "headImg"), "token", "im-token-" + str(me, "id"));
            // ---- community
            case "communityAction_noLandingCommunityList": return communityList(r, me);
            case "communityAction_likesAdd": return communityLike(r, me);
            case "communityAction_reviewContentAdd": return communityReview(r, me);
            case "communityAction_communityAdd": return communityAdd(r, me);
            // ---- lottery
            case "lotteryAction_getCurrentLotteryInfo": return o("flag", "success", "lotteryPlan", w.object("lotteryPlan"));
            case "lotteryAction_processLottery": return draw(me);
            case "lotteryAction_userLotteryRecordPageQuery": return lotteryRecords(r, me);
            case "lotteryAction_confirmLottery": return confirmLottery(r, me);
            // ---- roles
            case "boundGameAction_boundGameList": return roles(r, me);
            case "boundGameAction_boundGameAdd": return addRole(r, me);
            case "boundGameAction_boundGameDelete": {
                JsonObject role = w.find("roles", "id", r.param("id"));
                if (role == null || !str(role, "userId").equals(str(me, "id"))) return flag("fail", "角色不存在");
                w.list("roles").remove(role);
                return flag("success", "解绑成功");
            }
            // ---- shop
            case "phoneShopItemAction_list": return shopList(r);
            case "phoneShopItemAction_fetchShopItemLimit": return shopLimit(r, me);
            case "phoneShopItemAction_order": return order(r, me);
            case "phoneShopItemAction_callBack": return Response.text(200, "text/plain;charset=UTF-8", "success");
            default: return null;
        }
    }

    // ---- home and articles -------------------------------------------------------------------

    /** One tab per seed homeTabs entry, listing that category's articles; the app loads more by the items' category. */
    private JsonObject homePage() {
        JsonArray tabs = new JsonArray();
        for (JsonElement t : w.list("homeTabs")) {
            String category = str(t.getAsJsonObject(), "category");
            JsonArray items = new JsonArray();
            for (JsonElement e : w.list("articles")) {
                if (items.size() < 20 && category.equals(str(e.getAsJsonObject(), "category"))) items.add(articleItem(e.getAsJsonObject()));
            }
            tabs.add(o("title", str(t.getAsJsonObject(), "title"), "category", category, "list", items));
        }
        return o("flag", "success", "info", tabs, "recommends", w.list("banners"));
    }

    private static JsonObject articleItem(JsonObject a) {
        return o("articleId", str(a, "articleId"), "category", str(a, "category"), "imgPath", str(a, "imgPath"),
                "tags", a.has("tags") ? a.get("tags") : new JsonArray(), "title", str(a, "title"));
    }

    private JsonObject articleList(Request r) {
        String category = r.param("category", "0");
        String prior = r.param("priorId", "");
        int size = Math.max(1, r.intParam("size", 20));
        JsonArray out = new JsonArray();
        boolean started = prior.isEmpty() || "0".equals(prior) || "null".equals(prior);
        for (JsonElement e : w.list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!started) {
                started = str(a, "articleId").equals(prior);
                continue;
            }
            if (!"0".equals(category) && !category.isEmpty() && !category.equals(str(a, "category"))) continue;
            if (out.size() < size) out.add(articleItem(a));
        }
        return o("flag", "success", "articleList", out);
    }

    private JsonObject articleDetails(Request r, JsonObject me) {
        JsonObject a = w.find("articles", "articleId", r.param("articleId"));
        if (a == null) return o("flag", "fail", "msg", "文章不存在");
        JsonArray games = new JsonArray();
        for (JsonElement id : array(a, "gameIds")) {
            JsonObject g = w.find("games", "id", id.getAsString());
            if (g != null) games.add(o("gameId", str(g, "id"), "gameName", str(g, "name"), "size", str(g, "size"), "smallLogoUrl", str(g, "smallLogoUrl")));
        }
        // All remarks: the screen shows the first ten and pages on from the tenth.
        List<JsonObject> remarks = remarksOf(str(a, "articleId"));
        JsonArray top = new JsonArray();
        for (JsonObject rm : remarks) top.add(remark(rm, me));
        return o("flag", "success", "articleDetails", o("articleContent", str(a, "articleContent"), "articleId", str(a, "articleId"),
                "bewrite", str(a, "bewrite"), "author", str(a, "author"), "category", str(a, "category"), "gameList", games,
                "createTime", str(a, "createTime"), "remarkCount", String.valueOf(remarks.size()), "remarkList", top,
                "tags", a.has("tags") ? a.get("tags") : new JsonArray(), "title", str(a, "title")));
    }

    /** The article's remarks, newest first. */
    private List<JsonObject> remarksOf(String articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : w.list("remarks")) {
            if (str(e.getAsJsonObject(), "articleId").equals(articleId)) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    /** likesCount leaves out the reader's own like, which the app adds while isClicked is true. */
    private JsonObject remark(JsonObject rm, JsonObject me) {
        JsonObject author = w.user(str(rm, "phoneUserId"));
        boolean clicked = me != null && World.contains(array(rm, "likers"), str(me, "id"));
        return o("content", str(rm, "content"), "headImg", str(author, "headImg"), "createTime", str(rm, "createTime"),
                "id", str(rm, "id"), "likesCount", array(rm, "likers").size() - (clicked ? 1 : 0), "nickName", str(author, "nickName"),
                "phoneUserId", str(rm, "phoneUserId"), "isClicked", clicked);
    }

    private JsonObject remarkList(Request r, JsonObject me) {
        List<JsonObject> all = remarksOf(r.param("articleId", ""));
        String prior = r.param("priorRemarkId", "");
        int size = Math.max(1, r.intParam("remarkSize", 10));
        JsonArray out = new JsonArray();
        boolean started = prior.isEmpty() || "0".equals(prior) || "null".equals(prior);
        for (JsonObject rm : all) {
            if (!started) {
                started = str(rm, "id").equals(prior);
                continue;
            }
            if (out.size() < size) out.add(remark(rm, me));
        }
        return o("flag", "success", "pageNum", r.param("index", "1"), "pageSize", String.valueOf(size),
                "remarkCount", String.valueOf(all.size()), "remarkList", out);
    }

    private JsonObject addRemark(Request r, JsonObject me) {
        String content = r.param("content", "").trim();
        if (content.isEmpty() || w.find("articles", "articleId", r.param("articleId")) == null) return o("flag", "fail", "msg", "评论失败");
        w.list("remarks").add(o("id", w.newId(), "articleId", r.param("articleId"), "content", content,
                "phoneUserId", str(me, "id"), "createTime", World.now(), "likers", new JsonArray()));
        return o("flag", "success");
    }

    private JsonObject likeRemark(Request r, JsonObject me) {
        JsonObject rm = w.find("remarks", "id", r.param("remarkId"));
        if (rm == null) return flag("fail", "评论不存在");
        JsonArray likers = array(rm, "likers");
        if (World.contains(likers, str(me, "id"))) return flag("fail", "重复点赞");
        likers.add(str(me, "id"));
        return flag("success", "点赞成功");
    }

    /** info is Base64 of "userId,deviceId"; each share is kept in "articleShares". */
    private JsonObject shareArticle(Request r) {
        JsonObject a = w.find("articles", "articleId", r.param("articleId"));
        if (a == null) return flag("fail", "文章不存在");
        a.addProperty("shares", num(a, "shares") + 1);
        String[] info = new String(java.util.Base64.getMimeDecoder().decode(r.param("info", "")), StandardCharsets.UTF_8).split(",", -1);
        w.list("articleShares").add(o("articleId", str(a, "articleId"), "userId", info[0],
                "deviceId", info.length > 1 ? info[1] : "", "createTime", World.now()));
        return flag("success", "分享成功");
    }

    // ---- games ---------------------------------------------------------------------------------

    private JsonObject gameList(Request r) {
        int size = Math.max(1, r.intParam("pageSize", 20));
        int page = Math.max(1, r.intParam("pageNum", 1));
        JsonArray all = w.list("games");
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return o("num", all.size(), "items", out);
    }

    private JsonObject gameDetail(Request r) {
        JsonObject g = w.find("games", "id", r.param("gid"));
        return g == null ? new JsonObject() : g;
    }

    private JsonObject splash() {
        JsonArray placards = new JsonArray();
        JsonObject s = w.object("splash");
        if (s.has("picUrl")) placards.add(o("type", "PhoneSplash", "picUrl", str(s, "picUrl")));
        return o("status", "success", "placards", placards);
    }

    private JsonObject rank(Request r) {
        String type = r.param("rankType", "4");
        int size = Math.max(1, r.intParam("size", 20));
        List<JsonObject> players = new ArrayList<>();
        for (JsonElement e : w.list("players")) players.add(e.getAsJsonObject());
        players.sort((a, b) -> rankValue(b, type) - rankValue(a, type));
        JsonArray data = new JsonArray();
        for (int i = 0; i < players.size() && i < size; i++) {
            JsonObject p = players.get(i);
            data.add(o("area", str(p, "area"), "headFrame", p.has("headFrame") ? p.get("headFrame") : new JsonObject(),
                    "headIcon", str(p, "headIcon"), "nickName", str(p, "nickName"), "openId", str(p, "openId"),
                    "rank", i + 1, "rankValue", rankValue(p, type), "roleId", str(p, "roleId")));
        }
        return o("flag", "success", "imgUrl", str(w.seed, "rankImgUrl"), "rankType", type, "size", String.valueOf(data.size()), "data", data);
    }

    /** The player's value in a rank type: 3 team, 4 total power, 5 challenge, 6 cross-server. */
    private static int rankValue(JsonObject p, String type) {
        switch (type) {
            case "3": return num(p, "userCurMaxPower");
            case "5": return num(p, "userCurLolScore");
            case "6": return num(p, "userCurTowerFloor");
            default: return num(p, "allPower");
        }
    }

    private JsonObject playerInfo(Request r) {
        JsonObject p = w.find("players", "roleId", r.param("roleId"));
        if (p == null) p = w.find("players", "openId", r.param("openId"));
        if (p == null) return o("flag", "fail", "msg", "玩家不存在");
        JsonObject data = World.copy(p);
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(data.entrySet())) {
            if (e.getValue().isJsonPrimitive() && !"online".equals(e.getKey())) data.addProperty(e.getKey(), e.getValue().getAsString());
        }
        return o("flag", "success", "data", data);
    }

    // ---- gifts ---------------------------------------------------------------------------------

    /** Signed and encrypted fields, decrypted; null when the signature does not match. */
    private Map<String, String> signed(Request r) {
        Map<String, String> fields = new LinkedHashMap<>(r.params());
        String sign = fields.remove("sign");
        fields.remove("ticket");
        if (!Codec.signOk(fields, sign)) return null;
        Map<String, String> plain = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) plain.put(e.getKey(), Codec.decrypt(e.getValue()));
        return plain;
    }

    private static JsonObject badSign() {
        return o("flag", "fail", "code", 10301, "msg", "签名错误");
    }

    /** A gift as this user sees it: status -1 grab, 0 gone, 1 got (with the code), 2 exchanged, 3 over, 5 not yet. */
    private JsonObject giftView(JsonObject g, String userId) {
        JsonObject v = World.copy(g);
        v.remove("codes");
        JsonArray codes = array(g, "codes");
        int taken = 0;
        JsonObject mine = null;
        for (JsonElement e : codes) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("userId")) taken++;
            if (!userId.isEmpty() && userId.equals(str(c, "userId"))) mine = c;
        }
        int total = codes.size();
        String today = World.today();
        int status;
        if (mine != null) status = mine.has("exchangedBy") ? 2 : 1;
        else if (str(g, "beginTime").compareTo(today) > 0) status = 5;
        else if (!str(g, "endTime").isEmpty() && str(g, "endTime").compareTo(today) < 0) status = 3;
        else status = taken >= total ? 0 : -1;
        v.addProperty("status", status);
        v.addProperty("serialNum", mine == null ? "" : str(mine, "serialNum"));
        v.addProperty("receiveNum", taken);
        v.addProperty("totalNum", total);
        v.addProperty("percent", total == 0 ? 0 : Math.round((total - taken) * 100.0 / total));
        return v;
    }

    private JsonObject giftList(Request r, boolean mineOnly) {
        Map<String, String> f = signed(r);
        if (f == null) return badSign();
        String userId = f.getOrDefault("userId", "");
        JsonArray gifts = new JsonArray();
        for (JsonElement e : w.list("gifts")) {
            JsonObject v = giftView(e.getAsJsonObject(), userId);
            if (!mineOnly || num(v, "status") == 1 || num(v, "status") == 2) gifts.add(v);
        }
        return o("flag", "success", "size", gifts.size(), "gifts", gifts);
    }

    private JsonObject receiveGift(Request r) {
        Map<String, String> f = signed(r);
        if (f == null) return badSign();
        String userId = f.getOrDefault("userId", "");
        JsonObject g = w.find("gifts", "giftCardId", f.get("giftCardId"));
        if (g == null || userId.isEmpty()) return o("flag", "fail", "code", 10102, "msg", "礼包不可用或不存在");
        JsonObject view = giftView(g, userId);
        int status = num(view, "status");
        if (status == 3) return o("flag", "fail", "code", 109, "msg", "礼包已过期");
        if (status == 5) return o("flag", "fail", "code", 10102, "msg", "礼包领取未开始");
        if (status == -1) {
            for (JsonElement e : array(g, "codes")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("userId")) {
                    c.addProperty("userId", userId);
                    break;
                }
            }
            view = giftView(g, userId);
        } else if (status == 0) {
            return o("flag", "fail", "code", 10202, "msg", "没有可供领取的礼包码");
        }
        return o("flag", "success", "gift", o("userId", userId, "giftCardId", str(g, "giftCardId"), "serialNum", str(view, "serialNum")));
    }

    private JsonObject giftDetail(Request r) {
        Map<String, String> f = signed(r);
        if (f == null) return badSign();
        JsonObject g = w.find("gifts", "giftCardId", f.get("giftCardId"));
        if (g == null) return o("flag", "fail", "code", 10204, "msg", "礼包不存在");
        return o("flag", "success", "gift", giftView(g, f.getOrDefault("userId", "")));
    }

    private JsonObject exchangeGift(Request r) {
        Map<String, String> f = signed(r);
        if (f == null) return badSign();
        String serial = f.getOrDefault("serialNum", "");
        for (JsonElement ge : w.list("gifts")) {
            for (JsonElement e : array(ge.getAsJsonObject(), "codes")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "serialNum").equals(serial)) continue;
                if (!c.has("userId")) return o("flag", "fail", "code", 10203, "msg", "礼包未领取");
                if (c.has("exchangedBy")) return o("flag", "fail", "code", 10207, "msg", "礼包码已兑换");
                c.addProperty("exchangedBy", f.getOrDefault("userId", ""));
                c.addProperty("exchangeAppId", f.getOrDefault("appId", ""));
                return o("flag", "success", "code", 0, "msg", "兑换成功");
            }
        }
        return o("flag", "fail", "code", 10206, "msg", "礼包码不存在");
    }

    private JsonObject channelExchange(Request r, JsonObject me) {
        JsonObject rec = w.find("lotteryRecords", "id", r.param("lotteryRecordId"));
        if (rec == null || !str(rec, "userId").equals(str(me, "id"))) return o("flag", "fail", "code", 10204, "msg", "兑换的礼包不存在");
        if (num(rec, "status") != 0) return o("flag", "fail", "code", 111, "msg", "渠道礼包已兑换");
        rec.addProperty("status", 3);
        rec.addProperty("expressInfo", "角色 " + r.param("userId", "") + " 已发放");
        return o("flag", "success", "code", 0, "msg", "兑换成功");
    }

    // ---- feedback -------------------------------------------------------------------------------

    private JsonObject feedbackList(Request r) {
        Map<String, String> f = signed(r);
        if (f == null) return badSign();
        String imei = f.getOrDefault("imei", "");
        int index = Math.max(1, parseInt(f.get("currentIndex"), 1));
        int size = Math.max(1, parseInt(f.get("pageSize"), 10));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : w.list("feedback")) if (str(e.getAsJsonObject(), "imei").equals(imei)) mine.add(0, e.getAsJsonObject());
        // The page skips the newest index-1 messages (those the app holds) and is sent oldest first: the app puts it above them.
        JsonArray out = new JsonArray();
        for (int i = Math.min(mine.size(), index - 1 + size) - 1; i >= index - 1; i--) out.add(mine.get(i));
        return o("flag", "success", "size", out.size(), "data", out);
    }

    private JsonObject feedback(Request r) {
        Map<String, String> f = signed(r);
        if (f == null) return badSign();
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty()) return flag("fail", "反馈内容不能为空");
        String imei = f.getOrDefault("imei", "");
        w.list("feedback").add(o("imei", imei, "content", content, "createDate", World.now(), "feedBackType", 0, "status", 0,
                "uuid", w.newId(), "gameRoleId", f.getOrDefault("gameRoleId", "")));
        String reply = w.seed.has("feedbackReply") ? w.seed.get("feedbackReply").getAsString() : "感谢您的反馈，我们会尽快处理。";
        w.list("feedback").add(o("imei", imei, "content", reply, "createDate", World.now(), "feedBackType", 1, "status", 0, "uuid", w.newId()));
        return flag("success", "反馈成功");
    }

    // ---- the user --------------------------------------------------------------------------------

    private static JsonObject phoneUser(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : new String[] {"id", "nickName", "headImg", "registTel", "expressName", "expressTel", "expressAddr"}) {
            p.addProperty(k, str(u, k));
        }
        return p;
    }

    private static JsonArray properties(JsonObject u) {
        JsonArray a = new JsonArray();
        a.add(o("propertyType", 0, "propertyTypeName", "积分", "propertyTypeUnit", "分", "value", num(u, "points"),
                "sumvalue", num(u, "pointsTotal")));
        return a;
    }

    private JsonObject updateUser(Request r, JsonObject me) {
        if (r.param("nickName") != null && r.param("nickName").trim().isEmpty()) return flag("fail", "昵称不能为空");
        for (String k : new String[] {"nickName", "expressName", "expressTel", "expressAddr"}) {
            if (r.param(k) != null) me.addProperty(k, r.param(k).trim());
        }
        return flag("success", "修改成功");
    }

    private JsonObject defaultHeads() {
        JsonArray out = new JsonArray();
        JsonArray urls = w.list("defaultHeadImg");
        // The app counts default heads from 1 (it selects position headImgIndex - 1).
        for (int i = 0; i < urls.size(); i++) out.add(o("headImgIndex", i + 1, "url", urls.get(i).getAsString()));
        return o("flag", "success", "defaultHeadImg", out);
    }

    private JsonObject updateHead(Request r, JsonObject me) {
        String url;
        if (!r.files.isEmpty()) {
            byte[] bytes = r.files.values().iterator().next();
            url = "http://images.example/upload/" + w.newId() + ".jpg";
            SideServers.uploads.put(url.substring("http://images.example".length()), bytes);
        } else {
            JsonArray urls = w.list("defaultHeadImg");
            int i = r.intParam("headImgIndex", 0) - 1;
            if (i < 0 || i >= urls.size()) return flag("fail", "头像不存在");
            url = urls.get(i).getAsString();
        }
        me.addProperty("headImg", url);
        JsonObject out = flag("success", "修改成功");
        out.addProperty("headImg", url);
        return out;
    }

    private JsonObject signHistory(Request r, JsonObject me) throws ParseException {
        String start = r.param("startTime", "");
        String fmt = start.length() == 8 ? "yyyyMMdd" : "yyyy-MM-dd";
        SimpleDateFormat in = new SimpleDateFormat(fmt);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        Date from = start.isEmpty() ? firstOfMonth() : in.parse(start);
        Date to = r.param("endTime", "").isEmpty() ? lastOfMonth() : in.parse(r.param("endTime"));
        String today = World.today();
        JsonArray days = new JsonArray();
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        while (!c.getTime().after(to)) {
            String d = iso.format(c.getTime());
            String statu = World.contains(array(me, "signDays"), d) ? "1" : d.compareTo(today) < 0 ? "-1" : "0";
            days.add(o("date", in.format(c.getTime()), "signStatu", statu));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return o("flag", "success", "msg", "", "signHistory", days);
    }

    private JsonObject sign(Request r, JsonObject me) throws ParseException {
        String given = r.param("signDate", "");
        String day = given.isEmpty() ? World.today()
                : new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat(given.length() == 8 ? "yyyyMMdd" : "yyyy-MM-dd").parse(given));
        String today = World.today();
        JsonArray days = array(me, "signDays");
        if (World.contains(days, day)) {
            return flag("fail", day.equals(today) ? "今天已经签过了哦,明天再来签到吧" : "这一天已经签过了");
        }
        if (day.compareTo(today) > 0) return flag("fail", "还没到这一天哦");
        boolean makeUp = !day.equals(today);
        if (makeUp && num(me, "points") < 10) return flag("fail", "积分不足,补签需要10积分");
        days.add(day);
        int gain = makeUp ? -10 : 10;
        addPoints(me, gain, makeUp ? "补签" : "每日签到");
        return flag("success", makeUp ? "补签成功,扣除10积分" : "签到成功,获得10积分");
    }

    private void addPoints(JsonObject me, int gain, String why) {
        me.addProperty("points", num(me, "points") + gain);
        if (gain > 0) me.addProperty("pointsTotal", num(me, "pointsTotal") + gain);
        array(me, "dealLog").add(o("operate", (gain > 0 ? "+" : "") + gain, "unit", "积分", "type", why, "createTime", World.now()));
    }

    private JsonObject shareForDraw(JsonObject me) {
        if (World.today().equals(str(me, "sharedOn"))) return flag("fail", "今天已经分享过了");
        me.addProperty("sharedOn", World.today());
        me.addProperty("lotteryTimes", num(me, "lotteryTimes") + 1);
        return flag("success", "分享成功,获得一次抽奖机会");
    }

    private JsonObject dealLog(Request r, JsonObject me) {
        int page = Math.max(1, r.intParam("pageNum", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        JsonArray all = array(me, "dealLog");
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) out.add(all.get(i));
        return o("flag", "success", "link", str(w.seed, "pointsRulesUrl"), "pageNum", page, "pageSize", size, "sum", all.size(), "logs", out);
    }

    // ---- friends --------------------------------------------------------------------------------

    /** status 1 when already a friend of me, else 0. */
    private JsonObject friend(JsonObject u, JsonObject me) {
        JsonArray roles = new JsonArray();
        for (JsonElement e : w.list("roles")) {
            JsonObject role = e.getAsJsonObject();
            if (!str(role, "userId").equals(str(u, "id"))) continue;
            roles.add(o("gameId", str(role, "appId"), "gameName", str(role, "appName"), "gameNickName", str(role, "nickName"),
                    "gameRoleId", str(role, "roleId"), "gamePic", str(role, "img"), "gamePower", str(role, "power")));
        }
        boolean isFriend = me != null && World.contains(array(me, "friends"), str(u, "id"));
        return o("id", str(u, "id"), "registTel", str(u, "registTel"), "headImg", str(u, "headImg"), "nickName", str(u, "nickName"),
                "status", isFriend ? 1 : 0, "isTop", false, "gameItems", roles);
    }

    private JsonObject friendList(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement id : array(me, "friends")) {
            JsonObject f = w.user(id.getAsString());
            if (f != null) out.add(friend(f, me));
        }
        return o("flag", "success", "size", out.size(), "items", out);
    }

    private JsonObject recommendFriends(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : w.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u == me || World.contains(array(me, "friends"), str(u, "id")) || out.size() >= 10) continue;
            out.add(friend(u, me));
        }
        return o("flag", "success", "size", out.size(), "items", out);
    }

    private JsonObject findUsers(Request r, JsonObject me) throws Exception {
        String q = URLDecoder.decode(r.param("content", ""), "UTF-8").trim();
        JsonArray out = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonElement e : w.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u == me) continue;
                if (str(u, "nickName").contains(q) || str(u, "registTel").equals(q) || str(u, "id").equals(q)) out.add(friend(u, me));
            }
        }
        return o("flag", "success", "size", out.size(), "items", out);
    }

    private JsonObject processFriend(Request r, JsonObject me) {
        JsonObject other = w.user(r.param("friendUserId"));
        if (other == null || other == me) return flag("fail", "用户不存在");
        JsonArray mine = array(me, "friends");
        JsonArray theirs = array(other, "friends");
        String op = r.param("operateType", "1");
        if ("2".equals(op)) {
            remove(mine, str(other, "id"));
            remove(theirs, str(me, "id"));
            return flag("success", "已删除好友");
        }
        if (World.contains(mine, str(other, "id"))) return flag("fail", "你们已经是好友了");
        mine.add(str(other, "id"));
        theirs.add(str(me, "id"));
        return flag("success", "添加好友成功");
    }

    private static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(value)) a.remove(i);
    }

    // ---- community ------------------------------------------------------------------------------

    private JsonObject post(JsonObject c, JsonObject me) {
        JsonObject author = w.user(str(c, "phoneUserId"));
        JsonArray likes = new JsonArray();
        for (JsonElement id : array(c, "likes")) likes.add(o("phoneUserId", id.getAsString(), "headImg", str(w.user(id.getAsString()), "headImg")));
        JsonArray reviews = new JsonArray();
        for (JsonElement e : array(c, "reviews")) {
            JsonObject rv = e.getAsJsonObject();
            JsonObject who = w.user(str(rv, "phoneUserId"));
            reviews.add(o("nickName", str(who, "nickName"), "paramContent", str(rv, "paramContent"), "headImg", str(who, "headImg"),
                    "phoneUserId", str(rv, "phoneUserId")));
        }
        JsonArray imgs = new JsonArray();
        for (JsonElement e : array(c, "images")) imgs.add(o("imgFileName", e.getAsString(), "smallImgFileName", e.getAsString()));
        return o("beginTIme", str(c, "beginTIme"), "communityId", str(c, "communityId"), "likesCount", likes.size(),
                "reviewContent", reviews, "headImg", str(author, "headImg"), "reviewContentCount", reviews.size(), "likes", likes,
                "imgFileNameInfo", imgs, "phoneUserId", str(c, "phoneUserId"), "phoneNickName", str(author, "nickName"),
                "own", me != null && str(me, "id").equals(str(c, "phoneUserId")) ? 1 : 0, "countent", str(c, "countent"),
                "commentMore", reviews.size() > 5, "singleThumbnailWidth", 360, "singleThumbnailHight", 240);
    }

    private JsonObject communityList(Request r, JsonObject me) {
        // index is how many posts the phone holds (0 for the first page; the newest post alone is asked with 1)
        int size = r.intParam("size", 10);
        if (size < 5) size = 10;
        int page = Math.max(0, r.intParam("index", 0)) / size + 1;
        JsonArray all = w.list("community");
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) out.add(post(all.get(i).getAsJsonObject(), me));
        return o("flag", "success", "pageNum", page, "pageSize", size, "count", all.size(), "communityInfo", out);
    }

    private JsonObject communityLike(Request r, JsonObject me) {
        JsonObject c = w.find("community", "communityId", r.param("communityId"));
        if (c == null) return flag("fail", "动态不存在");
        if (World.contains(array(c, "likes"), str(me, "id"))) return flag("重复点赞", "已经赞过了");
        array(c, "likes").add(str(me, "id"));
        return flag("success", "点赞成功");
    }

    private JsonObject communityReview(Request r, JsonObject me) {
        JsonObject c = w.find("community", "communityId", r.param("communityId"));
        String text = r.param("paramContent", "").trim();
        if (c == null || text.isEmpty()) return flag("fail", "评论失败");
        array(c, "reviews").add(o("phoneUserId", str(me, "id"), "paramContent", text));
        return flag("success", "评论成功");
    }

    private JsonObject communityAdd(Request r, JsonObject me) throws Exception {
        String content = r.param("content", "").trim();
        if (URLDecoder.decode(content, "UTF-8").trim().length() < 5) return flag("fail", "内容不能少于5个字");
        JsonArray images = new JsonArray();
        for (Map.Entry<String, byte[]> e : new TreeMap<>(r.files).entrySet()) {    // img1, img2, ... in order
            String path = "/community/" + w.newId() + ".jpg";
            SideServers.uploads.put(path, e.getValue());
            images.add("http://images.example" + path);
        }
        w.list("community").add(o("communityId", w.newId(), "phoneUserId", str(me, "id"), "countent", content,
                "beginTIme", World.now(), "images", images, "likes", new JsonArray(), "reviews", new JsonArray()));
        return flag("success", "发布成功");
    }

    // ---- lottery --------------------------------------------------------------------------------

    private JsonObject draw(JsonObject me) {
        if (num(me, "lotteryTimes") > 0) {
            me.addProperty("lotteryTimes", num(me, "lotteryTimes") - 1);
        } else if (num(me, "points") >= 100) {
            addPoints(me, -100, "积分抽奖");
        } else {
            return o("flag", "fail", "msg", "抽奖次数不足");
        }
        JsonArray items = array(w.object("lotteryPlan"), "lotteryItem");
        if (items.size() == 0) return o("flag", "fail", "msg", "暂无抽奖活动");
        int total = 0;
        for (JsonElement e : items) total += Math.max(1, num(e.getAsJsonObject(), "weight"));
        int pick = random.nextInt(total);
        JsonObject item = items.get(0).getAsJsonObject();
        for (JsonElement e : items) {
            pick -= Math.max(1, num(e.getAsJsonObject(), "weight"));
            if (pick < 0) {
                item = e.getAsJsonObject();
                break;
            }
        }
        JsonObject rec = o("id", w.newId(), "userId", str(me, "id"), "lotteryItem", item, "createTime", World.now(),
                "startTime", World.today(), "endTime", plusDays(30), "expressName", "", "expressAddr", "", "expressInfo", "",
                "expressTel", "", "status", 0);
        w.list("lotteryRecords").add(rec);
        return o("flag", "success", "lotteryRecord", rec);
    }

    private JsonObject lotteryRecords(Request r, JsonObject me) {
        int page = Math.max(1, r.intParam("pageNum", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement e : w.list("lotteryRecords")) if (str(e.getAsJsonObject(), "userId").equals(str(me, "id"))) mine.add(0, e);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && out.size() < size; i++) out.add(mine.get(i));
        return o("pageNum", page, "pageSize", size, "sum", mine.size(), "lotteryRecords", out);
    }

    private JsonObject confirmLottery(Request r, JsonObject me) {
        JsonObject rec = w.find("lotteryRecords", "id", r.param("lotteryRecordId"));
        if (rec == null || !str(rec, "userId").equals(str(me, "id"))) return flag("fail", "中奖记录不存在");
        if (num(rec, "status") != 0) return flag("fail", "奖品已领取");
        if (str(me, "expressAddr").isEmpty()) return flag("fail", "请先填写收货地址");
        for (String k : new String[] {"expressName", "expressTel", "expressAddr"}) rec.addProperty(k, str(me, k));
        rec.addProperty("status", 1);
        return flag("success", "领取成功,等待发货");
    }

    // ---- roles ----------------------------------------------------------------------------------

    private JsonObject roles(Request r, JsonObject me) {
        String appId = r.param("appId", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : w.list("roles")) {
            JsonObject role = e.getAsJsonObject();
            if (!str(role, "userId").equals(str(me, "id"))) continue;
            if (!appId.isEmpty() && !appId.equals(str(role, "appId"))) continue;
            out.add(o("appName", str(role, "appName"), "appId", str(role, "appId"), "areaName", str(role, "areaName"),
                    "roleId", str(role, "roleId"), "img", str(role, "img"), "id", str(role, "id")));
        }
        return o("flag", "success", "phoneUserGameInfo", out);
    }

    private JsonObject addRole(Request r, JsonObject me) {
        String appId = r.param("appId", "");
        String roleId = r.param("roleId", "").trim();
        JsonObject app = w.find("giftApps", "id", appId);
        if (app == null || roleId.isEmpty()) return flag("fail", "请选择游戏并填写角色ID");
        for (JsonElement e : w.list("roles")) {
            JsonObject role = e.getAsJsonObject();
            if (str(role, "userId").equals(str(me, "id")) && str(role, "appId").equals(appId) && str(role, "roleId").equals(roleId)) {
                return flag("fail", "该角色已绑定");
            }
        }
        w.list("roles").add(o("id", w.newId(), "userId", str(me, "id"), "appId", appId, "appName", str(app, "name"),
                "areaName", str(app, "areaName"), "roleId", roleId, "img", str(app, "img")));
        return flag("success", "绑定成功");
    }

    // ---- shop -----------------------------------------------------------------------------------

    private JsonObject shopList(Request r) {
        String prior = r.param("priorId", "");
        int size = Math.max(1, r.intParam("pageSize", 20));
        JsonArray out = new JsonArray();
        boolean started = prior.isEmpty() || "0".equals(prior);
        for (JsonElement e : w.list("shopItems")) {
            JsonObject it = e.getAsJsonObject();
            if (!started) {
                started = str(it, "shopItemId").equals(prior);
                continue;
            }
            if (out.size() >= size) break;
            JsonObject v = World.copy(it);
            v.remove("dailyLimit");
            out.add(v);
        }
        return o("flag", "success", "bgImg", str(w.seed, "shopBgImg"), "shopItemList", out);
    }

    private JsonObject shopLimit(Request r, JsonObject me) {
        JsonObject it = w.find("shopItems", "shopItemId", r.param("shopItemId"));
        if (it == null) return o("flag", "fail", "msg", "商品不存在");
        int bought = 0;
        for (JsonElement e : w.list("orders")) {
            JsonObject od = e.getAsJsonObject();
            if (str(od, "userId").equals(str(me, "id")) && str(od, "shopItemId").equals(str(it, "shopItemId"))
                    && str(od, "paidOn").equals(World.today())) bought++;
        }
        return o("flag", "success", "shopItemLimitInfo", o("shopItemId", str(it, "shopItemId"), "remaining", Math.max(0, num(it, "dailyLimit") - bought)));
    }

    private JsonObject order(Request r, JsonObject me) {
        JsonObject it = w.find("shopItems", "shopItemId", r.param("shopItemId"));
        if (it == null) return o("flag", "fail", "msg", "商品不存在");
        if (r.param("gameRoleId", "").isEmpty()) return o("flag", "fail", "msg", "请选择角色");
        String no = "XY" + System.currentTimeMillis() + w.newId();
        w.list("orders").add(o("outTradeNo", no, "userId", str(me, "id"), "shopItemId", str(it, "shopItemId"),
                "gameRoleId", r.param("gameRoleId"), "money", num(it, "price"), "paidOn", ""));
        return o("flag", "success", "orderInfo", o("outTradeNo", no, "money", num(it, "price"), "desc", str(it, "name")));
    }

    // ---- helpers --------------------------------------------------------------------------------

    static JsonObject flag(String flag, String msg) {
        return o("flag", flag, "msg", msg);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Date firstOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    private static Date lastOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    private static String plusDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
