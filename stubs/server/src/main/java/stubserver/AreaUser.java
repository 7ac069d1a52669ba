/*
 * Part of the stand-in of the app's backend (stubs/server): login, the user's own data, account
 * and coupons, messages, recharge (orders stay unpaid: no payment happens here), consumption
 * history and feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.a;
import static stubserver.Store.i;
import static stubserver.Store.o;
import static stubserver.Store.s;

class AreaUser {

    static void register(StubServer srv) {
        Store st = srv.store;

        // ---- login -------------------------------------------------------------------------
        StubServer.Handler sendCode = r -> {
            String phone = r.s("phone").trim();
            Store.checkPhone(phone);
            st.smsCode(phone);
            return new JsonObject();
        };
        srv.route("POST login/getPhoneCode", sendCode);
        srv.route("POST sms/send/verify", sendCode);
        srv.route("POST login/phone", r -> {
            String phone = r.s("phone").trim();
            Store.checkPhone(phone);
            st.checkCode(phone, r.str("phoneCode"));
            JsonObject u = st.userByPhone(phone);
            boolean isNew = u == null;
            if (isNew) {
                u = st.newUser("书友");
                u.addProperty("phone", phone);
            }
            return loginAnswer(st, u, isNew);
        });
        StubServer.Handler unavailable = r -> {
            throw new StubServer.ApiError(400, "该登录方式暂不可用，请使用手机验证码登录");
        };
        srv.route("POST login/verify", unavailable);
        srv.route("POST login/qq", unavailable);
        srv.route("POST login/wechat", unavailable);
        srv.route("POST user/forget/pswd", r -> {
            throw new StubServer.ApiError(400, "账号不使用密码登录，请使用手机验证码登录");
        });
        srv.route("POST login/logout", r -> {
            String token = r.header("token");
            if (token.isEmpty()) token = r.s("token");
            if (st.tokens.remove(token) == null) throw new StubServer.ApiError(402, "请先登录");
            return new JsonObject();
        });

        // ---- the user ----------------------------------------------------------------------
        srv.route("GET user/getUserInfo", r -> {
            JsonObject u = r.user();
            JsonObject action = st.seed.getAsJsonObject("action");
            return o("cmUser", st.userView(u), "action", action, "banner", action == null ? "" : s(action, "banner"));
        });
        srv.route("GET user/getUserOtherAccount", r -> o("otherAccount", thirdInfo(r.user())));
        srv.route("POST user/bindPhone", r -> {
            JsonObject u = r.login();
            if (r.str("phone") == null) throw new StubServer.ApiError(400, "一键绑定暂不可用，请使用验证码绑定");
            String phone = r.s("phone").trim();
            Store.checkPhone(phone);
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != u) throw new StubServer.ApiError(400, "该手机号已绑定其他账号");
            st.checkCode(phone, r.str("phoneCode"));
            u.addProperty("phone", phone);
            return new JsonObject();
        });
        StubServer.Handler noBind = r -> {
            r.login();
            throw new StubServer.ApiError(400, "第三方账号绑定暂不可用");
        };
        srv.route("POST user/bindWechat", noBind);
        srv.route("POST user/bindQq", noBind);
        srv.route("POST user/updateUserInfo", r -> {
            JsonObject u = r.login();
            if (r.str("nickName") != null) {
                String name = r.s("nickName").trim();
                if (name.isEmpty() || name.length() > 20) throw new StubServer.ApiError(400, "昵称需为1-20个字");
                for (JsonObject other : Store.list(st.users)) {
                    if (other != u && name.equals(s(other, "nickName"))) throw new StubServer.ApiError(400, "昵称已被使用");
                }
                u.addProperty("nickName", name);
            }
            if (r.str("notes") != null) {
                if (r.s("notes").length() > 100) throw new StubServer.ApiError(400, "签名不能超过100个字");
                u.addProperty("notes", r.s("notes"));
            }
            if (r.str("sex") != null) u.addProperty("sex", r.s("sex"));
            if (r.str("imgUrl") != null && !r.s("imgUrl").isEmpty()) u.addProperty("imgUrl", st.normImg(r.s("imgUrl")));
            if (r.str("background") != null && !r.s("background").isEmpty()) u.addProperty("background", st.normImg(r.s("background")));
            if (r.str("frameId") != null && !r.s("frameId").isEmpty()) {
                int frameId = r.intv("frameId", 0);
                if (frameId == 0) {
                    u.addProperty("frame", "");
                    u.addProperty("frameId", 0);
                } else {
                    JsonObject f = Store.find(st.frames, "frameId", frameId);
                    if (f == null) throw new StubServer.ApiError(400, "头像框不存在");
                    if (!Store.contains(a(u, "frames"), String.valueOf(frameId))) throw new StubServer.ApiError(400, "尚未获得该头像框");
                    u.addProperty("frame", s(f, "imgUrl"));
                    u.addProperty("frameId", frameId);
                }
            }
            return new JsonObject();
        });
        srv.route("POST user/check/info", r -> {
            JsonObject u = r.login();
            u.addProperty("imgUrl", st.normImg(r.needText("icon")));
            return new JsonObject();
        });
        StubServer.Handler upload = r -> {
            r.login();
            if (r.files.isEmpty()) throw new StubServer.ApiError(400, "请选择文件");
            JsonArray urls = new JsonArray();
            for (Req.Part p : r.files) {
                String name = p.fileName == null ? "upload" : p.fileName;
                String key = "files/" + Long.toHexString(System.nanoTime()) + name.substring(Math.max(0, name.lastIndexOf('.')));
                st.putObject(Store.BUCKET + "/" + key, p.data);
                urls.add(st.img(key));
            }
            return o("url", urls.get(0), "fileUrl", urls.get(0), "path", urls.get(0), "urls", urls);
        };
        srv.route("POST file/upload", upload);
        srv.route("POST upload/oss/image", upload);
        srv.route("GET user/home", r -> {
            int id = r.str("cmUserId") != null ? r.need("cmUserId") : r.need("authorId");
            JsonObject u = st.user(id);
            if (u == null) throw new StubServer.ApiError(400, "用户不存在");
            return st.pageView(u, r.viewer());
        });
        srv.route("GET frame/getFrameList", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject f : Store.list(st.frames)) {
                JsonObject v = Store.copy(f);
                v.addProperty("isGet", Store.contains(a(u, "frames"), s(f, "frameId")) ? "1" : "0");
                list.add(v);
            }
            return o("list", list);
        });

        // ---- account -----------------------------------------------------------------------
        srv.route("GET account/getAccountByUser", r -> o("accountInfo", st.accountView(r.user(), 0)));
        srv.route("GET account/getVipDiscount", r -> o("accountInfo", st.accountView(r.user(), r.intv("bookId", 0))));
        srv.route("GET user/getVipUserInfo", r -> {
            JsonObject u = r.user();
            return o("vipLevelCode", s(u, "vipLevelCode"), "vipLevelName", s(u, "vipLevelName"), "discount", Store.discount(u),
                    "totalRecharge", i(u, "totalRecharge"), "vipUserInfo", st.accountView(u, 0));
        });
        srv.route("GET coupon/findList", r -> {
            JsonObject u = r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.list(st.coupons)) if (i(c, "cmUserId") == i(u, "cmUserId")) rows.add(c);
            rows.sort(Comparator.comparing((JsonObject c) -> s(c, "effectEndTime")).reversed());
            return o("list", Store.page(rows, r), "total", rows.size());
        });

        // ---- recharge (orders are made, never paid here) -------------------------------------
        srv.route("GET gear/getGearListByUser", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject g : Store.list(st.gears)) list.add(g);
            return o("gearInfoList", list, "accountInfo", st.accountView(u, 0));
        });
        srv.route("POST order/recharge", r -> {
            JsonObject u = r.login();
            JsonObject gear = Store.find(st.gears, "gearId", r.need("gearId"));
            if (gear == null) throw new StubServer.ApiError(400, "充值档位不存在");
            String channel = r.s("payChannel");
            String orderNo = "R" + System.currentTimeMillis() + i(u, "cmUserId");
            JsonObject order = o("orderNo", orderNo, "orderId", orderNo, "gearId", i(gear, "gearId"),
                    "amount", s(gear, "originalPrice"), "currencyCount", s(gear, "currencyCount"), "couponCount", s(gear, "couponCount"),
                    "payChannel", channel, "status", "0", "orderStatus", "0", "createTime", Store.now(),
                    "bookId", r.s("bookId"), "chapterId", r.s("chapterId"), "viewType", r.s("viewType"));
            a(u, "orders").add(order);
            String info;
            if ("3001".equals(channel)) { // WeChat pay; "4001" is Alipay
                // WeChat Pay's app payment expects appid and partnerid to be the merchant's
                // registered ids, prepayid to come from its unified-order call, and sign to be a
                // signature over the other fields; here appid, partnerid and sign are the fixed
                // text "stub", and prepayid is built locally from the order number.
                info = o("appid", "stub", "partnerid", "stub-partner", "prepayid", "stub-" + orderNo, "package", "Sign=WXPay",
                        "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "stub").toString();
            } else {
                // Alipay's app payment takes a signed order string with fields such as app_id,
                // method, biz_content and sign; this one is an unsigned query string that carries
                // only the order number, an amount and a subject.
                info = "stub_order_no=" + orderNo + "&total_amount=" + s(gear, "amount") + "&subject=" + s(gear, "currencyCount") + "书币";
            }
            order.addProperty("orderInfo", info);
            return o("rechargeVo", o("orderNo", orderNo, "orderInfo", info));
        });
        srv.route("GET order/getOrderStatus", r -> {
            JsonObject u = r.login();
            String orderNo = r.s("orderNo").isEmpty() ? r.s("orderId") : r.s("orderNo");
            for (JsonObject order : Store.list(a(u, "orders"))) {
                if (s(order, "orderNo").equals(orderNo)) {
                    if ("1".equals(s(order, "status"))) return o("orderNo", orderNo, "orderStatus", "1", "status", "1");
                    throw new StubServer.ApiError(400, "订单未支付");
                }
            }
            throw new StubServer.ApiError(400, "订单不存在");
        });
        srv.route("GET order/recharge/list", r -> {
            JsonObject u = r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : Store.list(a(u, "orders"))) if ("1".equals(s(order, "status"))) rows.add(order);
            rows.sort(Comparator.comparing((JsonObject x) -> s(x, "rechargeTime")).reversed());
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET order/consume/list", r -> {
            JsonObject u = r.login();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.list(a(u, "consumes"))) rows.add(Store.copy(c, "details"));
            rows.sort(Comparator.comparing((JsonObject x) -> s(x, "consumeTime")).reversed());
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET order/consume/details/list", r -> {
            JsonObject u = r.login();
            for (JsonObject c : Store.list(a(u, "consumes"))) {
                if (s(c, "orderId").equals(r.s("orderId"))) {
                    return o("list", Store.page(Store.list(a(c, "details")), r), "total", a(c, "details").size());
                }
            }
            throw new StubServer.ApiError(400, "订单不存在");
        });
        srv.route("POST feedback/addFeedbackInfo", r -> {
            JsonObject u = r.user();
            String text = r.s("feedbackContent").trim();
            if (text.isEmpty()) throw new StubServer.ApiError(400, "请填写反馈内容");
            if (text.length() > 500) throw new StubServer.ApiError(400, "反馈内容不能超过500字");
            a(st.seed, "feedback").add(o("cmUserId", i(u, "cmUserId"), "feedbackContent", text, "userMail", r.s("userMail"),
                    "createTime", Store.now()));
            return new JsonObject();
        });

        // ---- messages ----------------------------------------------------------------------
        srv.route("GET notice/getUnreadNum", r -> {
            JsonObject u = r.user();
            int n = 0;
            for (JsonObject c : Store.list(st.noticeChannels)) n += unread(st, u, i(c, "channelId"));
            return o("unreadNum", n, "num", n);
        });
        srv.route("GET channel/getNoticeChannelList", r -> {
            JsonObject u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Store.list(st.noticeChannels)) {
                JsonObject v = Store.copy(c);
                List<JsonObject> mine = notices(st, u, i(c, "channelId"));
                JsonObject latest = mine.isEmpty() ? null : mine.get(0);
                v.addProperty("unreadNum", unread(st, u, i(c, "channelId")));
                v.addProperty("latestMsgContent", latest == null ? "暂无消息" : summary(st, latest));
                v.addProperty("latestMsgTime", latest == null ? s(c, "createTime") : s(latest, "createTime"));
                rows.add(v);
            }
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET notice/listNotices", r -> {
            JsonObject u = r.user();
            int channelId = r.need("channelId");
            if (Store.find(st.noticeChannels, "channelId", channelId) == null) throw new StubServer.ApiError(400, "消息频道不存在");
            List<JsonObject> mine = notices(st, u, channelId);
            JsonArray read = a(u, "readNotices");
            for (JsonObject n : mine) if (!Store.contains(read, s(n, "noticeId"))) read.add(s(n, "noticeId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : mine) rows.add(noticeView(st, n));
            return o("list", Store.page(rows, r), "total", rows.size());
        });
        srv.route("GET notice/isJump", r -> {
            int id = r.need("commentId");
            boolean exists = false;
            for (JsonArray arr : new JsonArray[]{st.comments, st.paraComments}) {
                JsonObject c = Store.find(arr, "commentId", id);
                if (c != null && !c.has("deleted")) exists = true;
            }
            if ("1".equals(r.s("levelCode"))) {
                JsonObject p = Store.find(st.posts, "postId", id);
                exists = p != null && !p.has("deleted");
            } else if (!r.s("levelCode").isEmpty()) {
                JsonObject p = Store.find(st.replies, "replyId", id);
                exists = p != null && !p.has("deleted");
            }
            return exists ? o("isJump", "1", "msg", "") : o("isJump", "0", "msg", "该内容已被删除");
        });
    }

    static JsonObject loginAnswer(Store st, JsonObject u, boolean isNew) {
        String token = st.issueToken(u);
        JsonObject info = st.userView(u);
        info.addProperty("token", token);
        info.addProperty("isNew", isNew ? "1" : "0");
        return o("userInfo", info, "token", token, "isFirst", isNew ? "1" : "0");
    }

    static JsonObject thirdInfo(JsonObject u) {
        JsonObject t = o("oid", s(u, "oid"), "cmUserId", i(u, "cmUserId"));
        t.add("phone", s(u, "phone").isEmpty() ? JsonNull.INSTANCE : Store.str(Store.maskPhone(s(u, "phone"))));
        t.add("qq", s(u, "qq").isEmpty() ? JsonNull.INSTANCE : u.get("qq"));
        t.add("wechat", s(u, "wechat").isEmpty() ? JsonNull.INSTANCE : u.get("wechat"));
        return t;
    }

    /** The notices of a channel a user sees (own and broadcast ones), newest first. */
    static List<JsonObject> notices(Store st, JsonObject u, int channelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : Store.list(st.notices)) {
            if (i(n, "channelId") != channelId) continue;
            int to = i(n, "toUserId");
            if (to == 0 || to == i(u, "cmUserId")) out.add(n);
        }
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "createTime")).thenComparingInt(n -> i(n, "noticeId")).reversed());
        return out;
    }

    static int unread(Store st, JsonObject u, int channelId) {
        int n = 0;
        for (JsonObject x : notices(st, u, channelId)) if (!Store.contains(a(u, "readNotices"), s(x, "noticeId"))) n++;
        return n;
    }

    static String summary(Store st, JsonObject n) {
        if (!s(n, "noticeContent").isEmpty()) return s(n, "noticeContent");
        JsonObject from = st.user(i(n, "fromUserId"));
        String name = from == null ? "" : s(from, "nickName");
        if ("2".equals(s(n, "noticeType"))) return name + " 赞了你的评论";
        return name + "：" + s(n, "commentContent");
    }

    /** A notice as ListNoticesBean.ListBean. */
    static JsonObject noticeView(Store st, JsonObject n) {
        JsonObject v = Store.copy(n, "toUserId");
        if (i(n, "fromUserId") > 0) st.writer(v, i(n, "fromUserId"));
        for (String k : new String[]{"levelCode", "topCommentId", "connType", "highlightWord", "oid", "commentType",
                "nickName", "userImgUrl", "commentContent", "noticeName", "noticeContent", "statusTag", "isJump",
                "jumpParam", "jumpUrl", "resourceName", "authorName", "imgUrl", "connUrl", "bookName",
                "actionBeginTime", "actionEndTime"}) {
            if (!v.has(k)) v.addProperty(k, "");
        }
        for (String k : new String[]{"commentId", "cmUserId", "bookId"}) if (!v.has(k)) v.addProperty(k, 0);
        if (!v.has("showType")) v.addProperty("showType", "1");
        if (!v.has("lastCommentContent")) v.add("lastCommentContent", JsonNull.INSTANCE);
        return v;
    }
}
