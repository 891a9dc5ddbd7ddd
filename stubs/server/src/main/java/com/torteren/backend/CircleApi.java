// Stand-in for the app's backend: the circle endpoints.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 圈子：创建、详情、加入、动态、管理、守护、同城达人、签到
 * <p>
 * 表（种子 circleSeed 起头）：circles 圈子（CircleBean 的字段，与读者无关的部分）、circleMembers 成员
 * {groupId, userId, role 2 圈主 / 3 管理员 / 4 合伙人 / 1 成员, state 1 正常 / 2 拉黑, joinTime}、
 * circlePosts 帖子、circleLikes 点赞 {kind post|comment, targetId, userId}、circleComments 评论、
 * circleVisitors 访客、circleNoticeReads 公告已读、circleSignIns 签到、circleOrders 订单、cityTalents 同城达人、
 * circleCodes 解散验证码、circleApplications 圈主申请。
 * 回给某个用户的圈子、帖子带上他的 role / isJoin（1 未加入，2 已加入）、点赞状态等。
 * 付费进圈、解锁、守护、微信解锁一律未支付。
 */
final class CircleApi {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final String SIGN_IN_LABEL = "签到";
    private static final Random RANDOM = new Random();

    private CircleApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;
        JsonObject seed = db.seed.getAsJsonObject("circleSeed");
        fill(db, seed, "circles", seed.getAsJsonObject("template"));
        fill(db, seed, "circlePosts", seed.getAsJsonObject("postTemplate"));
        for (String name : new String[]{"circleMembers", "circleOrders", "cityTalents"}) {
            fill(db, seed, name, new JsonObject());
        }
        for (JsonObject c : db.table("circles")) {
            ownerProfile(db, c);
        }

        // ---------- 创建、资料、详情、列表 ----------
        s.on(BaseNetWorkAllApi.CIRCLE_CREATE, call -> {
            if (call.param("minGroupName").isEmpty() || call.param("groupHeads").isEmpty()) {
                return BackendServer.Reply.fail(1, "请设置圈子头像和名称");
            }
            JsonObject c = seed.getAsJsonObject("template").deepCopy();
            int id = nextId(db.table("circles"));
            c.addProperty("id", id);
            c.addProperty("shortId", String.valueOf(880000 + id));
            c.addProperty("userId", call.userId);
            c.addProperty("createTime", now());
            copyKnown(call, c);
            db.table("circles").add(c);
            join(db, id, call.userId, 2);
            ownerProfile(db, c);
            return view(db, c, call.userId);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_UPDATE_PROFILE, call -> {
            JsonObject c = circle(db, call.param("groupId", call.param("id")));
            BackendServer.Reply refused = refuse(db, c, call.userId, 2);
            if (refused != null) {
                return refused;
            }
            copyKnown(call, c);
            ownerProfile(db, c);
            return view(db, c, call.userId);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_DETAIL, call -> {
            JsonObject c = circle(db, call.param("id"));
            return c == null ? noCircle() : view(db, c, call.userId);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_BROWSER, call -> {
            JsonObject c = circle(db, call.param("id"));
            if (c != null && intOf(c, "userId") != call.userId) {
                JsonObject v = new JsonObject();
                v.addProperty("groupId", intOf(c, "id"));
                v.addProperty("userId", call.userId);
                v.addProperty("time", now());
                db.table("circleVisitors").add(0, v);
            }
            return null;
        });

        // type 2 我创建的，1 我加入的
        s.on(BaseNetWorkAllApi.CIRCLE_LIST, call -> {
            boolean created = "2".equals(call.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.table("circles")) {
                int role = role(db, c, call.userId);
                if (created ? role == 2 : role > 0 && role != 2) {
                    rows.add(view(db, c, call.userId));
                }
            }
            return page(rows, call);
        });

        // 有更新：我所在的、有别人新帖子的圈子
        s.on(BaseNetWorkAllApi.CIRCLE_UPDATE_LIST, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.table("circles")) {
                JsonObject m = member(db, intOf(c, "id"), call.userId);
                if (m == null) {
                    continue;
                }
                for (JsonObject p : db.table("circlePosts")) {
                    if (intOf(p, "groupId") == intOf(c, "id") && intOf(p, "userId") != call.userId
                            && str(p, "createTime").compareTo(str(m, "joinTime")) > 0) {
                        rows.add(view(db, c, call.userId));
                        break;
                    }
                }
            }
            return page(rows, call);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_MY_ALL, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.table("circles")) {
                if (role(db, c, call.userId) > 0) {
                    out.add(view(db, c, call.userId));
                }
            }
            return out;
        });

        // 我看过的圈子（每个圈子一条）
        s.on(BaseNetWorkAllApi.CIRCLE_MY_LOOK, call -> {
            List<JsonObject> rows = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            int me = parse(call.param("userId"), call.userId);
            for (JsonObject v : db.table("circleVisitors")) {
                JsonObject c = circle(db, str(v, "groupId"));
                if (intOf(v, "userId") == me && c != null && !seen.contains(intOf(c, "id"))) {
                    seen.add(intOf(c, "id"));
                    rows.add(visitor(db, v, c));
                }
            }
            return page(rows, call);
        });

