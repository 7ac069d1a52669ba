/*
 * Part of the stand-in of the app's backend (stubs/server): the community (channels, posts,
 * replies on three levels, likes, tops, reports, tags and book circles, follows, users' pages).
 * levelCode: "1" a post, "2" a comment on a post, "3" a reply inside a comment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.a;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.s;

class AreaCommunity {

    static void register(StubServer srv) {
        Store st = srv.store;

        srv.route("GET postchannel/getChannelList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.list(st.postChannels)) list.add(Store.copy(c, "recomList", "sortList", "filter"));
            return o("list", list);
        });
        srv.route("GET apppost/getPostListByChannelId", r -> {
            JsonObject ch = Store.find(st.postChannels, "channelId", r.need("channelId"));
            if (ch == null) throw new StubServer.ApiError(400, "频道不存在");
            JsonObject viewer = r.viewer();
            List<JsonObject> rows = new ArrayList<>();
            String filter = s(ch, "filter");
            for (JsonObject p : visiblePosts(st)) {
                boolean in = "all".equals(filter) || ("book".equals(filter) && i(p, "bookId") > 0)
                        || ("tag".equals(filter) && a(p, "tagIds").size() > 0) || i(p, "channelId") == i(ch, "channelId");
                if (in) rows.add(postView(st, p, viewer));
            }
            sortPosts(rows, "2".equals(r.s("sortType")) ? "3" : "2");
            return o("list", Store.page(rows, r.intv("pageNo", 1), r.intv("pageSize", 15)), "recomList", a(ch, "recomList"),
                    "sortList", a(ch, "sortList"));
        });
        srv.route("GET apppost/getPostListByUserId", r -> {
            int userId = r.need("cmUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : visiblePosts(st)) if (i(p, "cmUserId") == userId) rows.add(postView(st, p, r.viewer()));
            sortPosts(rows, "2");
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET apppost/getAppPostListByCircleId", r -> {
            int circleId = r.need("circleId");
            boolean tag = "2".equals(r.s("circleType"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : visiblePosts(st)) {
                boolean in = tag ? Store.contains(a(p, "tagIds"), String.valueOf(circleId)) : i(p, "bookId") == circleId;
                if (in) rows.add(postView(st, p, r.viewer()));
            }
            sortPosts(rows, r.s("rankType"));
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET apppost/getApppostDetail", r -> {
            JsonObject p;
            if (r.str("postId") != null) {
                p = Store.find(st.posts, "postId", r.need("postId"));
            } else {
                int top = r.need("topId");
                if ("1".equals(r.s("toplevelCode"))) {
                    p = Store.find(st.posts, "postId", top);
                } else {
                    JsonObject reply = Store.find(st.replies, "replyId", top);
                    if (reply == null || reply.has("deleted")) throw new StubServer.ApiError(400, "该评论已被删除");
                    p = Store.find(st.posts, "postId", i(reply, "postId"));
                }
            }
            if (p == null || p.has("deleted")) throw new StubServer.ApiError(400, "该帖子已被删除");
            JsonObject viewer = r.viewer();
            JsonObject v = postView(st, p, viewer);
            v.addProperty("isMute", viewer != null && "1".equals(s(viewer, "isMute")) ? "1" : "0");
            v.add("list", Store.page(comments(st, i(p, "postId"), r.s("rankType"), viewer), r.intv("pageNo", 1), r.intv("pageSize", 15)));
            return v;
        });
        srv.route("GET apppost/isMute", r -> {
            JsonObject u = r.viewer();
            return o("isMute", u != null && "1".equals(s(u, "isMute")) ? "1" : "0");
        });
        srv.route("POST apppost/publish", r -> {
            JsonObject u = r.login();
            if ("1".equals(s(u, "isMute"))) throw new StubServer.ApiError(400, "您已被禁言");
            if (i(u, "readerLevelCode") < 2) throw new StubServer.ApiError(400, "等级达到Lv2才能发帖");
            if (s(u, "phone").isEmpty()) throw new StubServer.ApiError(400, "请先绑定手机号");
            String text = r.s("postContent").trim();
            JsonArray urls = urls(st, r.str("resourceUrl"));
            if (text.isEmpty() && urls.size() == 0) throw new StubServer.ApiError(400, "请输入内容");
            if (text.length() > 2000) throw new StubServer.ApiError(400, "内容不能超过2000字");
            int bookId = r.intv("bookId", 0);
            if (bookId > 0) st.needBook(bookId);
            JsonArray tagIds = new JsonArray();
            for (int t : idList(r.s("tagIds"))) {
                if (st.tag(t) == null) throw new StubServer.ApiError(400, "标签不存在");
                tagIds.add(t);
            }
            boolean sensitive = false;
            for (JsonElement w : a(st.seed, "sensitiveWords")) if (text.contains(w.getAsString())) sensitive = true;
            int id = st.nextId("post", st.posts, "postId");
            JsonObject p = o("postId", id, "cmUserId", i(u, "cmUserId"), "postContent", text, "createTime", Store.now(),
                    "bookId", bookId, "tagIds", tagIds, "urls", urls, "channelId", 0, "shareNum", 0);
            if (sensitive) p.addProperty("review", true);
            st.posts.add(p);
            return o("isSensitive", sensitive ? "1" : "0", "postId", id);
        });
        srv.route("POST apppost/share", r -> {
            int id = r.need("postId");
            JsonObject p = Store.find(st.posts, "postId", id);
            if (p != null) p.addProperty("shareNum", i(p, "shareNum") + 1);
            else st.needBook(id); // a book share reports the book id here
            return new JsonObject();
        });
        srv.route("POST apppost/deletePostReply", r -> {
            JsonObject u = r.login();
            int id = r.need("targetId");
            if ("1".equals(r.s("levelCode"))) {
                JsonObject p = Store.find(st.posts, "postId", id);
                if (p == null || p.has("deleted")) throw new StubServer.ApiError(400, "帖子不存在");
                if (i(p, "cmUserId") != i(u, "cmUserId")) throw new StubServer.ApiError(400, "只能删除自己的帖子");
                p.addProperty("deleted", true);
            } else {
                JsonObject c = Store.find(st.replies, "replyId", id);
                if (c == null || c.has("deleted")) throw new StubServer.ApiError(400, "评论不存在");
                JsonObject p = Store.find(st.posts, "postId", i(c, "postId"));
                boolean poster = p != null && i(p, "cmUserId") == i(u, "cmUserId");
                if (i(c, "cmUserId") != i(u, "cmUserId") && !poster) throw new StubServer.ApiError(400, "只能删除自己的评论");
                c.addProperty("deleted", true);
            }
            return new JsonObject();
        });
        srv.route("POST apppost/reportPostReply", r -> {
            JsonObject u = r.login();
            int id = r.need("targetId");
            boolean post = "1".equals(r.s("levelCode"));
            if (Store.find(post ? st.posts : st.replies, post ? "postId" : "replyId", id) == null
                    && Store.find(st.users, "cmUserId", id) == null) throw new StubServer.ApiError(400, "举报对象不存在");
            a(st.seed, "reports").add(o("targetType", r.s("targetType"), "targetId", id, "levelCode", r.s("levelCode"),
                    "reportType", r.s("reportType"), "cmUserId", i(u, "cmUserId"), "createTime", Store.now()));
            return new JsonObject();
        });

        // ---- replies -------------------------------------------------------------------------
        srv.route("GET reply/getReplyListByPostId", r -> {
            int postId = r.need("postId");
            return o("list", Store.page(comments(st, postId, r.s("rankType"), r.viewer()), r.intv("pageNo", 1), r.intv("pageSize", 15)));
        });
        srv.route("GET reply/getReplyList", r -> {
            int parent = r.need("replyId");
            List<JsonObject> rows = floor(st, parent, r.viewer());
            if (r.str("startReplyId") != null) {
                int start = r.intv("startReplyId", 0);
                List<JsonObject> after = new ArrayList<>();
                for (JsonObject x : rows) if (i(x, "replyId") > start) after.add(x);
                return o("list", Store.page(after, 1, r.intv("pageSize", 5)));
            }
            return o("list", Store.page(rows, r.intv("pageNo", 1), r.intv("pageSize", 5)));
        });
        srv.route("POST reply/replyComment", r -> {
            JsonObject u = r.login();
            if ("1".equals(s(u, "isMute"))) throw new StubServer.ApiError(400, "您已被禁言");
            // levelCode names what is answered: "1" the post, "2" a comment, "3" a reply in a comment
            String target = r.s("levelCode");
            String level = "1".equals(target) ? "2" : "2".equals(target) || "3".equals(target) ? "3" : "";
            int parentId = r.need("parentId");
            String text = r.s("replyContent").trim();
            JsonArray urls = urls(st, r.str("resourceUrl"));
            if (text.isEmpty() && urls.size() == 0) throw new StubServer.ApiError(400, "请输入内容");
            if (text.length() > 1000) throw new StubServer.ApiError(400, "内容不能超过1000字");
            JsonObject post, parent = null;
            int top;
            if ("2".equals(level)) {
                post = Store.find(st.posts, "postId", parentId);
                top = 0;
            } else if ("3".equals(level)) {
                parent = Store.find(st.replies, "replyId", parentId);
                if (parent == null || parent.has("deleted")) throw new StubServer.ApiError(400, "评论不存在");
                post = Store.find(st.posts, "postId", i(parent, "postId"));
                top = "2".equals(s(parent, "levelCode")) ? i(parent, "replyId") : i(parent, "topReplyId");
            } else {
                throw new StubServer.ApiError(400, "levelCode错误");
            }
            if (post == null || post.has("deleted")) throw new StubServer.ApiError(400, "帖子不存在");
            int id = st.nextId("reply", st.replies, "replyId");
            JsonObject reply = o("replyId", id, "postId", i(post, "postId"), "cmUserId", i(u, "cmUserId"), "replyContent", text,
                    "levelCode", level, "parentId", parentId, "topReplyId", top, "urls", urls, "createTime", Store.now(),
                    "lastUserId", parent == null ? 0 : "3".equals(s(parent, "levelCode")) ? i(parent, "cmUserId") : 0);
            st.replies.add(reply);
            int to = parent != null ? i(parent, "cmUserId") : i(post, "cmUserId");
            if (to != i(u, "cmUserId")) {
                st.notify(to, "3", o("fromUserId", i(u, "cmUserId"), "commentType", "2".equals(level) ? "3" : "4",
                        "commentId", id, "topCommentId", top == 0 ? id : top, "levelCode", level,
                        "commentContent", text, "lastCommentContent", parent == null ? s(post, "postContent") : s(parent, "replyContent")));
            }
            return o("replyData", replyView(st, reply, u, false));
        });
        srv.route("POST thumb/thumbOrCancel", r -> {
            JsonObject u = r.login();
            int id = r.need("targetId");
            boolean post = "1".equals(r.s("levelCode"));
            JsonObject t = Store.find(post ? st.posts : st.replies, post ? "postId" : "replyId", id);
            if (t == null || t.has("deleted")) throw new StubServer.ApiError(400, post ? "帖子不存在" : "评论不存在");
            boolean on = Store.toggle(a(t, "thumbUsers"), s(u, "cmUserId"), null);
            if (on && i(t, "cmUserId") != i(u, "cmUserId")) {
                st.notify(i(t, "cmUserId"), "2", o("fromUserId", i(u, "cmUserId"), "commentType", post ? "3" : "4",
                        "commentId", id, "topCommentId", id, "levelCode", post ? "1" : s(t, "levelCode"),
                        "commentContent", post ? s(t, "postContent") : s(t, "replyContent")));
            }
            return new JsonObject();
        });
        StubServer.Handler top = r -> {
            JsonObject u = r.login();
            JsonObject c = Store.find(st.replies, "replyId", r.need("replyId"));
            if (c == null || c.has("deleted")) throw new StubServer.ApiError(400, "评论不存在");
            JsonObject p = Store.find(st.posts, "postId", i(c, "postId"));
            if (p == null || i(p, "cmUserId") != i(u, "cmUserId")) throw new StubServer.ApiError(400, "只有楼主可以置顶评论");
            return c;
        };
        srv.route("POST reply/top", r -> {
            JsonObject c = top.handle(r).getAsJsonObject();
            for (JsonObject x : Store.list(st.replies)) if (i(x, "postId") == i(c, "postId")) x.remove("isTop");
            c.addProperty("isTop", "1");
            return new JsonObject();
        });
        srv.route("POST reply/cancelTop", r -> {
            top.handle(r).getAsJsonObject().remove("isTop");
            return new JsonObject();
        });

        // ---- tags and circles ----------------------------------------------------------------
        srv.route("GET tag/search", r -> {
            String key = r.s("keyword").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Store.list(st.tags)) {
                if (key.isEmpty() || s(t, "tagName").toLowerCase().contains(key)) rows.add(st.tagView(t, r.viewer()));
            }
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("POST tag/addTag", r -> {
            JsonObject u = r.login();
            String name = r.s("tagName").trim();
            if (name.startsWith("#")) name = name.substring(1);
            if (name.isEmpty() || name.length() > 10) throw new StubServer.ApiError(400, "标签需为1-10个字");
            for (JsonObject t : Store.list(st.tags)) if (s(t, "tagName").equals(name)) throw new StubServer.ApiError(400, "标签已存在");
            int id = st.nextId("tag", st.tags, "tagId");
            String color = r.s("color").isEmpty() ? "#FF8A65" : r.s("color");
            st.tags.add(o("tagId", id, "tagName", name, "color", color, "imgUrl", st.img("tag/" + id + ".png"),
                    "notes", "", "createUserId", i(u, "cmUserId")));
            return new JsonObject();
        });
        srv.route("GET circle/getBookCircleDetail", r -> {
            JsonObject b = st.needBook(r.need("bookId"));
            JsonObject viewer = r.viewer();
            JsonObject v = st.bookView(b, viewer);
            return o("bookId", i(b, "bookId"), "bookName", s(v, "bookName"), "imgUrl", s(v, "imgUrl"), "notes", s(v, "notes"),
                    "postNum", st.postCount(i(b, "bookId")), "fansNum", followers(st, "b:" + i(b, "bookId")),
                    "attStatus", followed(viewer, "b:" + i(b, "bookId")) ? "2" : "1", "bookType", s(v, "copyright"),
                    "authorName", s(v, "authorName"));
        });
        srv.route("GET circle/getTagDetail", r -> {
            JsonObject t = st.tag(r.need("tagId"));
            if (t == null) throw new StubServer.ApiError(400, "标签不存在");
            JsonObject viewer = r.viewer();
            JsonObject v = st.tagView(t, viewer);
            int posts = 0, books = 0;
            for (JsonObject p : visiblePosts(st)) if (Store.contains(a(p, "tagIds"), s(t, "tagId"))) posts++;
            for (JsonObject b : Store.list(st.books)) if (Store.contains(a(b, "tagIds"), s(t, "tagId"))) books++;
            v.addProperty("postNum", posts);
            v.addProperty("bookNum", books);
            v.addProperty("fansNum", followers(st, "t:" + i(t, "tagId")));
            v.addProperty("attStatus", followed(viewer, "t:" + i(t, "tagId")) ? "2" : "1");
            return v;
        });
        srv.route("POST attention/addOrCancel", r -> {
            JsonObject u = r.login();
            int id = r.need("circleId");
            boolean book = !"2".equals(r.s("attType"));
            if (book) st.needBook(id);
            else if (st.tag(id) == null) throw new StubServer.ApiError(400, "标签不存在");
            Store.toggle(a(u, "attention"), (book ? "b:" : "t:") + id, null);
            return new JsonObject();
        });
        srv.route("GET attention/getUserAttentionList", r -> {
            JsonObject u = st.user(r.need("cmUserId"));
            if (u == null) throw new StubServer.ApiError(400, "用户不存在");
            JsonObject viewer = r.viewer();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : a(u, "attention")) {
                String key = e.getAsString();
                int id = Integer.parseInt(key.substring(2));
                JsonObject v;
                if (key.startsWith("b:")) {
                    JsonObject b = st.book(id);
                    if (b == null) continue;
                    v = o("tagId", String.valueOf(id), "tagName", s(b, "bookName"), "originName", s(b, "bookName"),
                            "circleId", id, "circleName", s(b, "bookName"), "imgUrl", s(b, "imgUrl"), "notes", s(b, "notes"),
                            "note", s(b, "notes"), "tagType", "1", "type", "1", "circleType", "1", "color", "");
                } else {
                    JsonObject t = st.tag(id);
                    if (t == null) continue;
                    v = st.tagView(t, viewer);
                }
                v.addProperty("attStatus", followed(viewer, key) ? "2" : "1");
                rows.add(v);
            }
            return o("list", Store.page(rows, r.intv("pageNo", 1), r.intv("pageSize", 15)), "total", rows.size());
        });

        // ---- people --------------------------------------------------------------------------
        srv.route("POST att/attUser", r -> follow(st, r, true));
        srv.route("POST att/cancel", r -> follow(st, r, false));
        srv.route("GET att/getAttList", r -> {
            JsonObject u = st.user(r.need("cmUserId"));
            if (u == null) throw new StubServer.ApiError(400, "用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : a(u, "followUsers")) {
                JsonObject x = st.user(e.getAsInt());
                if (x != null) rows.add(st.pageView(x, r.viewer()));
            }
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET att/getFansList", r -> {
            int id = r.need("cmUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Store.list(st.users)) {
                if (Store.contains(a(x, "followUsers"), String.valueOf(id))) rows.add(st.pageView(x, r.viewer()));
            }
            return o("list", Store.page(rows, r), "total", rows.size());
        });
    }

    static JsonElement follow(Store st, Req r, boolean on) {
        JsonObject u = r.login();
        int id = r.need("cmUserId");
        if (id == i(u, "cmUserId")) throw new StubServer.ApiError(400, "不能关注自己");
        if (st.user(id) == null) throw new StubServer.ApiError(400, "用户不存在");
        Store.toggle(a(u, "followUsers"), String.valueOf(id), on);
        return new JsonObject();
    }

    static boolean followed(JsonObject viewer, String key) {
        return viewer != null && Store.contains(a(viewer, "attention"), key);
    }

    static int followers(Store st, String key) {
        int n = 0;
        for (JsonObject u : Store.list(st.users)) if (Store.contains(a(u, "attention"), key)) n++;
        return n;
    }

    static List<JsonObject> visiblePosts(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.list(st.posts)) if (!p.has("deleted") && !p.has("review")) out.add(p);
        return out;
    }

    /** "3": most liked first; otherwise newest first; posts set on top stay first. */
    static void sortPosts(List<JsonObject> rows, String rankType) {
        Comparator<JsonObject> c = "3".equals(rankType)
                ? Comparator.comparingInt((JsonObject p) -> i(p, "thumbNum") + i(p, "replyNum")).reversed()
                : Comparator.comparing((JsonObject p) -> s(p, "createTime")).reversed();
        rows.sort(Comparator.comparing((JsonObject p) -> !"1".equals(s(p, "isTop"))).thenComparing(c));
    }

    /** A post as Blog / BlogDetail. */
    static JsonObject postView(Store st, JsonObject p, JsonObject viewer) {
        int id = i(p, "postId");
        JsonObject v = o("postId", id, "postContent", s(p, "postContent"), "createTime", s(p, "createTime"),
                "isTop", s(p, "isTop").isEmpty() ? "0" : s(p, "isTop"), "channelId", i(p, "channelId"),
                "thumbNum", a(p, "thumbUsers").size() + i(p, "thumbBase"),
                "isThumb", viewer != null && Store.contains(a(p, "thumbUsers"), s(viewer, "cmUserId")) ? "1" : "0",
                "shareNum", i(p, "shareNum"), "urls", a(p, "urls"), "resourceType", a(p, "urls").size() > 0 ? "1" : "0",
                "resourceUrl", a(p, "urls").toString(), "levelCode", "1", "bookId", i(p, "bookId"), "bookName", "");
        st.writer(v, i(p, "cmUserId"));
        int replies = 0;
        for (JsonObject x : Store.list(st.replies)) if (i(x, "postId") == id && !x.has("deleted")) replies++;
        v.addProperty("replyNum", replies);
        JsonObject b = st.book(i(p, "bookId"));
        if (b != null) {
            v.addProperty("bookName", s(b, "bookName"));
            v.addProperty("imgUrl", s(b, "imgUrl"));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement t : a(p, "tagIds")) {
            JsonObject tag = st.tag(t.getAsInt());
            if (tag != null) tags.add(st.tagView(tag, viewer));
        }
        v.add("tagList", tags);
        boolean att = viewer != null && Store.contains(a(viewer, "followUsers"), s(p, "cmUserId"));
        v.addProperty("attStatus", att ? "2" : "1");
        v.addProperty("isAtt", att ? "1" : "0");
        v.addProperty("isPoster", viewer != null && i(viewer, "cmUserId") == i(p, "cmUserId") ? "1" : "0");
        return v;
    }

    /** The comments (level 2) of a post, each with its first replies. */
    static List<JsonObject> comments(Store st, int postId, String rankType, JsonObject viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.list(st.replies)) {
            if (i(c, "postId") == postId && "2".equals(s(c, "levelCode")) && !c.has("deleted")) rows.add(replyView(st, c, viewer, true));
        }
        Comparator<JsonObject> order = "3".equals(rankType)
                ? Comparator.comparingInt((JsonObject c) -> i(c, "thumbNum")).reversed()
                : Comparator.comparing((JsonObject c) -> s(c, "createTime"));
        rows.sort(Comparator.comparing((JsonObject c) -> !"1".equals(s(c, "isTop"))).thenComparing(order));
        return rows;
    }

    /** The replies (level 3) under a comment, oldest first. */
    static List<JsonObject> floor(Store st, int commentId, JsonObject viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : Store.list(st.replies)) {
            if (i(x, "topReplyId") == commentId && "3".equals(s(x, "levelCode")) && !x.has("deleted")) rows.add(replyView(st, x, viewer, false));
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> i(x, "replyId")));
        return rows;
    }

    /** A reply as BlogComment; a comment also carries its first 3 replies in list. */
    static JsonObject replyView(Store st, JsonObject c, JsonObject viewer, boolean withFloor) {
        JsonObject v = o("replyId", i(c, "replyId"), "replyContent", s(c, "replyContent"), "createTime", s(c, "createTime"),
                "levelCode", s(c, "levelCode"), "levelId", i(c, "replyId"), "postId", i(c, "postId"),
                "isTop", s(c, "isTop").isEmpty() ? "0" : s(c, "isTop"),
                "thumbNum", a(c, "thumbUsers").size() + i(c, "thumbBase"),
                "isThumb", viewer != null && Store.contains(a(c, "thumbUsers"), s(viewer, "cmUserId")) ? "1" : "0",
                "urls", a(c, "urls"), "resourceType", a(c, "urls").size() > 0 ? "1" : "0", "resourceUrl", a(c, "urls").toString());
        st.writer(v, i(c, "cmUserId"));
        JsonObject post = Store.find(st.posts, "postId", i(c, "postId"));
        v.addProperty("isPoster", post != null && i(post, "cmUserId") == i(c, "cmUserId") ? "1" : "0");
        JsonObject last = st.user(i(c, "lastUserId"));
        v.addProperty("lastNickName", last == null ? "" : s(last, "nickName"));
        List<JsonObject> floor = "2".equals(s(c, "levelCode")) ? floor(st, i(c, "replyId"), viewer) : new ArrayList<>();
        JsonArray first = new JsonArray();
        if (withFloor) for (int k = 0; k < floor.size() && k < 3; k++) first.add(floor.get(k));
        v.add("list", first);
        v.addProperty("replyNum", floor.size());
        v.addProperty("restNum", floor.size() - first.size());
        return v;
    }

    /** Images of a post or reply: resourceUrl is a JSON array (as a string) of {fileUrl,width,height}. */
    static JsonArray urls(Store st, String resourceUrl) {
        JsonArray out = new JsonArray();
        if (resourceUrl == null || resourceUrl.trim().isEmpty()) return out;
        JsonElement e;
        try {
            e = JsonParser.parseString(resourceUrl);
        } catch (RuntimeException ex) {
            throw new StubServer.ApiError(400, "resourceUrl格式错误");
        }
        if (!e.isJsonArray()) throw new StubServer.ApiError(400, "resourceUrl格式错误");
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonObject() || s(x.getAsJsonObject(), "fileUrl").isEmpty()) throw new StubServer.ApiError(400, "图片信息不完整");
            out.add(o("fileUrl", st.normImg(s(x.getAsJsonObject(), "fileUrl")), "width", s(x.getAsJsonObject(), "width"),
                    "height", s(x.getAsJsonObject(), "height")));
        }
        return out;
    }

    static List<Integer> idList(String s) {
        List<Integer> out = new ArrayList<>();
        for (String part : s.split("[^0-9]+")) if (!part.isEmpty()) out.add(Integer.parseInt(part));
        return out;
    }
}
