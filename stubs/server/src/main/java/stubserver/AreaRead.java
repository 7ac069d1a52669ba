/*
 * Part of the stand-in of the app's backend (stubs/server): book detail, chapters and their
 * (DES-encrypted) text, purchases against the coin balance, gifts, tickets, auto-subscribe,
 * book and paragraph comments, likes, fans ranks, recommendations, reading sessions, voices.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.a;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.s;

class AreaRead {

    static void register(StubServer srv) {
        Store st = srv.store;

        srv.route("GET book/getBookDetail", r -> o("book", st.bookView(st.needBook(r.need("bookId")), r.viewer())));
        srv.route("GET chapter/getChapterListByBookId", r -> {
            JsonObject b = st.needBook(r.need("bookId"));
            JsonObject viewer = r.viewer();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.chapters(b)) rows.add(st.chapterView(b, c, viewer));
            if ("2".equals(r.s("sortType"))) Collections.reverse(rows);
            JsonObject v = st.bookView(b, viewer);
            JsonObject frame = o("bookId", i(b, "bookId"), "bookName", s(v, "bookName"), "authorName", s(v, "authorName"),
                    "endState", s(v, "endState"), "latestChapterName", s(v, "latestChapterName"),
                    "copyright", s(v, "copyright"), "chapterCount", rows.size(), "imgUrl", s(v, "imgUrl"),
                    "chapterList", Store.page(rows, r.intv("pageNo", 1), r.intv("pageSize", 9999)));
            return o("bookChapter", frame, "total", rows.size());
        });
        srv.route("GET chapter/getChapterContent", r -> {
            JsonObject b = st.needBook(r.need("bookId"));
            JsonObject c = Store.chapter(b, r.need("chapterId"));
            if (c == null) throw new StubServer.ApiError(400, "章节不存在");
            return content(st, b, c, r.viewer());
        });
        srv.route("GET chapter/preloadChapterContent", r -> {
            JsonObject b = st.needBook(r.need("bookId"));
            JsonArray list = new JsonArray();
            for (int id : r.ids("chapterIdList")) {
                JsonObject c = Store.chapter(b, id);
                if (c != null) list.add(content(st, b, c, r.viewer()));
            }
            return o("list", list);
        });

        // ---- purchases, gifts, tickets -------------------------------------------------------
        srv.route("POST order/consume", r -> {
            JsonObject u = r.login();
            JsonObject b = st.needBook(r.need("bookId"));
            String type = r.s("consumeType");
            int count = Math.max(1, r.intv("buyCount", 1));
            if ("1".equals(type)) {
                buyChapters(st, u, b, r.need("productId"), count);
            } else if ("2".equals(type)) {
                JsonObject gift = Store.find(st.gifts, "giftId", r.need("productId"));
                if (gift == null) throw new StubServer.ApiError(400, "礼物不存在");
                int cost = i(gift, "price") * count;
                charge(st, u, b, "2", cost, count, s(gift, "giftName") + "x" + count, new JsonArray());
                b.addProperty("rewardAmount", i(b, "rewardAmount") + cost);
                addFans(u, i(b, "bookId"), cost);
            } else if ("3".equals(type)) {
                int cost = 100 * count;
                charge(st, u, b, "3", cost, count, "催更刀片x" + count, new JsonArray());
                b.addProperty("bladeCount", i(b, "bladeCount") + count);
                addFans(u, i(b, "bookId"), cost);
            } else {
                throw new StubServer.ApiError(400, "消费类型错误");
            }
            return new JsonObject();
        });
        srv.route("POST ticket/send", r -> {
            JsonObject u = r.login();
            JsonObject b = st.needBook(r.need("bookId"));
            int count = r.intv("ticketCount", 1);
            if (count < 1) throw new StubServer.ApiError(400, "票数错误");
            if ("1".equals(r.s("ticketType"))) {
                int quota = i(st.accountView(u, i(b, "bookId")), "quotaCount");
                if (i(u, "monthCount") < count) throw new StubServer.ApiError(400, "月票不足");
                if (count > quota) throw new StubServer.ApiError(400, "本作品每月限投5票，还可投" + quota + "票");
                u.addProperty("monthCount", i(u, "monthCount") - count);
                b.addProperty("totalMonthCount", i(b, "totalMonthCount") + count);
                b.addProperty("ticketMonthCount", i(b, "ticketMonthCount") + count);
                addFans(u, i(b, "bookId"), 100 * count);
            } else {
                if (i(u, "dayCount") < count) throw new StubServer.ApiError(400, "推荐票不足");
                u.addProperty("dayCount", i(u, "dayCount") - count);
                b.addProperty("ticketDayCount", i(b, "ticketDayCount") + count);
                addFans(u, i(b, "bookId"), 10 * count);
            }
            a(u, "tickets").add(o("bookId", i(b, "bookId"), "ticketType", r.s("ticketType"), "count", count,
                    "month", Store.today().substring(0, 7), "createTime", Store.now()));
            return new JsonObject();
        });
        srv.route("GET gift/findGiftList", r -> o("list", st.gifts.deepCopy(), "giftList", st.gifts.deepCopy()));

        // ---- auto-subscribe ------------------------------------------------------------------
        srv.route("POST switch/addOrCancelSwitch", r -> {
            JsonObject u = r.login();
            int bookId = r.need("resourceId");
            st.needBook(bookId);
            String open = r.s("isOpen");
            Store.toggle(a(u, "autoSub"), String.valueOf(bookId), "1".equals(open) || "true".equals(open));
            return new JsonObject();
        });
        srv.route("GET switch/isOpenSwitch", r -> {
            JsonObject u = r.viewer();
            boolean on = u != null && Store.contains(a(u, "autoSub"), String.valueOf(r.need("bookId")));
            return o("isOpen", on ? "1" : "0", "switchType", "1", "resourceId", r.s("bookId"));
        });
        srv.route("GET switch/getSwitchList", r -> {
            JsonObject u = r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : a(u, "autoSub")) {
                JsonObject b = st.book(id.getAsInt());
                if (b == null) continue;
                JsonObject v = st.bookView(b, u);
                v.addProperty("isOpen", "1");
                v.addProperty("switchType", "1");
                v.addProperty("resourceId", i(b, "bookId"));
                rows.add(v);
            }
            return o("list", Store.page(rows, r), "total", rows.size());
        });

        // ---- book comments -------------------------------------------------------------------
        srv.route("GET comment/getAppCommentList", r -> {
            JsonObject viewer = r.viewer();
            int commentId = r.intv("commentId", 0);
            if (commentId == 0) commentId = r.intv("topCommentId", 0);
            if (commentId > 0) {
                JsonObject top = Store.find(st.comments, "commentId", commentId);
                if (top != null && i(top, "topCommentId") != commentId) {
                    commentId = i(top, "topCommentId");
                    top = Store.find(st.comments, "commentId", commentId);
                }
                if (top == null || top.has("deleted")) throw new StubServer.ApiError(400, "该评论已被删除");
                JsonObject data = commentView(st, top, viewer);
                JsonObject b = st.book(i(top, "bookId"));
                if (b != null) {
                    JsonObject bv = st.bookView(b, viewer);
                    data.addProperty("bookName", s(bv, "bookName"));
                    data.addProperty("authorName", s(bv, "authorName"));
                    data.addProperty("imgUrl", s(bv, "imgUrl"));
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : Store.list(st.comments)) {
                    if (i(c, "topCommentId") == commentId && i(c, "commentId") != commentId && !c.has("deleted")) rows.add(commentView(st, c, viewer));
                }
                rows.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")));
                data.add("bookCommentList", Store.page(rows, r));
                data.addProperty("commentNum", rows.size());
                data.addProperty("total", rows.size());
                return data;
            }
            int bookId = r.need("bookId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.list(st.comments)) {
                if (i(c, "bookId") == bookId && i(c, "topCommentId") == i(c, "commentId") && !c.has("deleted")) rows.add(commentView(st, c, viewer));
            }
            sortComments(rows, r.s("rankType"));
            java.util.Set<Integer> people = new java.util.HashSet<>();
            for (JsonObject c : Store.list(st.comments)) if (i(c, "bookId") == bookId && !c.has("deleted")) people.add(i(c, "cmUserId"));
            JsonObject bv = st.bookView(st.needBook(bookId), viewer);
            return o("bookCommentList", Store.page(rows, r), "commentNum", rows.size(), "total", rows.size(),
                    "joinNum", people.size(), "bookName", s(bv, "bookName"), "authorName", s(bv, "authorName"),
                    "imgUrl", s(bv, "imgUrl"));
        });
        srv.route("POST comment/addOrDeleteComment", r -> {
            JsonObject u = r.login();
            int commentId = r.intv("commentId", 0);
            if ("1".equals(r.s("isDelete"))) {
                JsonObject c = Store.find(st.comments, "commentId", commentId);
                if (c == null || c.has("deleted")) throw new StubServer.ApiError(400, "评论不存在");
                if (i(c, "cmUserId") != i(u, "cmUserId")) throw new StubServer.ApiError(400, "只能删除自己的评论");
                c.addProperty("deleted", true);
                return new JsonObject();
            }
            String text = r.s("commentContent").trim();
            if (text.isEmpty()) throw new StubServer.ApiError(400, "评论内容不能为空");
            if (text.length() > 1000) throw new StubServer.ApiError(400, "评论内容不能超过1000字");
            JsonObject parent = commentId > 0 ? Store.find(st.comments, "commentId", commentId) : null;
            if (commentId > 0 && (parent == null || parent.has("deleted"))) throw new StubServer.ApiError(400, "评论不存在");
            int bookId = parent != null ? i(parent, "bookId") : r.need("bookId");
            JsonObject b = st.needBook(bookId);
            int id = st.nextId("comment", st.comments, "commentId");
            JsonObject c = o("commentId", id, "bookId", bookId, "cmUserId", i(u, "cmUserId"), "commentContent", text,
                    "createTime", Store.now(), "topCommentId", parent == null ? id : i(parent, "topCommentId"),
                    "lastUserId", parent == null ? 0 : i(parent, "cmUserId"));
            st.comments.add(c);
            if (parent != null) {
                st.notify(i(parent, "cmUserId") == i(u, "cmUserId") ? 0 : i(parent, "cmUserId"), "3",
                        o("fromUserId", i(u, "cmUserId"), "commentType", "1", "commentId", i(parent, "topCommentId"),
                                "topCommentId", i(parent, "topCommentId"), "commentContent", text,
                                "lastCommentContent", s(parent, "commentContent"), "bookId", bookId,
                                "bookName", s(b, "bookName"), "imgUrl", s(b, "imgUrl"), "levelCode", "2"));
            }
            return new JsonObject();
        });
        srv.route("POST comment/addCommengReport", r -> {
            JsonObject u = r.login();
            int id = r.need("commentId");
            if (Store.find(st.comments, "commentId", id) == null && Store.find(st.paraComments, "commentId", id) == null) {
                throw new StubServer.ApiError(400, "评论不存在");
            }
            a(st.seed, "reports").add(o("targetType", "comment", "targetId", id, "reportType", r.s("reportType"),
                    "cmUserId", i(u, "cmUserId"), "createTime", Store.now()));
            return new JsonObject();
        });
        srv.route("POST thumb/addOrDeleteThumb", r -> {
            JsonObject u = r.login();
            String type = r.s("thumbType").isEmpty() ? "1" : r.s("thumbType");
            int id = r.need("resourceId");
            JsonObject c = Store.find("2".equals(type) ? st.paraComments : st.comments, "commentId", id);
            if (c == null || c.has("deleted")) throw new StubServer.ApiError(400, "评论不存在");
            boolean on = Store.toggle(a(c, "thumbUsers"), s(u, "cmUserId"), null);
            if (on && i(c, "cmUserId") != i(u, "cmUserId")) {
                JsonObject b = st.book(i(c, "bookId"));
                st.notify(i(c, "cmUserId"), "2", o("fromUserId", i(u, "cmUserId"), "commentType", "2".equals(type) ? "2" : "1",
                        "commentId", "2".equals(type) ? id : i(c, "topCommentId"), "topCommentId", i(c, "topCommentId"),
                        "commentContent", s(c, "commentContent"), "bookId", i(c, "bookId"),
                        "bookName", b == null ? "" : s(b, "bookName"), "imgUrl", b == null ? "" : s(b, "imgUrl"),
                        "chapterId", i(c, "chapterId"), "paragraphIndex", i(c, "paragraphIndex"), "levelCode", "1"));
            }
            return new JsonObject();
        });

        // ---- paragraph comments --------------------------------------------------------------
        srv.route("GET comment/getParagraphCommNumList", r -> {
            int bookId = r.need("bookId");
            JsonArray chapters = new JsonArray();
            for (int chapterId : r.ids("chapterIds")) {
                java.util.Map<Integer, Integer> counts = new java.util.TreeMap<>();
                for (JsonObject c : Store.list(st.paraComments)) {
                    if (i(c, "bookId") == bookId && i(c, "chapterId") == chapterId && !c.has("deleted")) {
                        counts.merge(i(c, "paragraphIndex"), 1, Integer::sum);
                    }
                }
                JsonArray list = new JsonArray();
                for (java.util.Map.Entry<Integer, Integer> e : counts.entrySet()) {
                    list.add(o("paragraphIndex", e.getKey(), "total", e.getValue(), "commentNum", e.getValue(), "chapterId", chapterId));
                }
                chapters.add(o("chapterId", chapterId, "list", list));
            }
            return o("list", chapters);
        });
        srv.route("GET comment/getParagraphCommList", r -> {
            JsonObject viewer = r.viewer();
            int bookId = r.need("bookId"), chapterId = r.need("chapterId"), index = r.need("paragraphIndex");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.list(st.paraComments)) {
                if (i(c, "bookId") == bookId && i(c, "chapterId") == chapterId && i(c, "paragraphIndex") == index && !c.has("deleted")) {
                    rows.add(commentView(st, c, viewer));
                }
            }
            rows.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("POST comment/addParagraphComment", r -> {
            JsonObject u = r.login();
            JsonObject b = st.needBook(r.need("bookId"));
            JsonObject ch = Store.chapter(b, r.need("chapterId"));
            if (ch == null) throw new StubServer.ApiError(400, "章节不存在");
            String text = r.s("commentContent").trim();
            if (text.isEmpty()) throw new StubServer.ApiError(400, "评论内容不能为空");
            if (text.length() > 500) throw new StubServer.ApiError(400, "评论内容不能超过500字");
            int id = st.nextId("paraComment", st.paraComments, "commentId");
            st.paraComments.add(o("commentId", id, "bookId", i(b, "bookId"), "chapterId", i(ch, "chapterId"),
                    "paragraphIndex", r.need("paragraphIndex"), "paragraphContent", r.s("paragraphContent"),
                    "cmUserId", i(u, "cmUserId"), "commentContent", text, "createTime", Store.now(), "topCommentId", id));
            return new JsonObject();
        });
        srv.route("POST comment/deleteParagraphComment", r -> {
            JsonObject u = r.login();
            JsonObject c = Store.find(st.paraComments, "commentId", r.need("commentId"));
            if (c == null || c.has("deleted")) throw new StubServer.ApiError(400, "评论不存在");
            if (i(c, "cmUserId") != i(u, "cmUserId")) throw new StubServer.ApiError(400, "只能删除自己的评论");
            c.addProperty("deleted", true);
            return new JsonObject();
        });

        // ---- fans and recommendations --------------------------------------------------------
        srv.route("GET rank/getFansRankList", r -> {
            int bookId = r.need("bookId");
            st.needBook(bookId);
            List<JsonObject> rows = fans(st, bookId);
            JsonObject viewer = r.viewer();
            JsonObject mine = null;
            for (JsonObject f : rows) if (viewer != null && i(f, "cmUserId") == i(viewer, "cmUserId")) mine = f;
            return o("fansRankList", Store.page(rows, r), "rankInfo", mine == null && viewer != null ? myRank(st, viewer, bookId) : mine,
                    "total", rows.size());
        });
        srv.route("GET rank/getFansRankByUser", r -> {
            int bookId = r.need("bookId");
            JsonObject u = r.user();
            for (JsonObject f : fans(st, bookId)) if (i(f, "cmUserId") == i(u, "cmUserId")) return o("rankInfo", f);
            return o("rankInfo", myRank(st, u, bookId));
        });
        srv.route("GET recommend/getRecommendBookListByBookId", r -> {
            JsonObject b = st.needBook(r.need("bookId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject other : Store.list(st.books)) {
                if (i(other, "bookId") != i(b, "bookId")) rows.add(st.bookView(other, r.viewer()));
            }
            rows.sort(Comparator.comparingInt((JsonObject v) -> i(v, "firstClassify") == i(b, "firstClassify") ? 0 : 1)
                    .thenComparing(Comparator.comparingInt((JsonObject v) -> i(v, "pvCount")).reversed()));
            return o("recommendBookList", Store.page(rows, 1, r.intv("pageSize", 6)));
        });

        // ---- reading sessions ----------------------------------------------------------------
        srv.route("POST read/start", r -> {
            JsonObject u = r.user();
            JsonObject b = st.needBook(r.need("bookId"));
            JsonObject c = Store.chapter(b, r.intv("startChapter", 0));
            int readId = st.nextUserRowId("sessions", "readId");
            a(u, "sessions").add(o("readId", readId, "bookId", i(b, "bookId"), "start", System.currentTimeMillis()));
            AreaHome.record(st, u, b, c);
            b.addProperty("pvCount", i(b, "pvCount") + 1);
            return o("readId", readId);
        });
        srv.route("POST read/end", r -> {
            JsonObject u = r.user();
            JsonObject b = st.needBook(r.need("bookId"));
            JsonArray sessions = a(u, "sessions");
            JsonObject session = Store.find(sessions, "readId", r.intv("readId", 0));
            if (session == null) throw new StubServer.ApiError(400, "阅读记录不存在");
            sessions.remove(session);
            long seconds = (System.currentTimeMillis() - session.get("start").getAsLong()) / 1000;
            AreaHome.addReadSeconds(u, (int) Math.min(seconds, 4 * 3600));
            JsonObject c = Store.chapter(b, r.intv("endChapter", 0));
            if (c != null) AreaHome.record(st, u, b, c);
            return o("readId", i(session, "readId"), "readSeconds", seconds);
        });
        srv.route("GET voice/getVPList", r -> o("list", st.voices.deepCopy()));
        // the partner (K17) source of copyright "4" books, as the K17 SDK stand-in asks for it
        srv.route("GET k17/chapter/content", r -> {
            int thirdBookId = r.need("bookId"), thirdChapterId = r.need("chapterId");
            for (JsonObject b : Store.list(st.books)) {
                if (i(b, "thirdBookId") != thirdBookId) continue;
                for (JsonObject c : Store.chapters(b)) {
                    if (i(c, "thirdChapterId") == thirdChapterId) return o("chapterContent", s(c, "thirdText"));
                }
            }
            throw new StubServer.ApiError(400, "章节不存在");
        });
    }

    /** chapter/getChapterContent data: the chapter (text DES-encrypted) with the buy state. */
    static JsonObject content(Store st, JsonObject b, JsonObject c, JsonObject viewer) {
        JsonObject v = st.chapterView(b, c, viewer);
        boolean fee = "1".equals(s(v, "isFee"));
        boolean locked = fee && !"1".equals(s(v, "isBuy"));
        if (locked && viewer != null && !viewer.has("visitor") && Store.contains(a(viewer, "autoSub"), s(b, "bookId"))) {
            // auto-subscribe: the next paid chapter is bought on opening, when the balance allows
            try {
                buyChapters(st, viewer, b, i(c, "chapterId"), 1);
                v = st.chapterView(b, c, viewer);
                locked = false;
            } catch (StubServer.ApiError e) {
                // balance too low: stays locked
            }
        }
        String text = s(c, "content");
        if (locked) {
            // a locked chapter shows its first paragraph only
            int cut = text.indexOf('\n');
            text = cut > 0 ? text.substring(0, cut) : text.substring(0, Math.min(100, text.length()));
        }
        boolean local = !"4".equals(s(b, "copyright"));
        v.addProperty("content", local ? st.encrypt(text) : "");
        return o("chapter", v, "isBuy", s(v, "isBuy"), "isFee", s(v, "isFee"),
                "price", s(v, "price"), "bookId", i(b, "bookId"));
    }

    /** Buys count chapters from chapterId on (in order); free and bought ones cost nothing. */
    static void buyChapters(Store st, JsonObject u, JsonObject b, int fromChapterId, int count) {
        List<JsonObject> chs = Store.chapters(b);
        int start = -1;
        for (int k = 0; k < chs.size(); k++) if (i(chs.get(k), "chapterId") == fromChapterId) start = k;
        if (start < 0) throw new StubServer.ApiError(400, "章节不存在");
        int bookId = i(b, "bookId");
        List<JsonObject> toBuy = new ArrayList<>();
        int sum = 0;
        for (int k = start; k < chs.size() && k < start + count; k++) {
            JsonObject c = chs.get(k);
            if ("1".equals(s(c, "isFee")) && !Store.bought(u, bookId, i(c, "chapterId"))) {
                toBuy.add(c);
                sum += i(c, "price");
            }
        }
        if (toBuy.isEmpty()) return;
        int cost = (int) Math.ceil(sum * Double.parseDouble(Store.discount(u)));
        JsonArray details = new JsonArray();
        for (JsonObject c : toBuy) details.add(o("chapterId", i(c, "chapterId"), "chapterName", s(c, "chapterName"), "price", i(c, "price")));
        JsonObject consume = charge(st, u, b, "1", cost, toBuy.size(), "订阅" + toBuy.size() + "章", details);
        // split what was paid over the chapters, coupons first as charged
        int coupon = i(consume, "couponCount"), coin = i(consume, "currencyCount");
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            int share = (int) Math.ceil(i(d, "price") * Double.parseDouble(Store.discount(u)));
            int fromCoupon = Math.min(coupon, share);
            coupon -= fromCoupon;
            int fromCoin = Math.min(coin, share - fromCoupon);
            coin -= fromCoin;
            d.addProperty("couponCount", fromCoupon);
            d.addProperty("currencyCount", fromCoin);
        }
        for (JsonObject c : toBuy) a(u, "bought").add(bookId + ":" + i(c, "chapterId"));
        b.addProperty("subCount", i(b, "subCount") + toBuy.size());
    }

    /** Takes cost from the balance (102 when too low) and records the consumption. */
    static JsonObject charge(Store st, JsonObject u, JsonObject b, String type, int cost, int count, String remark, JsonArray details) {
        int[] split = new int[2];
        if (!st.spend(u, cost, split)) throw new StubServer.ApiError(102, "余额不足，请充值");
        JsonObject consume = o("orderId", st.nextUserRowId("consumes", "orderId"),
                "bookId", i(b, "bookId"), "bookName", s(b, "bookName"), "consumeType", type, "buyCount", count,
                "currencyCount", split[0], "couponCount", split[1], "consumeTime", Store.now(), "remark", remark,
                "details", details);
        a(u, "consumes").add(consume);
        return consume;
    }

    static void addFans(JsonObject u, int bookId, int value) {
        JsonObject fans = u.has("fans") ? u.getAsJsonObject("fans") : new JsonObject();
        u.add("fans", fans);
        String k = String.valueOf(bookId);
        fans.addProperty(k, (fans.has(k) ? fans.get(k).getAsInt() : 0) + value);
    }

    /** Fans of a book by fans value (rewards, blades, tickets), highest first. */
    static List<JsonObject> fans(Store st, int bookId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : Store.list(st.users)) {
            JsonObject f = u.getAsJsonObject("fans");
            if (f == null || !f.has(String.valueOf(bookId))) continue;
            rows.add(fanView(st, u, f.get(String.valueOf(bookId)).getAsInt()));
        }
        rows.sort(Comparator.comparingInt((JsonObject f) -> i(f, "fansValue")).reversed());
        for (int k = 0; k < rows.size(); k++) rows.get(k).addProperty("rank", k + 1);
        return rows;
    }

    static JsonObject myRank(Store st, JsonObject u, int bookId) {
        JsonObject v = fanView(st, u, 0);
        v.addProperty("rank", 0);
        return v;
    }

    static JsonObject fanView(Store st, JsonObject u, int value) {
        JsonObject v = new JsonObject();
        st.writer(v, i(u, "cmUserId"));
        v.addProperty("userId", i(u, "cmUserId"));
        v.addProperty("imgUrl", s(u, "imgUrl"));
        v.addProperty("fansValue", value);
        String[][] levels = {{"0", "见习"}, {"1", "学徒"}, {"2", "弟子"}, {"3", "执事"}, {"4", "舵主"}, {"5", "堂主"}};
        int lv = value >= 10000 ? 5 : value >= 5000 ? 4 : value >= 2000 ? 3 : value >= 500 ? 2 : value >= 100 ? 1 : 0;
        v.addProperty("fansLevelCode", levels[lv][0]);
        v.addProperty("fansLevelName", levels[lv][1]);
        v.addProperty("vipLevelName", s(u, "vipLevelName"));
        v.addProperty("readerLevelName", s(u, "readerLevelName"));
        return v;
    }

    /** A book or paragraph comment as AppCommentListBean / NovelComment / ParaComment rows. */
    static JsonObject commentView(Store st, JsonObject c, JsonObject viewer) {
        JsonObject v = o("commentId", i(c, "commentId"), "bookId", i(c, "bookId"), "commentContent", s(c, "commentContent"),
                "createTime", s(c, "createTime"), "topCommentId", i(c, "topCommentId"),
                "thumbNum", a(c, "thumbUsers").size() + i(c, "thumbBase"),
                "isThumb", viewer != null && Store.contains(a(c, "thumbUsers"), s(viewer, "cmUserId")) ? "1" : "0",
                "chapterId", i(c, "chapterId"), "paragraphIndex", i(c, "paragraphIndex"),
                "paragraphContent", s(c, "paragraphContent"), "isTop", s(c, "isTop").isEmpty() ? "0" : s(c, "isTop"));
        st.writer(v, i(c, "cmUserId"));
        int replies = 0;
        for (JsonObject x : Store.list(st.comments)) {
            if (i(x, "topCommentId") == i(c, "commentId") && i(x, "commentId") != i(c, "commentId") && !x.has("deleted")) replies++;
        }
        v.addProperty("replyNum", replies);
        JsonObject last = st.user(i(c, "lastUserId"));
        v.addProperty("lastUserId", i(c, "lastUserId"));
        v.addProperty("lastNickName", last == null ? "" : s(last, "nickName"));
        return v;
    }

    /** rankType 3: most liked first; 1: oldest first; otherwise newest first. */
    static void sortComments(List<JsonObject> rows, String rankType) {
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject c) -> s(c, "createTime"));
        if ("3".equals(rankType)) rows.sort(Comparator.comparingInt((JsonObject c) -> i(c, "thumbNum")).reversed().thenComparing(byTime.reversed()));
        else if ("1".equals(rankType)) rows.sort(byTime);
        else rows.sort(byTime.reversed());
    }
}