        // 按圈号搜圈子，同时按用户号搜用户
        s.on(BaseNetWorkAllApi.CIRCLE_SEARCH_ALL, call -> {
            String q = call.param("content");
            JsonObject data = new JsonObject();
            for (JsonObject c : db.table("circles")) {
                if (q.equals(str(c, "shortId"))) {
                    data.add("group", view(db, c, call.userId));
                }
            }
            JsonArray users = new JsonArray();
            for (JsonObject u : db.users.values()) {
                if (q.equals(str(u, "usercode"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", u.get("id"));
                    users.add(item);
                }
            }
            data.add("user", users);
            return data;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_TAB, call -> seed.get("classes").deepCopy());

        // 发帖时可选的话题：圈子自己的 trendsLabel（逗号分隔），没有就用默认话题
        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_TAB, call -> {
            JsonObject c = circle(db, call.param("groupId"));
            String labels = c == null ? "" : str(c, "trendsLabel");
            JsonArray out = new JsonArray();
            int i = 1;
            for (String label : (labels.isEmpty() ? str(seed, "topics") : labels).split(",")) {
                if (!label.trim().isEmpty()) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("id", i++);
                    tab.addProperty("content", label.trim());
                    out.add(tab);
                }
            }
            return out;
        });

        // 申请成为圈主：进入审核中（isSettled 0）
        s.on(BaseNetWorkAllApi.CIRCLE_MASTER_AUTHENTICATION, call -> {
            JsonObject apply = new JsonObject();
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                apply.addProperty(e.getKey(), e.getValue());
            }
            apply.addProperty("userId", call.userId);
            db.table("circleApplications").add(apply);
            call.user().addProperty("isSettled", 0);
            return null;
        });

        // ---------- 退出、解散、公告、加入 ----------
        s.on(BaseNetWorkAllApi.CIRCLE_DISBAND_CODE, call -> {
            JsonObject code = new JsonObject();
            code.addProperty("userId", call.userId);
            code.addProperty("phone", call.param("phone"));
            code.addProperty("code", String.valueOf(1000 + RANDOM.nextInt(9000)));
            db.table("circleCodes").removeIf(r -> intOf(r, "userId") == call.userId);
            db.table("circleCodes").add(code);
            return null;
        });

        // 成员退出；圈主带验证码解散
        s.on(BaseNetWorkAllApi.CIRCLE_QUIT, call -> {
            JsonObject c = circle(db, call.param("id"));
            if (c == null) {
                return noCircle();
            }
            int id = intOf(c, "id");
            if (intOf(c, "userId") == call.userId) {
                JsonObject sent = null;
                for (JsonObject r : db.table("circleCodes")) {
                    if (intOf(r, "userId") == call.userId) {
                        sent = r;
                    }
                }
                if (sent == null || !str(sent, "code").equals(call.param("code"))) {
                    return BackendServer.Reply.fail(1, "验证码错误");
                }
                db.table("circleCodes").remove(sent);
                db.table("circles").remove(c);
                db.table("circleMembers").removeIf(m -> intOf(m, "groupId") == id);
                db.table("circlePosts").removeIf(p -> intOf(p, "groupId") == id);
                JsonObject owner = call.user();
                owner.addProperty("minGroupId", "");
                owner.addProperty("minGroupName", "");
                owner.addProperty("groupHeads", "");
                owner.addProperty("trendsNum", 0);
                return null;
            }
            JsonObject m = member(db, id, call.userId);
            if (m == null) {
                return BackendServer.Reply.fail(1, "您不在该圈子中");
            }
            db.table("circleMembers").remove(m);
            return null;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_NOTICE_UPDATE, call -> {
            JsonObject c = circle(db, call.param("id"));
            BackendServer.Reply refused = refuse(db, c, call.userId, 2);
            if (refused != null) {
                return refused;
            }
            c.addProperty("noticeTitle", call.param("noticeTitle"));
            c.addProperty("noticeContent", call.param("noticeContent"));
            db.table("circleNoticeReads").removeIf(r -> intOf(r, "groupId") == intOf(c, "id"));
            return null;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_NOTICE_READ, call -> {
            JsonObject read = new JsonObject();
            read.addProperty("groupId", parse(call.param("id"), 0));
            read.addProperty("userId", call.userId);
            db.table("circleNoticeReads").add(read);
            return null;
        });

        // 免费圈（isMoney 1）直接加入；付费圈要走付费加入
        s.on(BaseNetWorkAllApi.CIRCLE_JOIN_FREE, call -> {
            JsonObject c = circle(db, call.param("id"));
            if (c == null) {
                return noCircle();
            }
            if (intOf(c, "isMoney") != 1) {
                return BackendServer.Reply.unpaid();
            }
            if (member(db, intOf(c, "id"), call.userId) == null) {
                join(db, intOf(c, "id"), call.userId, 1);
            }
            return null;
        });

        // ---------- 成员 ----------
        s.on(BaseNetWorkAllApi.CIRCLE_MEMBER_LIST, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : db.table("circleMembers")) {
                JsonObject u = db.users.get(intOf(m, "userId"));
                if (intOf(m, "groupId") == parse(call.param("id"), 0) && u != null) {
                    JsonObject item = m.deepCopy();
                    item.add("nick", u.get("nick"));
                    item.add("pic", u.get("pic"));
                    out.add(item);
                }
            }
            return out;
        });

