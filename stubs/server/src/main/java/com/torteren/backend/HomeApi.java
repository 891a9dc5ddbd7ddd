// Stand-in for the app's backend: the home and discovery pages' endpoints.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 首页与发现：首页用户列表的打招呼和视频次数、在线用户的通话前检查、视频墙、短视频、附近的人和动态、
 * 达人动态、排行、关注列表、别人资料。表：greetings（打过招呼）、videoCalls（今天从列表拨的视频）、
 * follows（关注 {userid, touserid}，MineApi 的关注接口写它）、shortVideos、tvWall、dynamics（种子起头）
 */
final class HomeApi {
    /** 每天可以从首页视频列表拨打的次数 */
    static final int DAILY_VIDEO_CALLS = 3;
    private static final String HELLO = "你好呀，很高兴认识你";

    private HomeApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;

        // 首页推荐（异性用户）
        s.on(BaseNetWorkAllApi.RECOMMEND_LIST, call -> TabsApi.page(homeRows(call, otherSex(call)), call));

        // 打招呼：用一键搭讪的组合（groupId），经 IM 发给对方
        s.on(BaseNetWorkAllApi.SEND_SINGLE_HI, call -> {
            JsonObject group = ContentApi.own(db.table("oneKeyGroups"), call.param("groupId"), call.userId);
            if (group == null) {
                return BackendServer.Reply.fail(1, "请选择搭讪组合");
            }
            return hi(call, call.param("userId"), group);
        });
        // 心动（附近的人、推荐卡片）：同样是一条招呼（招呼语）；svgaaddress 为心动特效，没有
        s.on(BaseNetWorkAllApi.APP_beckoningGift, call -> {
            Object reply = hi(call, call.param("userid"), null);
            if (reply instanceof BackendServer.Reply) {
                return reply;
            }
            JsonObject data = new JsonObject();
            data.addProperty("svgaaddress", "");
            return data;
        });

        // 余额够不够和对方通一分钟（type 1 语音，2 视频）：男方付费，钻石或免费时长
        s.on(BaseNetWorkAllApi.isHAVEBALANCE, call -> {
            JsonObject me = call.user();
            JsonObject other = MainApi.byTxCode(db, call.param("tengxuncode"));
            boolean free = me.get("freetime").getAsInt() > 0;
            int diamonds = me.get("diamonds").getAsInt();
            boolean pays = me.get("sex").getAsInt() == 1 && other != null;
            int video = pays ? MainApi.price(other, "videoPrice") : 0;
            int voice = pays ? MainApi.price(other, "voicePrice") : 0;
            JsonObject data = new JsonObject();
            data.addProperty("free", free ? "1" : "0");
            data.addProperty("isEnoughVideo", free || diamonds >= video ? "1" : "0");
            data.addProperty("isEnoughVoice", free || diamonds >= voice ? "1" : "0");
            return data;
        });

