// Stand-in for the app's backend: the greeting, moment, article, report and profile-dynamics endpoints.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 内容：一键打招呼、动态发布、文章、举报、个人动态。
 * 表：oneKeyItems（搭讪语，oneChatType 1 文本 / 2 语音 / 3 图片）、oneKeyGroups（搭讪组合）、
 * dynamics（动态，热门动态列表也读它）、articles、articleComments、reports；
 * 种子（content 下）：articleTypes、reportReasons，以及起头的 oneKeyItems、articles。每页 10 条，page 从 1 开始
 */
final class ContentApi {
    private static final int PAGE_SIZE = 10;

    private ContentApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;
        JsonObject seed = db.seed("content").getAsJsonObject();
        for (String table : new String[]{"oneKeyItems", "articles"}) {
            for (JsonElement row : seed.getAsJsonArray(table)) {
                db.table(table).add(row.getAsJsonObject());
            }
        }

        // ---------- 一键打招呼 ----------
        s.on(BaseNetWorkAllApi.ONE_KEY_LIST_INFO, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject item : db.table("oneKeyItems")) {
                if (item.get("userId").getAsInt() == call.userId && call.param("oneChatType").equals(str(item, "oneChatType"))) {
                    out.add(item);
                }
            }
            return out;
        });
        s.on(BaseNetWorkAllApi.ONE_KEY_ADD, call -> {
            if (call.param("content").isEmpty()) {
                return BackendServer.Reply.fail(1, "请填写内容");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId(db.table("oneKeyItems")));
            item.addProperty("userId", call.userId);
            item.addProperty("oneChatType", Integer.parseInt(call.param("oneChatType", "1")));
            item.addProperty("content", call.param("content"));
            item.addProperty("voiceSize", Integer.parseInt(call.param("voiceSize", "0")));
            item.addProperty("imageShoot", Integer.parseInt(call.param("imageShoot", "0")));
            item.addProperty("oneChatSendNum", 0);
            item.addProperty("oneChatReplyNum", 0);
            item.addProperty("oneChatstate", 1);
            item.addProperty("selected", false);
            db.table("oneKeyItems").add(item);
            return BackendServer.Reply.of(BackendServer.OK, "添加成功", null);
        });
        s.on(BaseNetWorkAllApi.ONE_KEY_DEL, call -> {
            JsonObject item = own(db.table("oneKeyItems"), call.param("id"), call.userId);
            if (item == null) {
                return BackendServer.Reply.fail(1, "搭讪语不存在");
            }
            db.table("oneKeyItems").remove(item);
            return BackendServer.Reply.of(BackendServer.OK, "删除成功", null);
        });
        // 选用一条搭讪语：同类里只选一条，再点取消；选中的几条组成（或更新）用户的第一个搭讪组合，一条不选时去掉它
        s.on(BaseNetWorkAllApi.ONE_KEY_GROUP_SET_NEW, call -> {
            JsonObject chosen = own(db.table("oneKeyItems"), call.param("chatId"), call.userId);
            if (chosen == null) {
                return BackendServer.Reply.fail(1, "搭讪语不存在");
            }
            boolean select = !chosen.get("selected").getAsBoolean();
            for (JsonObject item : db.table("oneKeyItems")) {
                if (item.get("userId").getAsInt() == call.userId && str(item, "oneChatType").equals(str(chosen, "oneChatType"))) {
                    item.addProperty("selected", false);
                }
            }
            chosen.addProperty("selected", select);
            List<String> ids = new ArrayList<>();
            for (JsonObject item : db.table("oneKeyItems")) {
                if (item.get("userId").getAsInt() == call.userId && item.get("selected").getAsBoolean()) {
                    ids.add(str(item, "id"));
                }
            }
            List<JsonObject> groups = db.table("oneKeyGroups");
            JsonObject group = firstCombo(db, call.userId);
            if (ids.isEmpty()) {
                groups.remove(group);
            } else if (group == null) {
                groups.add(combo(db, nextId(groups), String.join(",", ids), call.userId));
            } else {
                groups.set(groups.indexOf(group), combo(db, group.get("id").getAsInt(), String.join(",", ids), call.userId));
            }
            return null;
        });
        s.on(BaseNetWorkAllApi.ONE_KEY_GROUP_LIST_INFO, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject group : db.table("oneKeyGroups")) {
                if (group.get("userId").getAsInt() == call.userId) {
                    out.add(group);
                }
            }
            return out;
        });
        // 搭讪组合：ids 为每类至多一条搭讪语
        s.on(BaseNetWorkAllApi.ONE_KEY_GROUP_SET, call -> {
            JsonObject group = combo(db, nextId(db.table("oneKeyGroups")), call.param("ids"), call.userId);
            if (group == null) {
                return BackendServer.Reply.fail(1, "请选择搭讪组合");
            }
            db.table("oneKeyGroups").add(group);
            return BackendServer.Reply.of(BackendServer.OK, "保存成功", null);
        });
        s.on(BaseNetWorkAllApi.ONE_KEY_GROUP_DEL, call -> {
            JsonObject group = own(db.table("oneKeyGroups"), call.param("id"), call.userId);
            if (group == null) {
                return BackendServer.Reply.fail(1, "搭讪组合不存在");
            }
            db.table("oneKeyGroups").remove(group);
            return BackendServer.Reply.of(BackendServer.OK, "删除成功", null);
        });
        // 可一键打招呼的用户：异性
        s.on(BaseNetWorkAllApi.ONE_KEY_USER_LIST, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : greetable(db, call)) {
                JsonObject row = new JsonObject();
                row.add("id", u.get("id"));
                row.add("pic", u.get("pic"));
                out.add(row);
            }
            return out;
        });
        // 一键打招呼：把组合 id 的文本、语音、图片经 IM 发给每个可打招呼的用户
        s.on(BaseNetWorkAllApi.ONE_KEY_SEND_ALL, call -> {
            JsonObject group = own(db.table("oneKeyGroups"), call.param("id"), call.userId);
            if (group == null) {
                return BackendServer.Reply.fail(1, "请选择搭讪组合");
            }
            for (JsonObject u : greetable(db, call)) {
                send(group, call.user(), u);
            }
            for (String id : str(group, "ids").split(",")) {
                JsonObject item = own(db.table("oneKeyItems"), id, call.userId);
                if (item != null) {
                    item.addProperty("oneChatSendNum", item.get("oneChatSendNum").getAsInt() + 1);
                }
            }
            return BackendServer.Reply.of(BackendServer.OK, "发送成功", null);
        });

        // ---------- 动态 ----------
        // 发布前提醒：还没发过动态时提醒（data 1）
        s.on(BaseNetWorkAllApi.RELEASE_DYNAMIC_REMIND, call -> {
            for (JsonObject d : db.table("dynamics")) {
                if (d.get("userid").getAsInt() == call.userId) {
                    return 0;
                }
            }
            return 1;
        });
        BackendServer.Handler release = call -> {
            if (call.param("message").trim().isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入想发表的内容");
            }
            JsonObject me = call.user();
            JsonObject d = new JsonObject();
            d.addProperty("id", nextId(db.table("dynamics")));
            d.addProperty("userid", call.userId);
            d.add("nick", me.get("nick"));
            d.add("pic", me.get("pic"));
            d.addProperty("message", call.param("message"));
            d.addProperty("givenum", 0);
            d.addProperty("dzstate", 0);
            String image = call.param("image");
            d.addProperty("imageType", Integer.parseInt(call.param("imageType", image.isEmpty() ? "0" : "1")));
            JsonArray images = new JsonArray();
            for (String url : image.split(",")) {
                if (!url.isEmpty()) {
                    images.add(url);
                }
            }
            d.add("imageList", images);
            d.addProperty("seconds", Integer.parseInt(call.param("seconds", "0")));
            d.addProperty("isJoin", 0);
            d.addProperty("lon", call.param("lon"));
            d.addProperty("lat", call.param("lat"));
            d.addProperty("isMoney", 0);
            d.addProperty("city", call.param("city"));
            d.addProperty("createtime", now());
            d.addProperty("isTop", 1);
            d.add("likers", new JsonArray());
            // 新动态排在最前
            db.table("dynamics").add(0, d);
            return BackendServer.Reply.of(BackendServer.OK, "发布成功", null);
        };
        s.on(BaseNetWorkAllApi.APP_DYNAMIC_NEW, release);
        s.on(BaseNetWorkAllApi.APP_ADDDONGTAI_NEW, release);
        // 某人的动态：置顶（isTop 2）在前；dzstate 1 为我已点赞、2 为未点赞
        s.on(BaseNetWorkAllApi.APP_getTdongtai, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : db.table("dynamics")) {
                if (str(d, "userid").equals(call.param("userid"))) {
                    JsonObject row = d.deepCopy();
                    row.addProperty("dzstate", liked(d, call.userId) ? 1 : 2);
                    row.addProperty("isTop", d.has("isTop") ? d.get("isTop").getAsInt() : 1);
                    row.remove("likers");
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("isTop").getAsInt() - a.get("isTop").getAsInt());
            return page(rows, call);
        });
        // 点赞 type 1，取消 type 2
        s.on(BaseNetWorkAllApi.APP_updateDongtaiLike, call -> {
            JsonObject d = byId(db.table("dynamics"), call.param("dongtaiId"));
            if (d == null) {
                return BackendServer.Reply.fail(1, "动态不存在");
            }
            Object reply = like(d, call.userId, "1".equals(call.param("type")), "givenum");
            return reply != null ? reply : BackendServer.Reply.of(BackendServer.OK, "1".equals(call.param("type")) ? "点赞成功" : "已取消点赞", null);
        });
        s.on(BaseNetWorkAllApi.APP_delDongtai, call -> {
            JsonObject d = byId(db.table("dynamics"), call.param("id"));
            if (d == null || d.get("userid").getAsInt() != call.userId) {
                return BackendServer.Reply.fail(1, "只能删除自己的动态");
            }
            db.table("dynamics").remove(d);
            return BackendServer.Reply.of(BackendServer.OK, "删除成功", null);
        });
        // 置顶 isTop 1，取消置顶 isTop 2；列表里已置顶的为 2（可取消），其余为 1（可置顶）
        s.on(BaseNetWorkAllApi.APP_DYNAMIC_TOP, call -> {
            JsonObject d = byId(db.table("dynamics"), call.param("id"));
            if (d == null || d.get("userid").getAsInt() != call.userId) {
                return BackendServer.Reply.fail(1, "只能置顶自己的动态");
            }
            boolean top = "1".equals(call.param("isTop"));
            d.addProperty("isTop", top ? 2 : 1);
            return BackendServer.Reply.of(BackendServer.OK, top ? "置顶成功" : "已取消置顶", null);
        });
        // ---------- 文章 ----------
        s.on(BaseNetWorkAllApi.ARTICLE_TYPE_LIST, call -> seed.get("articleTypes").deepCopy());
        s.on(BaseNetWorkAllApi.ARTICLE_ADD, call -> {
            for (String key : new String[]{"articleType", "headline", "describe", "content", "image1"}) {
                if (call.param(key).trim().isEmpty()) {
                    return BackendServer.Reply.fail(1, "请填写完整的文章");
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(nextId(db.table("articles"))));
            for (String key : new String[]{"articleType", "headline", "describe", "content", "image1"}) {
                a.addProperty(key, call.param(key));
            }
            author(a, call.user());
            a.addProperty("laudCount", 0);
            a.addProperty("commentNum", 0);
            a.addProperty("browseCount", 0);
            a.addProperty("createTime", now());
            a.add("likers", new JsonArray());
            db.table("articles").add(0, a);
            return BackendServer.Reply.of(BackendServer.OK, "发布成功", null);
        });
        // 文章列表：otherId 为某人的文章；type 为 articleTypes 里的 id（0 为全部）
        s.on(BaseNetWorkAllApi.ARTICLE_LIST, call -> {
            String typeName = null;
            for (JsonElement t : seed.getAsJsonArray("articleTypes")) {
                if (str(t.getAsJsonObject(), "id").equals(call.param("type"))) {
                    typeName = str(t.getAsJsonObject(), "articleType");
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.table("articles")) {
                if ((call.param("otherId").isEmpty() || call.param("otherId").equals(str(a, "userId")))
                        && (typeName == null || typeName.equals(str(a, "articleType")))) {
                    rows.add(shown(a, call.userId));
                }
            }
            return page(rows, call);
        });
        s.on(BaseNetWorkAllApi.ARTICLE_DETAIL, call -> {
            JsonObject a = byId(db.table("articles"), call.param("articleId"));
            return a == null ? BackendServer.Reply.fail(1, "文章不存在") : shown(a, call.userId);
        });
        s.on(BaseNetWorkAllApi.ARTICLE_BROWSE, call -> {
            JsonObject a = byId(db.table("articles"), call.param("articleId"));
            if (a != null) {
                a.addProperty("browseCount", a.get("browseCount").getAsInt() + 1);
            }
            return null;
        });
        s.on(BaseNetWorkAllApi.ARTICLE_ADD_LIKE, call -> likeArticle(db, call, true));
        s.on(BaseNetWorkAllApi.ARTICLE_REMOVE_LIKE, call -> likeArticle(db, call, false));
        // 评论：新的在前
        s.on(BaseNetWorkAllApi.ARTICLE_COMMENT_LIST, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.table("articleComments")) {
                if (str(c, "articleId").equals(call.param("articleId"))) {
                    rows.add(shown(c, call.userId));
                }
            }
            return page(rows, call);
        });
        s.on(BaseNetWorkAllApi.ARTICLE_ADD_COMMENT, call -> {
            JsonObject a = byId(db.table("articles"), call.param("articleId"));
            if (a == null) {
                return BackendServer.Reply.fail(1, "文章不存在");
            }
            if (call.param("content").trim().isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入内容");
            }
            JsonObject me = call.user();
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(nextId(db.table("articleComments"))));
            c.addProperty("articleId", call.param("articleId"));
            c.addProperty("parentId", call.param("parentId", "0"));
            c.addProperty("superId", call.param("superId", "0"));
            c.addProperty("userId", String.valueOf(call.userId));
            c.add("nick", me.get("nick"));
            c.add("userheads", me.get("pic"));
            c.add("sex", me.get("sex"));
            c.addProperty("definition", str(me, "xingxiang"));
            c.addProperty("content", call.param("content"));
            JsonObject parent = byId(db.table("articleComments"), call.param("parentId"));
            c.addProperty("replyNick", parent == null ? "" : str(parent, "nick"));
            c.addProperty("createTime", now());
            c.add("likers", new JsonArray());
            db.table("articleComments").add(0, c);
            a.addProperty("commentNum", a.get("commentNum").getAsInt() + 1);
            return c.get("id").getAsString();
        });
        s.on(BaseNetWorkAllApi.ARTICLE_COMMENT_ADD_LIKE, call -> likeComment(db, call, true));
        s.on(BaseNetWorkAllApi.ARTICLE_COMMENT_REMOVE_LIKE, call -> likeComment(db, call, false));

        // ---------- 举报 ----------
        s.on(BaseNetWorkAllApi.APP_addFeedback_list, call -> seed.get("reportReasons").deepCopy());
        // 举报：feedbacktype 为原因的序号，leixing 1 动态 2 房间 3 用户 4 亲友圈，img 为逗号分隔的图片
        s.on(BaseNetWorkAllApi.APP_addFeedback, call -> {
            if (call.param("message").trim().isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入举报内容");
            }
            JsonArray reasons = seed.getAsJsonArray("reportReasons");
            int type = Integer.parseInt(call.param("feedbacktype", "0"));
            if (type < 0 || type >= reasons.size()) {
                return BackendServer.Reply.fail(1, "请选择举报类型");
            }
            JsonObject target = "1".equals(call.param("leixing"))
                    ? byId(new ArrayList<>(db.users.values()), str(byIdOrEmpty(db.table("dynamics"), call.param("bjbid")), "userid"))
                    : byId(new ArrayList<>(db.users.values()), call.param("bjbid"));
            JsonObject me = call.user();
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId(db.table("reports")));
            r.addProperty("feedbacktype", String.valueOf(type));
            r.addProperty("feedbacktypeText", reasons.get(type).getAsString());
            r.addProperty("message", call.param("message"));
            r.addProperty("img", call.param("img"));
            r.addProperty("phone", str(me, "loginname"));
            r.addProperty("contact", call.param("contact"));
            r.addProperty("state", 1);
            r.addProperty("stateText", "审核中");
            r.addProperty("canWithdraw", true);
            r.addProperty("clcontrent", "");
            r.addProperty("createtime", now());
            r.addProperty("bjbid", call.param("bjbid"));
            r.addProperty("bjbuserid", target == null ? "" : str(target, "id"));
            r.addProperty("bjbusercode", target == null ? "" : str(target, "usercode"));
            r.addProperty("bjbnick", target == null ? "" : str(target, "nick"));
            r.addProperty("nrbiaoti", "");
            r.addProperty("nick", str(me, "nick"));
            r.addProperty("userid", String.valueOf(call.userId));
            r.addProperty("leixing", Integer.parseInt(call.param("leixing", "3")));
            db.table("reports").add(0, r);
            return BackendServer.Reply.of(BackendServer.OK, "举报成功，我们会尽快处理", null);
        });
        s.on(BaseNetWorkAllApi.GET_MY_SUBMIT_COMPLAINT, call -> reports(db, call, "userid"));
        s.on(BaseNetWorkAllApi.GET_AGAINST_ME_LIST, call -> reports(db, call, "bjbuserid"));
        // 撤销：只能撤销自己提交且还在审核中的
        s.on(BaseNetWorkAllApi.REVKE_REPORT, call -> {
            JsonObject r = byId(db.table("reports"), call.param("id"));
            if (r == null || !str(r, "userid").equals(String.valueOf(call.userId)) || !r.get("canWithdraw").getAsBoolean()) {
                return BackendServer.Reply.fail(1, "该举报不能撤销");
            }
            r.addProperty("state", 4);
            r.addProperty("stateText", "已撤销");
            r.addProperty("canWithdraw", false);
            return null;
        });
    }

    /** 搭讪组合 {id, userId, ids, txt, voice, voiceSize, image, imageShoot}：ids 为每类至多一条搭讪语；有一条不是自己的时为 null */
    private static JsonObject combo(Store db, int id, String ids, int userId) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("userId", userId);
        group.addProperty("ids", ids);
        for (String itemId : ids.split(",")) {
            JsonObject item = own(db.table("oneKeyItems"), itemId, userId);
            if (item == null) {
                return null;
            }
            int type = item.get("oneChatType").getAsInt();
            if (type == 1) {
                group.add("txt", item.get("content"));
            } else if (type == 2) {
                group.add("voice", item.get("content"));
                group.add("voiceSize", item.get("voiceSize"));
            } else {
                group.add("image", item.get("content"));
                group.add("imageShoot", item.get("imageShoot"));
            }
        }
        return group;
    }

    /** 用户的第一个搭讪组合（打招呼用它），没有为 null */
    static JsonObject firstCombo(Store db, int userId) {
        for (JsonObject group : db.table("oneKeyGroups")) {
            if (group.get("userId").getAsInt() == userId) {
                return group;
            }
        }
        return null;
    }

    /** 经 IM 把组合的文本、语音、图片从 me 发给 to（用户行） */
    static void send(JsonObject group, JsonObject me, JsonObject to) {
        String from = str(me, "tengxuncode");
        String toCode = str(to, "tengxuncode");
        ImServer.importAccount(from, str(me, "nick"), str(me, "pic"));
        ImServer.importAccount(toCode, str(to, "nick"), str(to, "pic"));
        V2TIMMessageManager im = V2TIMManager.getMessageManager();
        if (group.has("txt")) {
            ImServer.sendC2C(from, toCode, im.createTextMessage(str(group, "txt")));
        }
        if (group.has("voice")) {
            ImServer.sendC2C(from, toCode, im.createSoundMessage(str(group, "voice"), group.get("voiceSize").getAsInt()));
        }
        if (group.has("image")) {
            ImServer.sendC2C(from, toCode, im.createImageMessage(str(group, "image")));
        }
    }

    private static List<JsonObject> greetable(Store db, BackendServer.Call call) {
        int sex = call.user().get("sex").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.users.values()) {
            if (u.get("sex").getAsInt() != sex && u.get("sex").getAsInt() != 0) {
                out.add(u);
            }
        }
        return out;
    }

    private static JsonArray reports(Store db, BackendServer.Call call, String userKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.table("reports")) {
            if (str(r, userKey).equals(String.valueOf(call.userId))) {
                rows.add(r);
            }
        }
        return page(rows, call);
    }

    private static Object likeArticle(Store db, BackendServer.Call call, boolean like) {
        JsonObject a = byId(db.table("articles"), call.param("articleId"));
        if (a == null) {
            return BackendServer.Reply.fail(1, "文章不存在");
        }
        return like(a, call.userId, like, "laudCount");
    }

    private static Object likeComment(Store db, BackendServer.Call call, boolean like) {
        JsonObject c = byId(db.table("articleComments"), call.param("commentId"));
        if (c == null) {
            return BackendServer.Reply.fail(1, "评论不存在");
        }
        Object reply = like(c, call.userId, like, null);
        // data 带回请求里的 position
        return reply != null ? reply : call.param("position");
    }

    /** 点赞 / 取消点赞：likers 记下点赞的人，countKey 为计数字段；不能重复点赞或取消。成功返回 null */
    private static Object like(JsonObject row, int userId, boolean like, String countKey) {
        if (!row.has("likers")) {
            row.add("likers", new JsonArray());
        }
        if (liked(row, userId) == like) {
            return BackendServer.Reply.fail(1, like ? "已经点过赞了" : "还没有点赞");
        }
        JsonArray likers = row.getAsJsonArray("likers");
        if (like) {
            likers.add(userId);
        } else {
            for (int i = 0; i < likers.size(); i++) {
                if (likers.get(i).getAsInt() == userId) {
                    likers.remove(i);
                }
            }
        }
        if (countKey != null) {
            row.addProperty(countKey, Math.max(0, row.get(countKey).getAsInt() + (like ? 1 : -1)));
        }
        return null;
    }

    private static boolean liked(JsonObject row, int userId) {
        return row.has("likers") && row.getAsJsonArray("likers").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** 给看的人的一份：action 1 为已点赞 */
    private static JsonObject shown(JsonObject row, int userId) {
        JsonObject out = row.deepCopy();
        out.addProperty("action", liked(row, userId) ? 1 : 0);
        out.remove("likers");
        return out;
    }

    /** 文章的作者字段 */
    private static void author(JsonObject article, JsonObject user) {
        article.addProperty("userId", str(user, "id"));
        article.add("nick", user.get("nick"));
        article.add("pic", user.get("pic"));
        article.add("sex", user.get("sex"));
        article.addProperty("definition", str(user, "xingxiang"));
    }

    static JsonObject own(List<JsonObject> rows, String id, int userId) {
        JsonObject row = byId(rows, id);
        return row != null && row.get("userId").getAsInt() == userId ? row : null;
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (str(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject byIdOrEmpty(List<JsonObject> rows, String id) {
        JsonObject row = byId(rows, id);
        return row == null ? new JsonObject() : row;
    }

    private static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static JsonArray page(List<JsonObject> rows, BackendServer.Call call) {
        int page = Math.max(1, Integer.parseInt(call.param("page", call.param("pageno", call.param("pageNo", "1")))));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
