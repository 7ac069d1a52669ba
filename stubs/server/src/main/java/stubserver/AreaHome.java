/*
 * Part of the stand-in of the app's backend (stubs/server): start-up (OSS token, device
 * activation, spread book), the library channels and regions, shelf, reading time, search,
 * classifications, ranks and reading history.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.a;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.s;

/**
 * Registers handlers on the given server that answer from the shared Store. Book rows always pass
 * through st.bookView with the viewer or user, and lists are cut by Store.page. Handlers for the
 * shelf and reading history change the user's "shelf" and "records" arrays in place. The record
 * method also copies the chapter just read into the matching shelf entry, so both lists stay in
 * step. Weekly reading time is held as a year-week key plus a seconds total, and weekSeconds
 * reports zero once the current calendar week no longer matches that key.
 */
class AreaHome {

    static void register(StubServer srv) {
        Store st = srv.store;

        // ---- start -------------------------------------------------------------------------
        srv.routeFlat("GET file/sts/token", r -> {
            // The returned credentials are built only from this expiry time and fixed text, and
            // the endpoint points at this server's own /oss path. They are not temporary keys
            // issued by the STS service, so they grant no access to a real OSS bucket.
            long expires = System.currentTimeMillis() + 3600_000L;
            java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return o("StatusCode", "200", "AccessKeyId", "STS.stub" + Long.toHexString(expires),
                    "AccessKeySecret", "stub-secret-" + Long.toHexString(expires ^ 0x5bd1e995L),
                    "SecurityToken", "stub-security-token-" + Long.toHexString(expires),
                    "Expiration", iso.format(new java.util.Date(expires)),
                    "bucket", Store.BUCKET, "endpoint", st.base + "/oss");
        });
        srv.route("POST login/active", r -> {
            String device = r.device();
            boolean first = st.visitorOrNull(device) == null;
            st.visitor(device);
            return o("isFirst", first ? "1" : "0");
        });
        srv.route("GET creative/getSpreadBook", r -> {
            JsonObject b = st.book(i(st.seed, "spreadBookId"));
            return o("appBook", b == null ? null : st.bookView(b, r.viewer()));
        });

        // ---- library -----------------------------------------------------------------------
        srv.route("GET channel/getChannelListByLevelId", r -> {
            String pageType = r.str("pageType") == null ? "2" : r.str("pageType");
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.list(st.channels)) {
                if (s(c, "pageType").equals(pageType)) list.add(Store.copy(c, "regions"));
            }
            return o("channelList", list, "page", pageType, "level", pageType);
        });
        srv.route("GET recommend/getRecommendRegionListByChannelId", r -> {
            JsonObject ch = Store.find(st.channels, "channelId", r.need("channelId"));
            if (ch == null) throw new StubServer.ApiError(400, "频道不存在");
            return o("recommendRegionList", Store.page(regions(st, ch, r.viewer()), r.intv("pageNo", 1), r.intv("pageSize", 20)));
        });
        srv.route("GET recommend/getSearchPageRecommendRegionList", r -> {
            String pageType = r.str("channelId") == null ? "3" : r.str("channelId");
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.list(st.channels)) {
                if (s(c, "pageType").equals(pageType)) for (JsonObject reg : regions(st, c, r.viewer())) list.add(reg);
            }
            return o("recommendRegionList", list);
        });
        srv.route("GET recommend/getRecommendContentListByRegionId", r -> {
            int regionId = r.need("regionId");
            for (JsonObject c : Store.list(st.channels)) {
                for (JsonObject reg : Store.list(a(c, "regions"))) {
                    if (i(reg, "regionId") == regionId) {
                        return o("recommendContentList", Store.page(items(st, reg, r.viewer()), r), "regionId", regionId,
                                "name", s(reg, "name"));
                    }
                }
            }
            throw new StubServer.ApiError(400, "推荐位不存在");
        });
        srv.route("GET recommend/getPopByPageType", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : Store.list(st.pops)) if (s(p, "pageType").equals(r.s("pageType"))) list.add(p);
            return o("popList", list);
        });
        srv.route("GET update/autoUpdate", r -> o("appUpdate", st.seed.getAsJsonObject("appUpdate")));

        // ---- shelf -------------------------------------------------------------------------
        srv.route("GET bookrack/getUserBookRackList", r -> shelf(st, r.user(), r));
        srv.route("GET bookrack/getRackListByUser", r -> {
            JsonObject u = st.user(r.need("cmUserId"));
            if (u == null) throw new StubServer.ApiError(400, "用户不存在");
            JsonObject viewer = r.viewer();
            boolean self = viewer != null && i(viewer, "cmUserId") == i(u, "cmUserId");
            if (!self && "1".equals(s(u, "isLockRack"))) return o("list", new JsonArray(), "total", 0);
            JsonArray rows = shelf(st, u, r).getAsJsonArray("bookRackList");
            return o("list", rows, "total", a(u, "shelf").size());
        });
        srv.route("POST bookrack/addOrDeleteBookRack", r -> {
            JsonObject u = r.user();
            List<Integer> ids = r.ids("bookIdList");
            if (ids.isEmpty() && r.str("bookId") != null) ids.add(r.need("bookId"));
            if (ids.isEmpty()) throw new StubServer.ApiError(400, "请选择书籍");
            boolean delete = "1".equals(r.s("isDelete"));
            JsonArray shelf = a(u, "shelf");
            for (int id : ids) {
                st.needBook(id);
                JsonObject entry = Store.shelfEntry(u, id);
                if (delete && entry != null) shelf.remove(entry);
                if (!delete && entry == null) {
                    shelf.add(o("rackId", st.nextUserRowId("shelf", "rackId"), "bookId", id,
                            "readChapterId", 0, "readChapterName", "", "latestReadTime", Store.now(), "createTime", Store.now()));
                }
            }
            return new JsonObject();
        });
        srv.route("GET read/getUserReaderTime", r -> {
            JsonObject u = r.user();
            int minutes = weekSeconds(u) / 60;
            return o("minute", minutes, "minutes", minutes, "readTime", minutes, "isReceive", minutes >= 60 ? "1" : "0",
                    "promptFrequency", "1");
        });

        // ---- search ------------------------------------------------------------------------
        srv.route("GET book/searchBookList", r -> {
            String key = r.s("keyword").isEmpty() ? r.s("keywords") : r.s("keyword");
            key = key.trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            if (!key.isEmpty()) {
                for (JsonObject b : Store.list(st.books)) {
                    JsonObject v = st.bookView(b, r.viewer());
                    String hay = (s(v, "bookName") + " " + s(v, "authorName") + " " + s(v, "notes") + " " + s(v, "firstClassifyName")).toLowerCase();
                    for (JsonElement t : v.getAsJsonArray("tagList")) hay += " " + s(t.getAsJsonObject(), "tagName").toLowerCase();
                    if (hay.contains(key)) {
                        v.addProperty("keySearchWord", key);
                        rows.add(v);
                    }
                }
            }
            JsonArray page = Store.page(rows, r);
            return o("esBookList", page, "list", page, "total", rows.size());
        });

        // ---- classifications and ranks -----------------------------------------------------
        srv.route("GET classify/getBookClassifyListByParams", r -> {
            JsonArray list = Store.page(Store.list(st.classifies), r.intv("pageNo", 1), r.intv("pageSize", 50));
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                int n = 0;
                for (JsonObject b : Store.list(st.books)) if (i(b, "firstClassify") == i(c, "classifyId")) n++;
                c.addProperty("bookNum", n);
                c.addProperty("classifyId", s(c, "classifyId"));
            }
            return o("classifyList", list, "list", list);
        });
        StubServer.Handler byParams = r -> {
            List<JsonObject> rows = new ArrayList<>();
            int cls = r.intv("firstClassify", 0), tagId = r.intv("tagId", 0);
            int from = r.intv("startWord", 0), to = r.intv("endWord", 0);
            for (JsonObject b : Store.list(st.books)) {
                JsonObject v = st.bookView(b, r.viewer());
                if (cls > 0 && i(v, "firstClassify") != cls) continue;
                if (tagId > 0 && !Store.contains(a(b, "tagIds"), String.valueOf(tagId))) continue;
                if (from > 0 && i(v, "wordCount") < from) continue;
                if (to > 0 && i(v, "wordCount") > to) continue;
                if (!r.s("endState").isEmpty() && !r.s("endState").equals(s(v, "endState"))) continue;
                if (!r.s("isFee").isEmpty() && !r.s("isFee").equals(s(v, "isFee"))) continue;
                rows.add(v);
            }
            sortBooks(rows, r.s("rankType"));
            JsonArray page = Store.page(rows, r);
            return o("bookList", page, "list", page, "total", rows.size());
        };
        srv.route("GET book/getBookListByParams", byParams);
        srv.route("GET book/getBookListByTagId", r -> {
            JsonObject data = byParams.handle(r).getAsJsonObject();
            return o("list", data.get("bookList"), "total", data.get("total"));
        });
        srv.route("GET book/getBookListByAuthorId", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Store.list(st.books)) if (i(b, "authorId") == r.need("authorId")) rows.add(st.bookView(b, r.viewer()));
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET rank/config/list", r -> o("rankConfigList", st.ranks.deepCopy()));
        srv.route("GET rank/getRankList", r -> {
            String rankCode = r.str("rankCode") == null ? s(st.ranks.get(0).getAsJsonObject(), "rankCode") : r.str("rankCode");
            int cls = r.intv("classifyId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Store.list(st.books)) {
                if (cls > 0 && i(b, "firstClassify") != cls) continue;
                JsonObject v = st.bookView(b, r.viewer());
                v.addProperty("count", rankValue(v, rankCode));
                rows.add(v);
            }
            rows.sort(Comparator.comparingInt((JsonObject v) -> i(v, "count")).reversed());
            JsonArray page = Store.page(rows, r.intv("pageNo", 1), r.intv("pageSize", 20));
            return o("rankList", page, "list", page, "total", rows.size());
        });

        // ---- reading history ---------------------------------------------------------------
        srv.route("GET readrecord/getUserReadRecordList", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : Store.list(a(u, "records"))) {
                JsonObject b = st.book(i(rec, "bookId"));
                if (b == null) continue;
                JsonObject v = st.bookView(b, u);
                for (String k : new String[]{"recordId", "readChapterId", "readChapterName", "latestReadTime"}) v.add(k, rec.get(k));
                v.addProperty("nickName", s(v, "authorName")); // the rows show it as the book's author
                rows.add(v);
            }
            rows.sort(Comparator.comparing((JsonObject v) -> s(v, "latestReadTime")).reversed());
            return o("readRecordList", Store.page(rows, r), "total", rows.size());
        });
        srv.route("POST readrecord/addOrDeleteUserReadRecord", r -> {
            JsonObject u = r.user();
            JsonArray recs = a(u, "records");
            if ("0".equals(r.s("isDelete"))) {
                JsonObject b = st.needBook(r.need("bookId"));
                record(st, u, b, null);
                return new JsonObject();
            }
            int recordId = r.intv("recordId", 0), bookId = r.intv("bookId", 0);
            List<Integer> all = r.ids("bookIdList");
            for (int k = recs.size() - 1; k >= 0; k--) {
                JsonObject rec = recs.get(k).getAsJsonObject();
                if ((recordId > 0 && i(rec, "recordId") == recordId) || (recordId == 0 && i(rec, "bookId") == bookId)
                        || all.contains(i(rec, "bookId"))) recs.remove(k);
            }
            return new JsonObject();
        });
    }

    /** The shelf of u, most recently read first (ShellResult / UserBookRackListBean). */
    static JsonObject shelf(Store st, JsonObject u, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : Store.list(a(u, "shelf"))) {
            JsonObject b = st.book(i(e, "bookId"));
            if (b != null) {
                JsonObject v = st.bookView(b, u);
                v.addProperty("cmUserId", i(u, "cmUserId"));
                rows.add(v);
            }
        }
        rows.sort(Comparator.comparing((JsonObject v) -> s(v, "latestReadTime")).reversed());
        JsonArray page = Store.page(rows, r.intv("pageNo", 1), r.intv("pageSize", 100));
        return o("bookRackList", page, "weekReadTime", weekSeconds(u) / 60, "total", rows.size());
    }

    /** Seconds read this week (read/start .. read/end). */
    static int weekSeconds(JsonObject u) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        String week = c.get(java.util.Calendar.YEAR) + "-" + c.get(java.util.Calendar.WEEK_OF_YEAR);
        return week.equals(s(u, "readWeek")) ? i(u, "readWeekSeconds") : 0;
    }

    static void addReadSeconds(JsonObject u, int seconds) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        String week = c.get(java.util.Calendar.YEAR) + "-" + c.get(java.util.Calendar.WEEK_OF_YEAR);
        int before = weekSeconds(u);
        u.addProperty("readWeek", week);
        u.addProperty("readWeekSeconds", before + seconds);
    }

    /** Notes that u read chapter c of b: reading history and the shelf entry. */
    static void record(Store st, JsonObject u, JsonObject b, JsonObject c) {
        int bookId = i(b, "bookId");
        if (c == null && !Store.chapters(b).isEmpty()) c = Store.chapters(b).get(0);
        JsonArray recs = a(u, "records");
        JsonObject rec = Store.find(recs, "bookId", bookId);
        if (rec == null) {
            rec = o("recordId", st.nextUserRowId("records", "recordId"), "bookId", bookId);
            recs.add(rec);
        }
        rec.addProperty("readChapterId", c == null ? 0 : i(c, "chapterId"));
        rec.addProperty("readChapterName", c == null ? "" : s(c, "chapterName"));
        rec.addProperty("latestReadTime", Store.now());
        JsonObject shelf = Store.shelfEntry(u, bookId);
        if (shelf != null) {
            shelf.add("readChapterId", rec.get("readChapterId"));
            shelf.add("readChapterName", rec.get("readChapterName"));
            shelf.addProperty("latestReadTime", Store.now());
        }
    }

    /** The regions of a library channel, each with its items (LibraryFrame / RecommendRegionListBean). */
    static List<JsonObject> regions(Store st, JsonObject channel, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reg : Store.list(a(channel, "regions"))) {
            JsonObject v = Store.copy(reg, "items");
            JsonArray items = new JsonArray();
            for (JsonObject it : items(st, reg, viewer)) items.add(it);
            v.add("recommendContentList", items);
            v.addProperty("resourceCount", items.size());
            if (!v.has("showCount")) v.addProperty("showCount", items.size());
            v.addProperty("channelId", i(channel, "channelId"));
            out.add(v);
        }
        return out;
    }

    /** The items of a region: a book reference becomes a full LibraryItem, links stay as seeded. */
    static List<JsonObject> items(Store st, JsonObject region, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (JsonObject it : Store.list(a(region, "items"))) {
            n++;
            JsonObject v;
            if (it.has("bookId")) {
                JsonObject b = st.book(i(it, "bookId"));
                if (b == null) continue;
                JsonObject book = st.bookView(b, viewer);
                v = o("contentId", i(region, "regionId") * 100 + n, "resourceId", i(book, "bookId"),
                        "contentName", s(book, "bookName"), "copyright", s(book, "copyright"), "notes", s(book, "notes"),
                        "imgUrl", it.has("imgUrl") ? s(it, "imgUrl") : s(book, "imgUrl"), "connUrl", "",
                        "blurryImgUrl", s(book, "imgUrl"), "authorId", s(book, "authorId"), "authorName", s(book, "authorName"),
                        "isJump", "1", "connType", it.has("connType") ? s(it, "connType") : "5",
                        "jumpParam", "{\"bookId\":\"" + i(book, "bookId") + "\"}", "isRack", s(book, "isRack"),
                        "showTag", s(it, "showTag"), "bookId", i(book, "bookId"), "bookName", s(book, "bookName"),
                        "wordCount", i(book, "wordCount"), "firstClassifyName", s(book, "firstClassifyName"),
                        "endState", s(book, "endState"));
            } else {
                v = Store.copy(it);
                if (!v.has("contentId")) v.addProperty("contentId", i(region, "regionId") * 100 + n);
                if (!v.has("isJump")) v.addProperty("isJump", "1");
                for (String k : new String[]{"notes", "connUrl", "jumpParam", "showTag", "authorName", "copyright"}) {
                    if (!v.has(k)) v.addProperty(k, "");
                }
                if (!v.has("blurryImgUrl")) v.add("blurryImgUrl", v.get("imgUrl"));
            }
            out.add(v);
        }
        return out;
    }

    static int rankValue(JsonObject book, String rankCode) {
        switch (rankCode) {
            case "2": return i(book, "totalMonthCount");
            case "3": return i(book, "ticketDayCount");
            case "4": return i(book, "rewardAmount");
            case "5": return i(book, "bladeCount");
            case "6": return i(book, "wordCount");
            default: return i(book, "pvCount");
        }
    }

    /** rankType: 1 popular, 2 newest update, 3 word count; anything else keeps the seed order. */
    static void sortBooks(List<JsonObject> rows, String rankType) {
        if ("1".equals(rankType)) rows.sort(Comparator.comparingInt((JsonObject v) -> i(v, "pvCount")).reversed());
        else if ("2".equals(rankType)) rows.sort(Comparator.comparing((JsonObject v) -> s(v, "latestUpdateTime")).reversed());
        else if ("3".equals(rankType)) rows.sort(Comparator.comparingInt((JsonObject v) -> i(v, "wordCount")).reversed());
    }
}