        // 拉黑 1 / 取消拉黑 2：成员的 state 变为 2 / 1
        s.on(BaseNetWorkAllApi.CIRCLE_MEMBER_STATE, call -> memberAction(db, call, 2, m ->
                m.addProperty("state", "1".equals(call.param("state")) ? 2 : 1)));
        s.on(BaseNetWorkAllApi.CIRCLE_MEMBER_ROLE, call -> memberAction(db, call, 4, m ->
                m.addProperty("role", parse(call.param("role"), 1))));
        s.on(BaseNetWorkAllApi.CIRCLE_MEMBER_DEL, call -> memberAction(db, call, 2, m ->
                db.table("circleMembers").remove(m)));

        // ---------- 帖子 ----------
        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, call -> {
            int groupId = parse(call.param("groupId"), 0);
            String label = call.param("trendsLabel");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.table("circlePosts")) {
                boolean signIn = SIGN_IN_LABEL.equals(str(p, "trendsLabel"));
                boolean shown = SIGN_IN_LABEL.equals(label) ? signIn
                        : "精华".equals(label) ? intOf(p, "isEssence") == 2
                        : label.isEmpty() || "全部".equals(label) ? !signIn : label.equals(str(p, "trendsLabel"));
                if (intOf(p, "groupId") == groupId && shown) {
                    rows.add(p);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject p) -> -intOf(p, "isTop"))
                    .thenComparing((JsonObject p) -> str(p, "createTime"), Comparator.reverseOrder())
                    .thenComparingInt(p -> -intOf(p, "id")));
            JsonArray out = new JsonArray();
            for (JsonElement p : page(rows, call)) {
                out.add(postView(db, p.getAsJsonObject(), call.userId));
            }
            return out;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DETAIL, call -> {
            JsonObject p = post(db, call.param("trendsId", call.param("id")));
            return p == null ? BackendServer.Reply.fail(1, "帖子不存在") : postView(db, p, call.userId);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, call -> {
            JsonObject c = circle(db, call.param("groupId"));
            if (c == null) {
                return noCircle();
            }
            if (role(db, c, call.userId) == 0) {
                return BackendServer.Reply.fail(1, "请先加入圈子");
            }
            JsonObject p = seed.getAsJsonObject("postTemplate").deepCopy();
            copyKnown(call, p);
            p.addProperty("id", nextId(db.table("circlePosts")));
            p.addProperty("groupId", intOf(c, "id"));
            p.addProperty("userId", call.userId);
            p.addProperty("createTime", now());
            db.table("circlePosts").add(p);
            ownerProfile(db, c);
            return null;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DEL, call -> postAction(db, call, true, p -> {
            db.table("circlePosts").remove(p);
            ownerProfile(db, circle(db, str(p, "groupId")));
        }));
        // 置顶 / 加精：2 是，1 否
        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_TOP, call -> postAction(db, call, false, p ->
                p.addProperty("isTop", parse(call.param("isTop"), 1))));
        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_ESSENCE, call -> postAction(db, call, false, p ->
                p.addProperty("isEssence", parse(call.param("isEssence"), 1))));

        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE, call -> like(db, "post", call, true));
        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE_CANCEL, call -> like(db, "post", call, false));
        s.on(BaseNetWorkAllApi.CIRCLE_COMMENT_LIKE, call -> like(db, "comment", call, true));
        s.on(BaseNetWorkAllApi.CIRCLE_COMMENT_LIKE_CANCEL, call -> like(db, "comment", call, false));

        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_BROWSE, call -> {
            JsonObject p = post(db, call.param("id"));
            if (p != null) {
                p.addProperty("browseCount", intOf(p, "browseCount") + 1);
            }
            return null;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_COMMENT, call -> {
            JsonObject p = post(db, call.param("id"));
            if (p == null) {
                return BackendServer.Reply.fail(1, "帖子不存在");
            }
            if (call.param("content").isEmpty() && call.param("image").isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId(db.table("circleComments")));
            comment.addProperty("dynamicId", intOf(p, "id"));
            comment.addProperty("userId", call.userId);
            comment.addProperty("content", call.param("content"));
            comment.addProperty("image", call.param("image"));
            comment.addProperty("replyUserId", parse(call.param("replyUserId"), 0));
            comment.addProperty("createTime", now());
            db.table("circleComments").add(comment);
            return null;
        });

        // 评论：新的在前，每页 10 条
        s.on(BaseNetWorkAllApi.CIRCLE_DYNAMIC_COMMENT_LIST, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : db.table("circleComments")) {
                if (intOf(comment, "dynamicId") == parse(call.param("id"), 0)) {
                    JsonObject item = comment.deepCopy();
                    JsonObject u = db.users.get(intOf(comment, "userId"));
                    JsonObject to = db.users.get(intOf(comment, "replyUserId"));
                    item.addProperty("nick", u == null ? "" : str(u, "nick"));
                    item.addProperty("pic", u == null ? "" : str(u, "pic"));
                    item.addProperty("replyNick", to == null ? "" : str(to, "nick"));
                    item.addProperty("action", liked(db, "comment", intOf(comment, "id"), call.userId) ? 1 : 0);
                    rows.add(0, item);
                }
            }
            return page(rows, call);
        });

        // ---------- 守护、订单、访客、统计 ----------
        // 守护榜：没有人能买守护（付费一律未支付），榜单为空
        s.on(BaseNetWorkAllApi.CIRCLE_GUARD_RANKING, call -> new JsonArray());

        s.on(BaseNetWorkAllApi.CIRCLE_GUARD_MODIFY, call -> {
            JsonObject c = circle(db, call.param("id"));
            BackendServer.Reply refused = refuse(db, c, call.userId, 2);
            if (refused != null) {
                return refused;
            }
            c.addProperty("guardState", parse(call.param("guardState"), 0));
            c.addProperty("vipMonth", call.param("vipMonth"));
            c.addProperty("vipYear", call.param("vipYear"));
            c.addProperty("vipEternity", call.param("vipEternity"));
            return null;
        });

        // 圈主微信：圈主自己看得到，别人没解锁（解锁一律未支付）
        s.on(BaseNetWorkAllApi.CIRCLE_WX_STATUS, call -> {
            JsonObject c = circle(db, call.param("id"));
            JsonObject data = new JsonObject();
            data.addProperty("isBuyWechat", c != null && intOf(c, "userId") == call.userId ? 1 : 0);
            return data;
        });

        // 设置自己微信的解锁价格（圈子里的“查看微信需要 X 元”读它）
        s.on(BaseNetWorkAllApi.APP_UNLOCK_WCHAT, call -> {
            call.user().addProperty("wechatNumMoney", call.param("money"));
            return null;
        });

        s.on(BaseNetWorkAllApi.CIRCLE_ORDER, call -> {
            JsonObject c = circle(db, call.param("id"));
            if (c == null) {
                return noCircle();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.table("circleOrders")) {
                if (intOf(o, "groupId") == intOf(c, "id")) {
                    rows.add(0, o);
                }
            }
            return page(rows, call);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_VISITOR, call -> {
            JsonObject c = circle(db, call.param("id"));
            if (c == null) {
                return noCircle();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : db.table("circleVisitors")) {
                if (intOf(v, "groupId") == intOf(c, "id")) {
                    rows.add(visitor(db, v, c));
                }
            }
            return page(rows, call);
        });

        // 收入统计：按订单类型汇总（1 付费进圈，2 付费帖子）
        s.on(BaseNetWorkAllApi.CIRCLE_STATISTICS, call -> {
            double all = 0;
            double trends = 0;
            List<Integer> payers = new ArrayList<>();
            for (JsonObject o : db.table("circleOrders")) {
                if (intOf(o, "groupId") == parse(call.param("groupId"), 0)) {
                    all += o.get("money").getAsDouble();
                    trends += intOf(o, "type") == 2 ? o.get("money").getAsDouble() : 0;
                    if (!payers.contains(intOf(o, "userId"))) {
                        payers.add(intOf(o, "userId"));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("allPayUser", String.valueOf(payers.size()));
            data.addProperty("allMoney", money(all));
            data.addProperty("allTrendsMoney", money(trends));
            for (String key : new String[]{"allGuardMoney", "allWechatMoney", "allVipMoney", "allDiaMoney",
                    "allJoinOtherMoney", "yesterdayMoney", "sevenDayMoney"}) {
                data.addProperty(key, "0");
            }
            return data;
        });

        // ---------- 签到任务、在线用户 ----------
        // 改签到任务：圈主放进奖池的钻石从他余额里扣（记进钻石明细），余额不够就是未支付；放 0 奖池不变
        s.on(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL, call -> {
            JsonObject c = circle(db, call.param("groupId"));
            BackendServer.Reply refused = refuse(db, c, call.userId, 2);
            if (refused != null) {
                return refused;
            }
            int pool = parse(call.param("surplusDia"), 0);
            if (pool > intOf(call.user(), "diamonds")) {
                return BackendServer.Reply.fail(BackendServer.UNPAID, "钻石余额不足");
            }
            for (String key : new String[]{"taskType", "manDia", "woManDia"}) {
                c.addProperty(key, parse(call.param(key), 0));
            }
            MineApi.book(db, call.user(), "zuanshi", -pool, "圈子签到奖池");
            c.addProperty("surplusDia", intOf(c, "surplusDia") + pool);
            return null;
        });

        // isSign：1 今天还没签，2 已签（updateTime 为签到时间）
        s.on(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO, call -> {
            JsonObject c = circle(db, call.param("groupId"));
            if (c == null) {
                return noCircle();
            }
            JsonObject today = signIn(db, intOf(c, "id"), call.userId);
            JsonObject data = new JsonObject();
            data.add("groupId", c.get("id"));
            data.addProperty("isSign", today == null ? 1 : 2);
            data.addProperty("updateTime", today == null ? "" : str(today, "time"));
            for (String key : new String[]{"taskType", "surplusDia", "manDia", "woManDia"}) {
                data.addProperty(key, intOf(c, key));
            }
            int signs = 0;
            int received = 0;
            for (JsonObject r : db.table("circleSignIns")) {
                if (intOf(r, "groupId") == intOf(c, "id") && str(r, "time").startsWith(today())) {
                    signs++;
                    received += intOf(r, "diamond");
                }
            }
            int visits = 0;
            for (JsonObject v : db.table("circleVisitors")) {
                visits += intOf(v, "groupId") == intOf(c, "id") && str(v, "time").startsWith(today()) ? 1 : 0;
            }
            data.addProperty("visitNum", visits);
            data.addProperty("signinNum", signs);
            data.addProperty("onlineNum", online(db, intOf(c, "id")).size());
            data.addProperty("receiveDia", received);
            return data;
        });

        // 签到：发一条签到帖，从奖池领奖励（按性别），data 为奖励的钻石数
        s.on(BaseNetWorkAllApi.CIRCLE_SIGN_IN, call -> {
            JsonObject c = circle(db, call.param("groupId"));
            if (c == null) {
                return noCircle();
            }
            if (role(db, c, call.userId) == 0) {
                return BackendServer.Reply.fail(1, "请先加入圈子");
            }
            if (signIn(db, intOf(c, "id"), call.userId) != null) {
                return BackendServer.Reply.fail(1, "今天已经签到过了");
            }
            int reward = Math.min(intOf(c, "surplusDia"), intOf(c, intOf(call.user(), "sex") == 2 ? "woManDia" : "manDia"));
            c.addProperty("surplusDia", intOf(c, "surplusDia") - reward);
            MineApi.book(db, call.user(), "zuanshi", reward, "圈子签到奖励");
            JsonObject record = new JsonObject();
            record.addProperty("groupId", intOf(c, "id"));
            record.addProperty("userId", call.userId);
            record.addProperty("time", now());
            record.addProperty("diamond", reward);
            db.table("circleSignIns").add(record);
            JsonObject p = seed.getAsJsonObject("postTemplate").deepCopy();
            copyKnown(call, p);
            int type = parse(call.param("taskType"), 1);
            p.addProperty(type == 3 ? "voice" : type == 2 ? "video" : "image", call.param("sourceAddr"));
            p.addProperty(type == 2 ? "videoTime" : "voiceTime", parse(call.param("sourceTime"), 0));
            p.addProperty("id", nextId(db.table("circlePosts")));
            p.addProperty("groupId", intOf(c, "id"));
            p.addProperty("userId", call.userId);
            p.addProperty("trendsLabel", SIGN_IN_LABEL);
            p.addProperty("createTime", now());
            db.table("circlePosts").add(p);
            return String.valueOf(reward);
        });

        s.on(BaseNetWorkAllApi.CIRCLE_ONLINE_USER, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : online(db, parse(call.param("groupId"), 0))) {
                JsonObject item = new JsonObject();
                item.add("id", u.get("id"));
                item.add("pic", u.get("pic"));
                out.add(item);
            }
            return out;
        });

        // ---------- 同城达人、聊天达人 ----------
        s.on(BaseNetWorkAllApi.CITY_TALENT_RELEASE, call -> {
            JsonObject t = new JsonObject();
            copyTalent(call, t);
            t.addProperty("id", nextId(db.table("cityTalents")));
            t.addProperty("userId", String.valueOf(call.userId));
            db.table("cityTalents").add(t);
            call.user().addProperty("isSendCityGuideByGroup", 1);
            call.user().addProperty("cityGuideIdByGroup", str(t, "id"));
            return null;
        });

        // 改达人资料：请求里的 cityGuideId 是要改的那条
        s.on(BaseNetWorkAllApi.CITY_TALENT_UPDATE, call -> {
            JsonObject t = talent(db, call.param("cityGuideId"));
            if (t == null || intOf(t, "userId") != call.userId) {
                return BackendServer.Reply.fail(1, "达人信息不存在");
            }
            copyTalent(call, t);
            return null;
        });

        s.on(BaseNetWorkAllApi.CITY_TALENT_DEL, call -> {
            JsonObject t = talent(db, call.param("id"));
            if (t == null || intOf(t, "userId") != call.userId) {
                return BackendServer.Reply.fail(1, "达人信息不存在");
            }
            db.table("cityTalents").remove(t);
            call.user().addProperty("isSendCityGuideByGroup", 0);
            call.user().addProperty("cityGuideIdByGroup", "");
            return BackendServer.Reply.of(BackendServer.OK, "删除成功", null);
        });

        s.on(BaseNetWorkAllApi.CITY_TALENT_LIST, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : db.table("cityTalents")) {
                if (str(t, "groupId").equals(call.param("groupId"))) {
                    rows.add(0, talentView(db, t));
                }
            }
            return page(rows, call);
        });

        s.on(BaseNetWorkAllApi.CITY_TALENT_DETAIL, call -> {
            JsonObject t = talent(db, call.param("id"));
            return t == null ? BackendServer.Reply.fail(1, "达人信息不存在") : talentView(db, t);
        });

        // 聊天达人：圈子里的其他成员
        s.on(BaseNetWorkAllApi.CHAT_TALENT_LIST, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.table("circleMembers")) {
                JsonObject u = db.users.get(intOf(m, "userId"));
                if (intOf(m, "groupId") == parse(call.param("groupId"), 0) && u != null && intOf(m, "userId") != call.userId) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "tengxuncode", "nick", "pic", "sex", "mysign", "onlinestatus", "isReal", "xingxiang"}) {
                        item.add(key, u.get(key));
                    }
                    item.addProperty("age", age(u));
                    item.addProperty("videoPrice", u.has("videoPrice") ? str(u, "videoPrice") : "0");
                    rows.add(item);
                }
            }
            return page(rows, call);
        });

        // 达人微信：本人看得到，别人没解锁（1002）
        s.on(BaseNetWorkAllApi.TALENT_WCHAT_STATUS, call -> {
            if (parse(call.param("otherId"), 0) != call.userId) {
                return BackendServer.Reply.unpaid();
            }
            JsonObject data = new JsonObject();
            data.addProperty("wechatNum", str(call.user(), "wechatNum"));
            return data;
        });

        // 付费进圈、解锁帖子、解锁圈主微信、解锁达人、买守护：一律未支付
        for (String path : new String[]{BaseNetWorkAllApi.CIRCLE_JOIN_PAY, BaseNetWorkAllApi.CIRCLE_DYNAMIC_PAY,
                BaseNetWorkAllApi.CIRCLE_WX_PAY, BaseNetWorkAllApi.CIRCLE_GUARD_PAY,
                BaseNetWorkAllApi.TALENT_LIST_UNLOCK_PAY, BaseNetWorkAllApi.TALENT_WCHAT_PAY}) {
            s.on(path, call -> BackendServer.Reply.unpaid());
        }
    }

    private interface RowAction {
        void apply(JsonObject row);
    }

    /** 种子 circleSeed 里的表，每行是模板加上行里给的字段 */
    private static void fill(Store db, JsonObject seed, String name, JsonObject template) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject row = template.deepCopy();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                row.add(f.getKey(), f.getValue().deepCopy());
            }
            db.table(name).add(row);
        }
    }

    /** 圈主资料上的圈子卡片（我的页“进入圈子”读这些） */
    private static void ownerProfile(Store db, JsonObject c) {
        JsonObject owner = c == null ? null : db.users.get(intOf(c, "userId"));
        if (owner != null) {
            owner.addProperty("minGroupId", str(c, "id"));
            owner.addProperty("minGroupName", str(c, "minGroupName"));
            owner.addProperty("groupHeads", str(c, "groupHeads"));
            owner.addProperty("trendsNum", posts(db, intOf(c, "id")));
            owner.addProperty("isSettled", 1);
        }
    }

    /** 某个用户看到的圈子：加上他的角色、是否已加入、人数、帖子数、创建天数 */
    private static JsonObject view(Store db, JsonObject c, int userId) {
        JsonObject out = c.deepCopy();
        int id = intOf(c, "id");
        JsonObject m = member(db, id, userId);
        out.addProperty("role", m == null ? 0 : intOf(m, "role"));
        out.addProperty("isJoin", m == null ? 1 : 2);
        out.addProperty("joinTime", m == null ? "" : str(m, "joinTime"));
        out.addProperty("isBuyGuard", 0);
        out.addProperty("intimacy", 0);
        int members = 0;
        for (JsonObject r : db.table("circleMembers")) {
            members += intOf(r, "groupId") == id ? 1 : 0;
        }
        out.addProperty("userNum", members);
        out.addProperty("trendsNum", posts(db, id));
        JsonObject owner = db.users.get(intOf(c, "userId"));
        out.addProperty("userNick", owner == null ? "" : str(owner, "nick"));
        out.addProperty("wechatNum", owner != null && str(c, "wechatNum").isEmpty() ? str(owner, "wechatNum") : str(c, "wechatNum"));
        if (owner != null && owner.has("wechatNumMoney")) {
            out.add("wechatNumMoney", owner.get("wechatNumMoney"));
        }
        long created = time(str(c, "createTime"));
        out.addProperty("createDay", (System.currentTimeMillis() - created) / 86_400_000L + 1);
        // 升级倒计时：创建后 30 天内达标
        out.addProperty("destroyTime", Math.max(0, (created + 30 * 86_400_000L - System.currentTimeMillis()) / 1000));
        boolean read = false;
        for (JsonObject r : db.table("circleNoticeReads")) {
            read |= intOf(r, "groupId") == id && intOf(r, "userId") == userId;
        }
        boolean hasNotice = !str(c, "noticeTitle").isEmpty() || !str(c, "noticeContent").isEmpty();
        out.addProperty("isUpNotice", hasNotice && !read ? 1 : 0);
        return out;
    }

    /** 某个用户看到的帖子：作者资料、他的点赞、他在圈子里的角色 */
    private static JsonObject postView(Store db, JsonObject p, int userId) {
        JsonObject out = p.deepCopy();
        JsonObject u = db.users.get(intOf(p, "userId"));
        out.addProperty("nick", u == null ? "" : str(u, "nick"));
        out.addProperty("headImage", u == null ? "" : str(u, "pic"));
        out.addProperty("tengxuncode", u == null ? "" : str(u, "tengxuncode"));
        out.addProperty("sex", u == null ? 0 : intOf(u, "sex"));
        JsonObject m = member(db, intOf(p, "groupId"), userId);
        out.addProperty("role", m == null ? 0 : intOf(m, "role"));
        out.addProperty("isJoin", m == null ? 1 : 2);
        if (intOf(p, "trendstype") == 2) {
            // 链到店铺（圈子的群，lon 为群号）的帖子：isJoin 按看帖人在不在那个群
            boolean inGroup = false;
            for (JsonObject gm : db.table("groupMembers")) {
                inGroup |= str(gm, "groupId").equals(str(p, "lon")) && intOf(gm, "userId") == userId;
            }
            out.addProperty("isJoin", inGroup ? 2 : 1);
        }
        out.addProperty("action", liked(db, "post", intOf(p, "id"), userId) ? 1 : 0);
        int likes = 0;
        for (JsonObject l : db.table("circleLikes")) {
            likes += "post".equals(str(l, "kind")) && intOf(l, "targetId") == intOf(p, "id") ? 1 : 0;
        }
        out.addProperty("laudCount", likes);
        out.addProperty("isBuy", 0);
        return out;
    }

    private static JsonObject visitor(Store db, JsonObject v, JsonObject c) {
        JsonObject u = db.users.get(intOf(v, "userId"));
        JsonObject item = new JsonObject();
        item.add("gustid", v.get("userId"));
        item.addProperty("gustname", u == null ? "" : str(u, "nick"));
        item.addProperty("gustpic", u == null ? "" : str(u, "pic"));
        item.add("groupId", c.get("id"));
        item.add("minGroupName", c.get("minGroupName"));
        item.add("groupHeads", c.get("groupHeads"));
        return item;
    }

    private static JsonObject talentView(Store db, JsonObject t) {
        JsonObject out = t.deepCopy();
        JsonObject u = db.users.get(intOf(t, "userId"));
        if (u != null) {
            out.addProperty("nick", str(u, "nick"));
            out.addProperty("headImage", str(u, "pic"));
            out.addProperty("usercode", str(u, "usercode"));
            out.addProperty("tengxuncode", str(u, "tengxuncode"));
            out.addProperty("sex", intOf(u, "sex"));
            out.addProperty("age", age(u));
        }
        return out;
    }

    /** 成员管理：操作者在圈子里的角色至少为 minRole（圈主 2 总可以），对象不能是圈主 */
    private static Object memberAction(Store db, BackendServer.Call call, int minRole, RowAction action) {
        JsonObject c = circle(db, call.param("id"));
        if (c == null) {
            return noCircle();
        }
        int role = role(db, c, call.userId);
        JsonObject m = member(db, intOf(c, "id"), parse(call.param("memberId"), 0));
        if (role != 2 && role < minRole || m == null || intOf(m, "role") == 2) {
            return BackendServer.Reply.fail(1, "没有权限");
        }
        action.apply(m);
        return null;
    }

    /** 帖子管理：圈主、管理员、合伙人可以；删除时作者本人也可以 */
    private static Object postAction(Store db, BackendServer.Call call, boolean authorToo, RowAction action) {
        JsonObject p = post(db, call.param("id"));
        if (p == null) {
            return BackendServer.Reply.fail(1, "帖子不存在");
        }
        JsonObject c = circle(db, str(p, "groupId"));
        boolean author = authorToo && intOf(p, "userId") == call.userId;
        if (!author && (c == null || role(db, c, call.userId) < 2)) {
            return BackendServer.Reply.fail(1, "没有权限");
        }
        action.apply(p);
        return null;
    }

    /** 点赞 / 取消；data 为新的点赞状态 */
    private static Object like(Store db, String kind, BackendServer.Call call, boolean on) {
        int target = parse(call.param("id"), 0);
        db.table("circleLikes").removeIf(l -> kind.equals(str(l, "kind")) && intOf(l, "targetId") == target
                && intOf(l, "userId") == call.userId);
        if (on) {
            JsonObject like = new JsonObject();
            like.addProperty("kind", kind);
            like.addProperty("targetId", target);
            like.addProperty("userId", call.userId);
            db.table("circleLikes").add(like);
        }
        return on ? "1" : "0";
    }

    private static boolean liked(Store db, String kind, int target, int userId) {
        for (JsonObject l : db.table("circleLikes")) {
            if (kind.equals(str(l, "kind")) && intOf(l, "targetId") == target && intOf(l, "userId") == userId) {
                return true;
            }
        }
        return false;
    }

    /** 把请求里圈子 / 帖子已有的字段（id、userId 除外）写进去，按原来的类型 */
    private static void copyKnown(BackendServer.Call call, JsonObject row) {
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            String key = e.getKey();
            JsonElement old = row.get(key);
            if (old == null || !old.isJsonPrimitive() || "id".equals(key) || "userId".equals(key)) {
                continue;
            }
            JsonPrimitive p = old.getAsJsonPrimitive();
            row.add(key, p.isNumber() ? new JsonPrimitive(parse(e.getValue(), p.getAsInt())) : new JsonPrimitive(e.getValue()));
        }
    }

    /** 达人资料：请求里带了的字段 */
    private static void copyTalent(BackendServer.Call call, JsonObject t) {
        for (String key : new String[]{"groupId", "city", "guideType", "idleTime", "vehicle", "hobby", "guidePrice",
                "content", "image", "videoCover", "releaseType", "multimediaType"}) {
            if (call.params.containsKey(key)) {
                t.addProperty(key, call.params.get(key));
            }
        }
    }

    private static List<JsonObject> online(Store db, int groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.table("circleMembers")) {
            JsonObject u = db.users.get(intOf(m, "userId"));
            if (intOf(m, "groupId") == groupId && u != null && intOf(u, "onlinestatus") == 1) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonObject signIn(Store db, int groupId, int userId) {
        for (JsonObject r : db.table("circleSignIns")) {
            if (intOf(r, "groupId") == groupId && intOf(r, "userId") == userId && str(r, "time").startsWith(today())) {
                return r;
            }
        }
        return null;
    }

    private static int posts(Store db, int groupId) {
        int n = 0;
        for (JsonObject p : db.table("circlePosts")) {
            n += intOf(p, "groupId") == groupId && !SIGN_IN_LABEL.equals(str(p, "trendsLabel")) ? 1 : 0;
        }
        return n;
    }

    private static void join(Store db, int groupId, int userId, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("groupId", groupId);
        m.addProperty("userId", userId);
        m.addProperty("role", role);
        m.addProperty("state", 1);
        m.addProperty("joinTime", now());
        db.table("circleMembers").add(m);
    }

    /** 圈子不存在、或登录用户在圈子里的角色低于 minRole 时的回复；可以改时为 null */
    private static BackendServer.Reply refuse(Store db, JsonObject c, int userId, int minRole) {
        if (c == null) {
            return noCircle();
        }
        return role(db, c, userId) < minRole ? BackendServer.Reply.fail(1, "没有权限") : null;
    }

    /** 登录用户在圈子里的角色，不在圈子里为 0 */
    private static int role(Store db, JsonObject c, int userId) {
        JsonObject m = member(db, intOf(c, "id"), userId);
        return m == null ? 0 : intOf(m, "role");
    }

    private static JsonObject member(Store db, int groupId, int userId) {
        for (JsonObject m : db.table("circleMembers")) {
            if (intOf(m, "groupId") == groupId && intOf(m, "userId") == userId) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject circle(Store db, String id) {
        return byId(db.table("circles"), id);
    }

    private static JsonObject post(Store db, String id) {
        return byId(db.table("circlePosts"), id);
    }

    private static JsonObject talent(Store db, String id) {
        return byId(db.table("cityTalents"), id);
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject r : rows) {
            if (str(r, "id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static BackendServer.Reply noCircle() {
        return BackendServer.Reply.fail(1, "圈子不存在");
    }

    private static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject r : rows) {
            max = Math.max(max, intOf(r, "id"));
        }
        return max + 1;
    }

    /** 分页：page 从 1 开始，pageSize 默认 10 */
    private static JsonArray page(List<JsonObject> rows, BackendServer.Call call) {
        int page = Math.max(1, parse(call.param("page"), 1));
        int size = Math.max(1, parse(call.param("pageSize"), 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static int age(JsonObject u) {
        String birthday = str(u, "birthday");
        return birthday.length() < 4 ? 0 : Integer.parseInt(now().substring(0, 4)) - parse(birthday.substring(0, 4), 0);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : parse(e.getAsString(), 0);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static synchronized String now() {
        return TIME.format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static synchronized long time(String s) {
        try {
            return TIME.parse(s).getTime();
        } catch (java.text.ParseException | RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}
