/*
 * Part of the stand-in of the app's backend (stubs/server): the in-memory state, loaded from
 * seed.json, with the views (JSON shapes) the app's beans read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * All state lives in these in-memory maps and the parsed seed, and nothing is written back. Every
 * restart returns to seed.json and drops tokens, visitors, SMS codes and stored objects.
 */
class Store {
    static final String BUCKET = "huowen-novel";

    final String base;
    final JsonObject seed;
    final String desKey;
    final JsonArray users, books, classifies, tags, channels, ranks, comments, paraComments, gifts, voices,
            gears, coupons, noticeChannels, notices, postChannels, posts, replies, frames, pops;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> devices = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    /** Objects put to the OSS stand-in, by "bucket/key". */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base) {
        this.base = base;
        // Every {base} in the seed becomes this server's address, so seeded image and page links
        // resolve here.
        String text = readSeed().replace("{base}", base);
        seed = JsonParser.parseString(text).getAsJsonObject();
        desKey = seed.get("desKey").getAsString();
        users = arr("users");
        books = arr("books");
        classifies = arr("classifies");
        tags = arr("tags");
        channels = arr("channels");
        ranks = arr("ranks");
        comments = arr("comments");
        paraComments = arr("paragraphComments");
        gifts = arr("gifts");
        voices = arr("voices");
        gears = arr("gears");
        coupons = arr("coupons");
        noticeChannels = arr("noticeChannels");
        notices = arr("notices");
        postChannels = arr("postChannels");
        posts = arr("posts");
        replies = arr("replies");
        frames = arr("frames");
        pops = arr("pops");
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("token")) tokens.put(user.get("token").getAsString(), i(user, "cmUserId"));
        }
    }

    private JsonArray arr(String key) {
        if (!seed.has(key)) seed.add(key, new JsonArray());
        return seed.getAsJsonArray(key);
    }

    /** seed.json: -Dstubserver.seed, else stubs/server/seed.json from the working dir or above. */
    private static String readSeed() {
        try {
            String prop = System.getProperty("stubserver.seed");
            if (prop != null) return new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8);
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("seed.json not found (set -Dstubserver.seed=<path>)");
    }

    // ---- small JSON helpers -------------------------------------------------------------

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) o.add(key, JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else o.addProperty(key, v.toString());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static JsonArray a(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean contains(JsonArray arr, String v) {
        for (JsonElement e : arr) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    /** Adds or removes v in a set kept as a JSON array; returns whether it is now present. */
    static boolean toggle(JsonArray arr, String v, Boolean want) {
        boolean has = contains(arr, v);
        boolean now = want == null ? !has : want;
        if (now && !has) arr.add(v);
        if (!now && has) {
            for (int k = arr.size() - 1; k >= 0; k--) if (arr.get(k).getAsString().equals(v)) arr.remove(k);
        }
        return now;
    }

    static JsonObject find(JsonArray arr, String key, int id) {
        for (JsonElement e : arr) if (i(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }

    /** The page pageNo (from 1) of pageSize rows. */
    static JsonArray page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 10;
        long from = (long) (pageNo - 1) * pageSize;
        for (long k = from; k < rows.size() && k < from + pageSize; k++) out.add(rows.get((int) k));
        return out;
    }

    static JsonArray page(List<JsonObject> rows, Req r) {
        return page(rows, r.intv("pageNo", 1), r.intv("pageSize", 10));
    }

    static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    int nextId(String kind, JsonArray existing, String key) {
        Integer n = counters.get(kind);
        if (n == null) {
            n = 0;
            for (JsonElement e : existing) n = Math.max(n, i(e.getAsJsonObject(), key));
        }
        counters.put(kind, n + 1);
        return n + 1;
    }

    /** A new id for rows kept in each user's own array (shelf, records, consumes ...). */
    int nextUserRowId(String arrayKey, String key) {
        JsonArray all = new JsonArray();
        for (JsonElement u : users) all.addAll(a(u.getAsJsonObject(), arrayKey));
        return nextId(arrayKey, all, key);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Image URLs point at this server's img.example path, where any key gets a generated picture.
     */
    String img(String path) {
        return base + "/img.example/" + path;
    }

    /** An image URL the app sends (https://img.example/<key> or a bare key) as served here. */
    String normImg(String url) {
        for (String host : new String[]{"https://img.example/", "http://img.example/"}) {
            if (url.startsWith(host)) return img(url.substring(host.length()));
        }
        if (url.startsWith("http")) return url;
        return img(url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * Stored objects are held only in this map, with no size limit and no metadata such as a
     * content type.
     */
    synchronized void putObject(String key, byte[] data) {
        objects.put(key, data);
    }

    synchronized byte[] getObject(String key) {
        return objects.get(key);
    }

    synchronized void removeObject(String key) {
        objects.remove(key);
    }

    // ---- users ---------------------------------------------------------------------------

    JsonObject user(int id) {
        return find(users, "cmUserId", id);
    }

    JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (phone.equals(s(u, "phone"))) return u;
        }
        return null;
    }

    JsonObject visitorOrNull(String device) {
        Integer id = devices.get(device);
        return id == null ? null : user(id);
    }

    /** The visitor account of a device, made when missing. */
    JsonObject visitor(String device) {
        JsonObject u = visitorOrNull(device);
        if (u != null) return u;
        u = newUser("游客");
        u.addProperty("visitor", true);
        u.addProperty("deviceNo", device);
        devices.put(device, i(u, "cmUserId"));
        return u;
    }

    JsonObject newUser(String namePrefix) {
        int id = nextId("user", users, "cmUserId");
        JsonObject u = o("cmUserId", id, "oid", String.valueOf(10000000 + id), "nickName", namePrefix + (10000000 + id),
                "imgUrl", img("avatar/" + id + ".png"), "sex", "0", "notes", "", "background", img("bg/" + id + ".png"),
                "frame", "", "frameId", 0, "readerLevelCode", "1", "readerLevelName", "Lv1", "vipLevelCode", "0",
                "vipLevelName", "普通用户", "currencyBalance", 0, "monthCount", 0, "dayCount", 1,
                "totalRecharge", 0, "pointsCount", 0, "isReceive", "1", "createTime", now(), "phone", "", "qq", "",
                "wechat", "", "userRole", "1", "userStatus", "1");
        users.add(u);
        return u;
    }

    String issueToken(JsonObject u) {
        // Tokens carry no expiry here. Issuing a new one leaves earlier entries in place, so one
        // user may hold several tokens at once.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(u, "cmUserId"));
        return token;
    }

    void smsCode(String phone) {
        // No SMS is sent: the four-digit code (1000 to 9999) is printed to standard output. A new
        // request for the same phone replaces the earlier code, and no code carries an expiry.
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        System.out.println("[stub] code for " + phone + ": " + code);
    }

    /** Checks (and uses up) a code sent to phone. */
    void checkCode(String phone, String code) {
        if (code == null || code.trim().isEmpty()) throw new StubServer.ApiError(400, "请输入验证码");
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code.trim())) throw new StubServer.ApiError(400, "验证码错误");
        smsCodes.remove(phone);
    }

    static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.ApiError(400, "请输入正确的手机号");
    }

    /** User entity (server/entity/User and the userInfo of login answers). */
    JsonObject userView(JsonObject u) {
        // platForm, orgCode, orgName, channel and weskit are fixed values here, and isDelete is
        // always "0".
        return o("oid", s(u, "oid"), "cmUserId", s(u, "cmUserId"), "deviceNo", s(u, "deviceNo"),
                "nickName", s(u, "nickName"), "imgUrl", s(u, "imgUrl"), "platForm", "1", "orgCode", "", "orgName", "",
                "sex", s(u, "sex"), "channel", "", "weskit", "", "createTime", s(u, "createTime"), "isDelete", "0",
                "notes", s(u, "notes"), "vipLevelCode", s(u, "vipLevelCode"), "vipLevelName", s(u, "vipLevelName"),
                "readerLevelCode", s(u, "readerLevelCode"), "readerLevelName", s(u, "readerLevelName"),
                "totalRecharge", i(u, "totalRecharge"), "pointsCount", i(u, "pointsCount"),
                "isReceive", s(u, "isReceive"), "frame", s(u, "frame"), "background", s(u, "background"),
                "phone", maskPhone(s(u, "phone")), "userRole", s(u, "userRole"), "isVisitor", u.has("visitor") ? "1" : "0");
    }

    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** The account (server/entity/Account, ReadAccount, GetAccountByUserBean.accountInfo). */
    JsonObject accountView(JsonObject u, int bookId) {
        int used = 0;
        if (bookId > 0) {
            for (JsonElement e : a(u, "tickets")) {
                JsonObject t = e.getAsJsonObject();
                // Month tickets already cast on this book in the current month are summed, so
                // quotaCount is at most 5 minus that sum. For example, 3 used with monthCount 4
                // gives min(2, 4) = 2.
                if (i(t, "bookId") == bookId && "1".equals(s(t, "ticketType")) && s(t, "month").equals(today().substring(0, 7))) used += i(t, "count");
            }
        }
        return o("accountId", s(u, "cmUserId"), "cmUserId", s(u, "cmUserId"), "currencyBalance", s(u, "currencyBalance"),
                "couponBalance", String.valueOf(couponBalance(u)), "discount", discount(u), "vipLevelCode", s(u, "vipLevelCode"),
                "vipLevelName", s(u, "vipLevelName"), "monthCount", i(u, "monthCount"), "dayCount", i(u, "dayCount"),
                "quotaCount", Math.max(0, Math.min(5 - used, i(u, "monthCount"))), "totalRecharge", i(u, "totalRecharge"));
    }

    /** The price factor for chapter purchases: VIP levels read at a discount. */
    static String discount(JsonObject u) {
        switch (s(u, "vipLevelCode")) {
            case "1": return "0.9";
            case "2": return "0.8";
            case "3": return "0.7";
            default: return "1";
        }
    }

    /** Coupons (代币) of a user still usable: status "1", not past their end time. */
    List<JsonObject> liveCoupons(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(coupons)) {
            if (i(c, "cmUserId") == i(u, "cmUserId") && "1".equals(s(c, "couponStatus")) && i(c, "balance") > 0
                    && s(c, "effectEndTime").compareTo(now()) > 0) out.add(c);
        }
        out.sort(java.util.Comparator.comparing((JsonObject c) -> s(c, "effectEndTime")));
        return out;
    }

    int couponBalance(JsonObject u) {
        int n = 0;
        for (JsonObject c : liveCoupons(u)) n += i(c, "balance");
        return n;
    }

    /**
     * Spends coupons first (soonest to expire first), then coins; false, spending nothing, when
     * both together fall short. split gets {coins, coupons} spent.
     */
    boolean spend(JsonObject u, int amount, int[] split) {
        int coin = i(u, "currencyBalance");
        if (couponBalance(u) + coin < amount) return false;
        int left = amount;
        for (JsonObject c : liveCoupons(u)) {
            int take = Math.min(left, i(c, "balance"));
            c.addProperty("balance", i(c, "balance") - take);
            if (i(c, "balance") == 0) c.addProperty("couponStatus", "2");
            left -= take;
            if (left == 0) break;
        }
        u.addProperty("currencyBalance", coin - left);
        split[0] = left;
        split[1] = amount - left;
        return true;
    }

    // ---- books ---------------------------------------------------------------------------

    JsonObject book(int id) {
        return find(books, "bookId", id);
    }

    JsonObject needBook(int id) {
        JsonObject b = book(id);
        if (b == null) throw new StubServer.ApiError(400, "书籍不存在");
        return b;
    }

    static List<JsonObject> chapters(JsonObject book) {
        return list(a(book, "chapters"));
    }

    JsonObject classify(int id) {
        JsonObject c = find(classifies, "classifyId", id);
        return c == null ? o("classifyId", id, "classifyName", "") : c;
    }

    JsonObject tag(int id) {
        return find(tags, "tagId", id);
    }

    static JsonObject shelfEntry(JsonObject u, int bookId) {
        if (u == null) return null;
        return find(a(u, "shelf"), "bookId", bookId);
    }

    static boolean bought(JsonObject u, int bookId, int chapterId) {
        return u != null && contains(a(u, "bought"), bookId + ":" + chapterId);
    }

    /** Words of a chapter: its text here, or the seeded count for third-party (copyright "4") text. */
    static int wordCount(JsonObject chapter) {
        return chapter.has("content") ? s(chapter, "content").length() : i(chapter, "wordCount");
    }

    static int bookWordCount(JsonObject book) {
        int n = 0;
        for (JsonObject c : chapters(book)) n += wordCount(c);
        return n;
    }

    /** A tag as TagItem (tagId, tagName, ...), with the aliases the various callers read. */
    JsonObject tagView(JsonObject t, JsonObject viewer) {
        JsonObject v = copy(t);
        v.addProperty("tagId", s(t, "tagId"));
        v.addProperty("originName", s(t, "tagName"));
        v.addProperty("note", s(t, "notes"));
        v.addProperty("tagType", "2");
        v.addProperty("type", "2");
        v.addProperty("circleId", i(t, "tagId"));
        v.addProperty("circleName", s(t, "tagName"));
        v.addProperty("circleType", "2");
        v.addProperty("attStatus", viewer != null && contains(a(viewer, "attention"), "t:" + i(t, "tagId")) ? "2" : "1");
        return v;
    }

    /** A book as every book bean reads it (detail, lists, shelf, search, rank, NovelFrame ...). */
    JsonObject bookView(JsonObject b, JsonObject viewer) {
        int id = i(b, "bookId");
        List<JsonObject> chs = chapters(b);
        JsonObject last = chs.isEmpty() ? null : chs.get(chs.size() - 1);
        JsonObject author = user(i(b, "authorId"));
        JsonObject cls = classify(i(b, "firstClassify"));
        JsonArray tagList = new JsonArray();
        for (JsonElement t : a(b, "tagIds")) {
            JsonObject tag = tag(t.getAsInt());
            if (tag != null) tagList.add(tagView(tag, viewer));
        }
        JsonObject shelf = shelfEntry(viewer, id);
        int firstFee = 0;
        for (JsonObject c : chs) if ("1".equals(s(c, "isFee"))) { firstFee = i(c, "sortNum"); break; }
        // Several fields are fixed here rather than stored: secondClassify 0, isVip "0", feeStyle
        // "1", price 0, isDelete "0" and bookState "1". shelfTime and publishTime both repeat
        // createTime. weekPvCount is pvCount / 7 (700 gives 100), not a count of the last week.
        JsonObject v = o("bookId", id, "bookName", s(b, "bookName"), "authorId", i(b, "authorId"),
                "authorName", author == null ? "" : s(author, "nickName"),
                "authorPhoto", author == null ? "" : s(author, "imgUrl"), "authorNotes", author == null ? "" : s(author, "notes"),
                "firstClassify", i(b, "firstClassify"), "firstClassifyName", s(cls, "classifyName"),
                "classifyName", s(cls, "classifyName"), "secondClassify", 0, "wordCount", bookWordCount(b),
                "imgUrl", s(b, "imgUrl"), "blurryImgUrl", s(b, "imgUrl"), "notes", s(b, "notes"),
                "endState", s(b, "endState"), "latestUpdateTime", s(b, "latestUpdateTime"),
                "latestChapterId", last == null ? 0 : i(last, "chapterId"),
                "latestChapterName", last == null ? "" : s(last, "chapterName"),
                "copyright", s(b, "copyright"), "copyrightName", "4".equals(s(b, "copyright")) ? "合作版权" : "独家首发",
                "copyrightNotes", "4".equals(s(b, "copyright")) ? "本书由合作方授权提供" : "本书由本站独家首发，版权所有，侵权必究",
                "chapterCount", chs.size(), "ticketMonthCount", i(b, "ticketMonthCount"),
                "totalMonthCount", i(b, "totalMonthCount"), "ticketDayCount", i(b, "ticketDayCount"),
                "bladeCount", i(b, "bladeCount"), "rewardAmount", i(b, "rewardAmount"), "pvCount", i(b, "pvCount"),
                "pvTop", i(b, "pvTop"), "topStr", s(b, "topStr"), "weekPvCount", i(b, "pvCount") / 7,
                "isRack", shelf == null ? "0" : "1",
                "isAutoSub", viewer != null && contains(a(viewer, "autoSub"), String.valueOf(id)) ? "1" : "0",
                "tagList", tagList, "isFee", firstFee > 0 ? "1" : "0", "isVip", "0", "feeStyle", "1",
                "startFeeChapter", firstFee, "price", 0, "thirdBookId", i(b, "thirdBookId"),
                "createTime", s(b, "createTime"), "shelfTime", s(b, "createTime"), "publishTime", s(b, "createTime"),
                "isDelete", "0", "bookState", "1", "subCount", i(b, "subCount"), "sortNum", id,
                "count", i(b, "pvCount"), "keySearchWord", s(b, "bookName"), "circleId", id, "postNum", postCount(id));
        if (shelf != null) {
            v.addProperty("readChapterId", i(shelf, "readChapterId"));
            v.addProperty("readChapterName", s(shelf, "readChapterName"));
            v.addProperty("latestReadTime", s(shelf, "latestReadTime"));
            v.addProperty("rackId", i(shelf, "rackId"));
        }
        return v;
    }

    int postCount(int bookId) {
        int n = 0;
        for (JsonElement e : posts) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "bookId") == bookId && !p.has("deleted") && !p.has("review")) n++;
        }
        return n;
    }

    /** A chapter as ChapterListBean / reading Chapter, with isBuy for the viewer; no content. */
    JsonObject chapterView(JsonObject b, JsonObject c, JsonObject viewer) {
        int bookId = i(b, "bookId");
        boolean fee = "1".equals(s(c, "isFee"));
        // Every chapter is placed in one volume, id 1 named 正文卷, and createTime repeats
        // updateTime.
        return o("chapterId", i(c, "chapterId"), "chapterName", s(c, "chapterName"), "title", "正文卷",
                "sortNum", i(c, "sortNum"), "wordCount", wordCount(c),
                "price", s(c, "price"), "isFee", fee ? "1" : "0",
                "isBuy", fee && bought(viewer, bookId, i(c, "chapterId")) ? "1" : "0",
                "volumeId", 1, "volumeName", "正文卷", "volumeSortNum", 1, "volumeShortNum", 1,
                "copyright", s(b, "copyright"), "bookId", bookId,
                "thirdBookId", i(b, "thirdBookId"), "thirdChapterId", i(c, "thirdChapterId"),
                "updateTime", s(c, "updateTime"), "createTime", s(c, "updateTime"));
    }

    static JsonObject chapter(JsonObject book, int chapterId) {
        return find(a(book, "chapters"), "chapterId", chapterId);
    }

    String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(desKey.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- people --------------------------------------------------------------------------

    /** A person as UserPage (community home pages, follow and fan lists). */
    JsonObject pageView(JsonObject u, JsonObject viewer) {
        int id = i(u, "cmUserId");
        int fans = 0;
        for (JsonElement e : users) if (contains(a(e.getAsJsonObject(), "followUsers"), String.valueOf(id))) fans++;
        boolean att = viewer != null && contains(a(viewer, "followUsers"), String.valueOf(id));
        boolean fan = viewer != null && contains(a(u, "followUsers"), s(viewer, "cmUserId"));
        return o("nickName", s(u, "nickName"), "oid", s(u, "oid"), "imgUrl", s(u, "imgUrl"), "cmUserId", id,
                "sex", s(u, "sex"), "notes", s(u, "notes"), "frame", s(u, "frame"), "medalNum", i(u, "medalNum"),
                "attNum", a(u, "followUsers").size(), "fansNum", fans, "background", s(u, "background"),
                "isAtt", att ? "1" : "0", "isFans", fan ? "1" : "0", "attStatus", att ? "2" : "1",
                "vipLevelCode", s(u, "vipLevelCode"), "readerLevelCode", s(u, "readerLevelCode"),
                "vipLevelName", s(u, "vipLevelName"), "readerLevelName", s(u, "readerLevelName"),
                "userRole", s(u, "userRole"), "loginUserId", viewer == null ? 0 : i(viewer, "cmUserId"),
                "roleId", "2".equals(s(u, "userRole")) ? String.valueOf(id) : "", "userStatus", s(u, "userStatus"), "isLockRack", s(u, "isLockRack").isEmpty() ? "0" : s(u, "isLockRack"),
                "userImgUrl", s(u, "imgUrl"));
    }

    /** Fields every comment-like row carries about its writer. */
    void writer(JsonObject into, int cmUserId) {
        JsonObject u = user(cmUserId);
        into.addProperty("cmUserId", cmUserId);
        into.addProperty("oid", u == null ? "" : s(u, "oid"));
        into.addProperty("nickName", u == null ? "用户已注销" : s(u, "nickName"));
        into.addProperty("userImgUrl", u == null ? "" : s(u, "imgUrl"));
        into.addProperty("frame", u == null ? "" : s(u, "frame"));
        into.addProperty("userRole", u == null ? "1" : s(u, "userRole"));
        into.addProperty("sex", u == null ? "0" : s(u, "sex"));
        into.addProperty("vipLevelCode", u == null ? "0" : s(u, "vipLevelCode"));
        into.addProperty("readerLevelCode", u == null ? "1" : s(u, "readerLevelCode"));
    }

    /** Adds a notice for a user (likes, replies ...), shown in the message channel of that type. */
    void notify(int toUser, String noticeType, JsonObject fields) {
        if (toUser <= 0) return;
        JsonObject channel = null;
        for (JsonElement e : noticeChannels) if (s(e.getAsJsonObject(), "noticeType").equals(noticeType)) channel = e.getAsJsonObject();
        if (channel == null) return;
        JsonObject n = fields.deepCopy();
        n.addProperty("noticeId", nextId("notice", notices, "noticeId"));
        n.addProperty("channelId", i(channel, "channelId"));
        n.addProperty("toUserId", toUser);
        n.addProperty("noticeType", noticeType);
        n.addProperty("createTime", now());
        notices.add(n);
    }

    static JsonPrimitive str(Object v) {
        return new JsonPrimitive(String.valueOf(v));
    }
}