        // 能否发起视频（jieguo 1 可以）
        s.on(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("jieguo", "1");
            return data;
        });

        // 首页视频列表拨打：每天 DAILY_VIDEO_CALLS 次
        s.on(BaseNetWorkAllApi.CALL_VIDEO_LIST_CHECK, call -> {
            if (videoCallsLeft(call) <= 0) {
                return BackendServer.Reply.fail(1, "当日拨打次数已上限");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", call.userId);
            row.addProperty("day", LocalDate.now().toString());
            row.addProperty("toUserCode", call.param("toUserCode"));
            db.table("videoCalls").add(row);
            return null;
        });

        // 随机匹配一位在线异性
        s.on(BaseNetWorkAllApi.VIDEO_MATCH_RANDOM, call -> {
            List<JsonObject> users = otherSex(call);
            if (users.isEmpty()) {
                return BackendServer.Reply.fail(1, "暂时没有匹配到");
            }
            JsonObject u = users.get((int) (Math.random() * users.size()));
            JsonObject data = new JsonObject();
            data.addProperty("type", 1);
            data.addProperty("chatID", u.get("tengxuncode").getAsString());
            data.add("name", u.get("nick"));
            data.add("icon", u.get("pic"));
            data.addProperty("age", String.valueOf(age(u)));
            data.addProperty("video", "");
            data.addProperty("videoPrice", String.valueOf(MainApi.price(u, "videoPrice")));
            data.addProperty("onlinestatus", 1);
            return data;
        });

        // 自动匹配开关
        s.on(BaseNetWorkAllApi.APP_AUTO_MATCH, call -> {
            call.user().addProperty("autoMatch", call.param("type"));
            return null;
        });

        // 电视墙
        s.open(BaseNetWorkAllApi.TV_WALL, call -> db.table("tvWall"));

        // 短视频：otherId 为某人的，空为全部；推荐视频墙是第一页
        s.on(BaseNetWorkAllApi.SHORT_VIDEO_LIST, call -> TabsApi.page(videos(db, call.param("otherId")), call));
        s.on(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST, call -> TabsApi.page(videos(db, ""), call));

        // 达人动态：type 1 全部，2 免费，3 收费
        s.on(BaseNetWorkAllApi.APP_DR_DYNAMIC_LIST, call -> {
            String type = call.param("type", "1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : db.table("dynamics")) {
                int money = d.has("isMoney") ? d.get("isMoney").getAsInt() : 0;
                if ("1".equals(type) || ("2".equals(type) && money == 0) || ("3".equals(type) && money == 1)) {
                    rows.add(d);
                }
            }
            return TabsApi.page(rows, call);
        });

        // 附近的动态：发布者离我近的在前
        s.on(BaseNetWorkAllApi.APP_NEAR_DYNAMIC_LIST, call -> {
            List<JsonObject> rows = new ArrayList<>(db.table("dynamics"));
            rows.sort(Comparator.comparingDouble(d -> distance(call.user(), db.users.get(d.get("userid").getAsInt()))));
            return TabsApi.page(rows, call);
        });

        // 附近的人（异性）：离我上报的位置近的在前
        s.on(BaseNetWorkAllApi.APP_appfujinren_list, call -> {
            List<JsonObject> users = otherSex(call);
            users.sort(Comparator.comparingDouble(u -> distance(call.user(), u)));
            return TabsApi.page(homeRows(call, users), call);
        });

        // 排行：魅力值高的在前
        s.on(BaseNetWorkAllApi.APP_RANK_LIST, call -> {
            List<JsonObject> users = new ArrayList<>(db.users.values());
            users.sort(Comparator.comparingInt((JsonObject u) -> u.get("charmvalue").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject u : users) {
                JsonObject row = new JsonObject();
                row.add("userid", u.get("id"));
                row.add("nick", u.get("nick"));
                row.add("pic", u.get("pic"));
                row.add("num", u.get("charmvalue"));
                out.add(row);
            }
            return out;
        });

        // 我关注的人
        s.on(BaseNetWorkAllApi.APP_guanzhulist, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : related(db, call.userId, true)) {
                JsonObject row = new JsonObject();
                row.add("userid", u.get("id"));
                row.add("usericon", u.get("pic"));
                row.add("usernick", u.get("nick"));
                row.add("usersex", u.get("sex"));
                row.add("qianming", u.get("mysign"));
                row.add("isVip", u.getAsJsonObject("vipMap").get("isVip"));
                rows.add(row);
            }
            return TabsApi.page(rows, call);
        });

        // 别人的资料（带年龄和我是否关注了他）
        s.on(BaseNetWorkAllApi.APP_lookTinfo, call -> {
            JsonObject other = MainApi.byId(db, call.param("userid"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject data = other.deepCopy();
            data.addProperty("age", age(other));
            data.addProperty("isguanzhu", follows(db, call.userId, other.get("id").getAsInt()) ? 1 : 0);
            return data;
        });
    }

    /** 首页列表的一行：TabsApi 的用户字段之外，年龄、价格、语音签名、是否打过招呼、今天还能拨几次视频 */
    static JsonObject homeRow(BackendServer.Call call, JsonObject item) {
        JsonObject u = call.server.store.users.get(item.get("userid").getAsInt());
        item.addProperty("age", age(u));
        item.addProperty("videoPrice", String.valueOf(MainApi.price(u, "videoPrice")));
        item.addProperty("voicePrice", String.valueOf(MainApi.price(u, "voicePrice")));
        item.addProperty("voiceSignature", str(u, "voiceSignature", ""));
        item.addProperty("voiceSignatureSeconds", str(u, "voiceSignatureSeconds", ""));
        boolean greeted = false;
        for (JsonObject g : call.server.store.table("greetings")) {
            greeted |= g.get("userId").getAsInt() == call.userId && g.get("toUserId").equals(u.get("id"));
        }
        item.addProperty("isBeckoning", greeted ? 1 : 0);
        int left = videoCallsLeft(call);
        item.addProperty("canVideoNum", left);
        item.addProperty("videoIcon", left > 0);
        return item;
    }

    private static List<JsonObject> homeRows(BackendServer.Call call, List<JsonObject> users) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            rows.add(homeRow(call, TabsApi.listUser(u)));
        }
        return rows;
    }

    /** 异性用户（资料已选性别的） */
    private static List<JsonObject> otherSex(BackendServer.Call call) {
        int sex = call.user().get("sex").getAsInt();
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : call.server.store.users.values()) {
            if (u.get("sex").getAsInt() != sex && u.get("sex").getAsInt() != 0) {
                users.add(u);
            }
        }
        return users;
    }

    /** 给 toId 打招呼：记下来，经 IM 把搭讪组合（group 为 null 时是招呼语）发过去（接收方的会话里能看到） */
    static Object hi(BackendServer.Call call, String toId, JsonObject group) {
        JsonObject me = call.user();
        JsonObject other = MainApi.byId(call.server.store, toId);
        if (other == null) {
            return BackendServer.Reply.fail(1, "用户不存在");
        }
        if (other.get("sex").getAsInt() == me.get("sex").getAsInt()) {
            return BackendServer.Reply.fail(1, "同性之间,禁止交流");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", call.userId);
        row.add("toUserId", other.get("id"));
        call.server.store.table("greetings").add(row);
        if (group == null) {
            group = new JsonObject();
            group.addProperty("txt", str(me, "sayhellotxt", "").isEmpty() ? HELLO : me.get("sayhellotxt").getAsString());
        }
        ContentApi.send(group, me, other);
        return BackendServer.Reply.of(BackendServer.OK, "打招呼成功", null);
    }

    /** 今天还能从首页视频列表拨几次 */
    private static int videoCallsLeft(BackendServer.Call call) {
        int used = 0;
        String today = LocalDate.now().toString();
        for (JsonObject r : call.server.store.table("videoCalls")) {
            if (r.get("userId").getAsInt() == call.userId && today.equals(r.get("day").getAsString())) {
                used++;
            }
        }
        return Math.max(0, DAILY_VIDEO_CALLS - used);
    }

    /** 短视频行（VideoWallBean：id 是发布者的用户 id） */
    private static List<JsonObject> videos(Store db, String otherId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : db.table("shortVideos")) {
            JsonObject u = db.users.get(v.get("userId").getAsInt());
            if (u == null || (!otherId.isEmpty() && !otherId.equals(u.get("id").getAsString()))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("id", u.get("id"));
            row.add("usercode", u.get("usercode"));
            row.addProperty("tengxuncode", u.get("tengxuncode").getAsString());
            row.add("nick", u.get("nick"));
            row.add("sex", u.get("sex"));
            row.addProperty("age", age(u));
            row.add("onlinestatus", u.get("onlinestatus"));
            row.add("video", v.get("video"));
            row.addProperty("videoPrice", String.valueOf(MainApi.price(u, "videoPrice")));
            rows.add(row);
        }
        return rows;
    }

    /** mine 为 true：userId 关注的人；否则关注 userId 的人 */
    private static List<JsonObject> related(Store db, int userId, boolean mine) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject r : db.table("follows")) {
            if (r.get(mine ? "userid" : "touserid").getAsInt() == userId) {
                users.add(db.users.get(r.get(mine ? "touserid" : "userid").getAsInt()));
            }
        }
        return users;
    }

    private static boolean follows(Store db, int userId, int otherId) {
        for (JsonObject r : db.table("follows")) {
            if (r.get("userid").getAsInt() == userId && r.get("touserid").getAsInt() == otherId) {
                return true;
            }
        }
        return false;
    }

    /** 两人位置的远近（度数平方；没报位置的排最后） */
    private static double distance(JsonObject a, JsonObject b) {
        try {
            double dLon = Double.parseDouble(str(a, "lon", "")) - Double.parseDouble(str(b, "lon", ""));
            double dLat = Double.parseDouble(str(a, "lat", "")) - Double.parseDouble(str(b, "lat", ""));
            return dLon * dLon + dLat * dLat;
        } catch (NumberFormatException | NullPointerException e) {
            return Double.MAX_VALUE;
        }
    }

    static int age(JsonObject u) {
        try {
            return Period.between(LocalDate.parse(u.get("birthday").getAsString()), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

}
