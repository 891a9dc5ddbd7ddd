// Stand-in for the app's backend: the group, group chat and group red-pack endpoints.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 群组：群预览与加入、群聊、群红包、群管理。
 * 表 groups（圈子的群：groupId 为所属圈子，ownerId 为店主；id 即 IM 群号）、
 * groupMembers（role 2 店主 3 管理员 4 合伙人 1 成员；state 1 正常 2 禁言）、
 * groupApplies（入群申请，state 1 待审核 2 已通过 3 已拒绝）、redPacks（红包和领取明细）。
 * 群名和成员进出群时同步到 IM 群（ImServer）。
 */
final class GroupApi {
    private static final int OWNER = 2;
    private static final int MEMBER = 1;
    private static final int NORMAL = 1;
    private static final int MUTED = 2;
    private static final int PENDING = 1;
    private static final int PASSED = 2;
    private static final int REJECTED = 3;
    /** 专属红包（一对一） */
    private static final int RED_SINGLE = 2;

    private GroupApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;
        for (JsonObject g : db.table("groups")) {
            ImServer.importGroup(String.valueOf(id(g)), g.get("minGroupName").getAsString());
        }
        for (JsonObject m : db.table("groupMembers")) {
            ImServer.addGroupMember(m.get("groupId").getAsString(), m.get("userId").getAsString());
            ImServer.muteGroupMember(m.get("groupId").getAsString(), m.get("userId").getAsString(), m.get("state").getAsInt() == MUTED);
        }

        // 群资料：shortId 为群号（也认数字 id），role / isJoin 按请求的用户
        s.on(BaseNetWorkAllApi.GROUP_INFO, call -> {
            JsonObject g = group(db, call.param("shortId"));
            return g == null ? noGroup() : info(db, g, call.userId);
        });

        // 预览：成员头像和在线状态、奖池、签到帖子
        s.on(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL, call -> {
            JsonObject g = group(db, call.param("groupId"));
            if (g == null) {
                return noGroup();
            }
            JsonArray users = new JsonArray();
            for (JsonObject m : members(db, g)) {
                JsonObject u = db.users.get(m.get("userId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("pic", u.get("pic"));
                item.add("onlinestatus", u.get("onlinestatus"));
                users.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("allGroupUser", users);
            data.add("rongMinGroupJackpot", g.get("jackpot"));
            JsonArray signIns = new JsonArray();
            if ("1".equals(call.param("page", "1"))) {
                for (JsonElement e : g.getAsJsonArray("signInList")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    JsonObject u = db.users.get(item.get("userId").getAsInt());
                    item.add("nick", u.get("nick"));
                    item.add("pic", u.get("pic"));
                    signIns.add(item);
                }
            }
            data.add("signInList", signIns);
            return data;
        });

        s.on(BaseNetWorkAllApi.GROUP_JOIN_FREE, call -> {
            JsonObject g = group(db, call.param("shortId"));
            if (g == null) {
                return noGroup();
            }
            if (!free(g, call.user())) {
                return BackendServer.Reply.fail(1, "该店铺需付费加入");
            }
            if (member(db, g, call.userId) == null) {
                addMember(db, g, call.userId);
            }
            return BackendServer.Reply.of(BackendServer.OK, "已加入店铺", null);
        });

        // 付费加入：没有支付通道，一律未支付
        s.on(BaseNetWorkAllApi.GROUP_JOIN_PAY, call -> BackendServer.Reply.unpaid());

        s.on(BaseNetWorkAllApi.GROUP_QUIT, call -> {
            JsonObject g = group(db, call.param("groupId"));
            JsonObject m = g == null ? null : member(db, g, call.userId);
            if (m == null) {
                return BackendServer.Reply.fail(1, "你不在该店铺");
            }
            if (role(m) == OWNER) {
                return BackendServer.Reply.fail(1, "店主不能退出店铺");
            }
            removeMember(db, m);
            return BackendServer.Reply.of(BackendServer.OK, "已退出店铺", null);
        });

        // 入群申请：店主、管理员、合伙人可见可审；每页 10 条
        s.on(BaseNetWorkAllApi.GROUP_APPLY_LIST, call -> {
            JsonObject g = group(db, call.param("groupId"));
            BackendServer.Reply refused = refuse(db, g, call.userId);
            if (refused != null) {
                return refused;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.table("groupApplies")) {
                if (a.get("groupId").getAsInt() == id(g)) {
                    JsonObject u = db.users.get(a.get("userId").getAsInt());
                    JsonObject item = new JsonObject();
                    item.add("id", a.get("id"));
                    item.add("nick", u.get("nick"));
                    item.add("pic", u.get("pic"));
                    item.add("state", a.get("state"));
                    rows.add(item);
                }
            }
            int page = Math.max(1, Integer.parseInt(call.param("page", "1")));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
                out.add(rows.get(i));
            }
            return out;
        });

        s.on(BaseNetWorkAllApi.GROUP_APPLY_NUM, call -> {
            JsonObject g = group(db, call.param("groupId"));
            BackendServer.Reply refused = refuse(db, g, call.userId);
            if (refused != null) {
                return refused;
            }
            int n = 0;
            for (JsonObject a : db.table("groupApplies")) {
                if (a.get("groupId").getAsInt() == id(g) && a.get("state").getAsInt() == PENDING) {
                    n++;
                }
            }
            return n;
        });

        s.on(BaseNetWorkAllApi.GROUP_APPLY_AGREE, call -> decide(db, call, PASSED));
        s.on(BaseNetWorkAllApi.GROUP_APPLY_REJECT, call -> decide(db, call, REJECTED));

        // 成员列表：群里的人可看
        s.on(BaseNetWorkAllApi.GROUP_MEMBER_LIST, call -> {
            JsonObject g = group(db, call.param("groupId"));
            if (g == null || member(db, g, call.userId) == null) {
                return BackendServer.Reply.fail(1, "你不在该店铺");
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : members(db, g)) {
                JsonObject u = db.users.get(m.get("userId").getAsInt());
                JsonObject item = new JsonObject();
                item.add("userId", m.get("userId"));
                item.add("nick", u.get("nick"));
                item.add("pic", u.get("pic"));
                item.add("role", m.get("role"));
                item.add("state", m.get("state"));
                item.add("online", u.get("onlinestatus"));
                list.add(item);
            }
            return list;
        });

        s.on(BaseNetWorkAllApi.GROUP_FORBID_SPEAK, call -> speak(db, call, MUTED, "已禁言"));
        s.on(BaseNetWorkAllApi.GROUP_LIFT_FORBID_SPEAK, call -> speak(db, call, NORMAL, "已解除禁言"));

        s.on(BaseNetWorkAllApi.GROUP_MEMBER_DEL, call -> {
            Object t = target(db, call);
            if (t instanceof JsonObject) {
                removeMember(db, (JsonObject) t);
                return BackendServer.Reply.of(BackendServer.OK, "已移除", null);
            }
            return t;
        });

        s.on(BaseNetWorkAllApi.GROUP_NOTICE_MODIFY, call -> {
            JsonObject g = group(db, call.param("groupId"));
            BackendServer.Reply refused = refuse(db, g, call.userId);
            if (refused != null) {
                return refused;
            }
            g.addProperty("noticeTitle", call.param("noticeTitle"));
            g.addProperty("noticeContent", call.param("noticeContent"));
            return null;
        });

        // 店铺资料（名称、简介、头像、加入方式和价格）：只有店主能改
        s.on(BaseNetWorkAllApi.GROUP_INFO_MODIFY, call -> {
            JsonObject g = group(db, call.param("groupId"));
            JsonObject m = g == null ? null : member(db, g, call.userId);
            if (m == null || role(m) != OWNER) {
                return BackendServer.Reply.fail(1, "只有店主可以修改店铺资料");
            }
            if (call.param("minGroupName").isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入店铺名称");
            }
            for (String key : new String[]{"minGroupName", "content", "groupHeads", "nanMoney", "nvMoney"}) {
                g.addProperty(key, call.param(key));
            }
            g.addProperty("isMoney", Integer.parseInt(call.param("isMoney", "1")));
            ImServer.importGroup(String.valueOf(id(g)), call.param("minGroupName"));
            return null;
        });

        // 统计：没有支付通道，付费人数和收益都是 0
        s.on(BaseNetWorkAllApi.GROUP_STATISTICS, call -> {
            JsonObject g = group(db, call.param("societyId"));
            BackendServer.Reply refused = refuse(db, g, call.userId);
            if (refused != null) {
                return refused;
            }
            JsonObject data = new JsonObject();
            data.addProperty("allPayUser", "0");
            data.addProperty("userNum", String.valueOf(members(db, g).size()));
            for (String key : new String[]{"directSaleMoney", "disMoney", "yesterdayMoneyBySociety", "sevenDayMoneyBySociety"}) {
                data.addProperty(key, "0");
            }
            return data;
        });

        // 红包：群拼手气（packetsType 1、3）、专属（2，otherId 领）、冒险（4）；发的人付 price 钻石，余额不足回未支付
        s.on(BaseNetWorkAllApi.CREATE_RED_PACK, call -> createRedPack(db, call, Integer.parseInt(call.param("packetsType", "2"))));
        s.on(BaseNetWorkAllApi.CREATE_ADVENTURE_RED_PACK, call -> createRedPack(db, call, 4));

        s.on(BaseNetWorkAllApi.RED_PACK_STATUS, call -> {
            JsonObject p = redPack(db, call.param("packetsId"));
            if (p == null) {
                return BackendServer.Reply.fail(1, "红包不存在");
            }
            JsonObject sender = db.users.get(p.get("userId").getAsInt());
            JsonArray details = p.getAsJsonArray("details");
            JsonObject data = new JsonObject();
            data.add("id", p.get("id"));
            data.add("nick", sender.get("nick"));
            data.add("userheads", sender.get("pic"));
            for (String key : new String[]{"content", "playType", "packetsType", "num", "price"}) {
                data.add(key, p.get(key));
            }
            data.addProperty("isGet", claimed(p, call.userId) ? 2 : ChatApi.waitingJudge(p, call.userId) ? 3 : 1);
            data.addProperty("receiveNum", details.size());
            data.addProperty("receivePrice", String.valueOf(received(p)));
            data.add("redPacketsDetails", details);
            return data;
        });

        // 领红包：每人一次；拼手气红包每份随机（至少 1 钻），最后一份拿剩下的
        s.on(BaseNetWorkAllApi.OPEN_RED_PACK, call -> {
            JsonObject p = redPack(db, call.param("packetsId"));
            if (p == null) {
                return BackendServer.Reply.fail(1, "红包不存在");
            }
            if (claimed(p, call.userId)) {
                return BackendServer.Reply.fail(1, "已领取");
            }
            if (p.get("packetsType").getAsInt() == RED_SINGLE && !call.userId.toString().equals(p.get("otherId").getAsString())) {
                return BackendServer.Reply.fail(1, "专属红包只有对方能领取");
            }
            JsonArray details = p.getAsJsonArray("details");
            int left = p.get("num").getAsInt() - details.size();
            if (left <= 0) {
                return BackendServer.Reply.fail(1, "红包已被领完");
            }
            int rest = p.get("price").getAsInt() - received(p);
            int amount = left == 1 ? rest : 1 + ThreadLocalRandom.current().nextInt(Math.max(1, rest / left * 2 - 1));
            JsonObject user = call.user();
            MineApi.book(db, user, "zuanshi", amount, "领取红包");
            String now = now();
            JsonObject row = new JsonObject();
            row.addProperty("userId", call.userId);
            row.add("nick", user.get("nick"));
            row.add("userheads", user.get("pic"));
            row.addProperty("createTime", now);
            row.addProperty("price", String.valueOf(amount));
            details.add(row);
            JsonObject data = new JsonObject();
            data.addProperty("createTime", now);
            data.addProperty("money", String.valueOf(amount));
            data.add("packetId", p.get("id"));
            data.add("packetType", p.get("packetsType"));
            data.addProperty("price", amount);
            data.addProperty("userId", call.userId);
            return data;
        });
    }

    private static Object createRedPack(Store db, BackendServer.Call call, int packetsType) {
        Integer giftPrice = ChatApi.giftPrice(db, call.param("giftId"));
        int price = giftPrice != null ? giftPrice : Integer.parseInt(call.param("price", "0"));
        int num = Integer.parseInt(call.param("num", "1"));
        if (num < 1 || price < num) {
            return BackendServer.Reply.fail(1, "每个红包至少 1 钻石");
        }
        JsonObject user = call.user();
        int diamonds = user.get("diamonds").getAsInt();
        if (diamonds < price) {
            return BackendServer.Reply.unpaid();
        }
        MineApi.book(db, user, "zuanshi", -price, "发红包");
        List<JsonObject> packs = db.table("redPacks");
        JsonObject p = new JsonObject();
        p.addProperty("id", packs.size() + 1);
        p.addProperty("userId", call.userId);
        p.addProperty("groupId", call.param("groupId"));
        p.addProperty("otherId", call.param("otherId"));
        p.addProperty("content", call.param("content"));
        p.addProperty("num", num);
        p.addProperty("price", price);
        p.addProperty("packetsType", packetsType);
        p.addProperty("playType", Integer.parseInt(call.param("playType", "0")));
        p.addProperty("giftId", call.param("giftId"));
        p.addProperty("createTime", now());
        p.add("details", new JsonArray());
        packs.add(p);
        return p.get("id").getAsString();
    }

    private static JsonObject redPack(Store db, String id) {
        for (JsonObject p : db.table("redPacks")) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static boolean claimed(JsonObject p, Integer userId) {
        for (JsonElement d : p.getAsJsonArray("details")) {
            if (d.getAsJsonObject().get("userId").getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    private static int received(JsonObject p) {
        int sum = 0;
        for (JsonElement d : p.getAsJsonArray("details")) {
            sum += d.getAsJsonObject().get("price").getAsInt();
        }
        return sum;
    }

    /** 禁言或解除禁言 */
    private static Object speak(Store db, BackendServer.Call call, int state, String msg) {
        Object t = target(db, call);
        if (t instanceof JsonObject) {
            JsonObject m = (JsonObject) t;
            m.addProperty("state", state);
            ImServer.muteGroupMember(m.get("groupId").getAsString(), m.get("userId").getAsString(), state == MUTED);
            return BackendServer.Reply.of(BackendServer.OK, msg, null);
        }
        return t;
    }

    /** 审核申请：通过的申请人进群 */
    private static Object decide(Store db, BackendServer.Call call, int state) {
        JsonObject apply = null;
        for (JsonObject a : db.table("groupApplies")) {
            if (a.get("id").getAsString().equals(call.param("id"))) {
                apply = a;
            }
        }
        JsonObject g = apply == null ? null : group(db, apply.get("groupId").getAsString());
        BackendServer.Reply refused = refuse(db, g, call.userId);
        if (refused != null) {
            return refused;
        }
        if (apply.get("state").getAsInt() != PENDING) {
            return BackendServer.Reply.fail(1, "该申请已处理");
        }
        apply.addProperty("state", state);
        if (state == PASSED && member(db, g, apply.get("userId").getAsInt()) == null) {
            addMember(db, g, apply.get("userId").getAsInt());
        }
        return null;
    }

    /** 禁言、解除禁言、移除的对象（memberId 的成员行）；调用者不是管理者、对象不在群里或是店主时为回复 */
    private static Object target(Store db, BackendServer.Call call) {
        JsonObject g = group(db, call.param("groupId"));
        BackendServer.Reply refused = refuse(db, g, call.userId);
        if (refused != null) {
            return refused;
        }
        JsonObject m = member(db, g, Integer.parseInt(call.param("memberId", "0")));
        if (m == null) {
            return BackendServer.Reply.fail(1, "该用户不在店铺");
        }
        return role(m) == OWNER ? BackendServer.Reply.fail(1, "不能对店主操作") : m;
    }

    /** 调用者不是该群的店主、管理员或合伙人时的回复，是则 null */
    private static BackendServer.Reply refuse(Store db, JsonObject g, Integer userId) {
        if (g == null) {
            return noGroup();
        }
        JsonObject m = member(db, g, userId);
        return m != null && role(m) != MEMBER ? null : BackendServer.Reply.fail(1, "没有权限");
    }

    private static BackendServer.Reply noGroup() {
        return BackendServer.Reply.fail(1, "店铺不存在");
    }

    /** 群号（shortId）或数字 id 对应的群 */
    private static JsonObject group(Store db, String key) {
        for (JsonObject g : db.table("groups")) {
            if (g.get("shortId").getAsString().equals(key) || g.get("id").getAsString().equals(key)) {
                return g;
            }
        }
        return null;
    }

    private static int id(JsonObject g) {
        return g.get("id").getAsInt();
    }

    private static int role(JsonObject member) {
        return member.get("role").getAsInt();
    }

    private static List<JsonObject> members(Store db, JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.table("groupMembers")) {
            if (m.get("groupId").getAsInt() == id(g)) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonObject member(Store db, JsonObject g, int userId) {
        for (JsonObject m : members(db, g)) {
            if (m.get("userId").getAsInt() == userId) {
                return m;
            }
        }
        return null;
    }

    private static void addMember(Store db, JsonObject g, int userId) {
        JsonObject m = new JsonObject();
        m.addProperty("groupId", id(g));
        m.addProperty("userId", userId);
        m.addProperty("role", MEMBER);
        m.addProperty("state", NORMAL);
        db.table("groupMembers").add(m);
        ImServer.addGroupMember(String.valueOf(id(g)), String.valueOf(userId));
    }

    private static void removeMember(Store db, JsonObject m) {
        db.table("groupMembers").remove(m);
        ImServer.deleteGroupMember(m.get("groupId").getAsString(), m.get("userId").getAsString());
    }

    /** 群资料（GroupInfoBean）：isJoin 2 已加入、1 未加入，role 为该用户在群里的角色（0 不在群里） */
    private static JsonObject info(Store db, JsonObject g, Integer userId) {
        JsonObject m = member(db, g, userId);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "groupId", "shortId", "minGroupName", "groupHeads", "content",
                "nanMoney", "nvMoney", "isMoney", "noticeTitle", "noticeContent"}) {
            data.add(key, g.get(key));
        }
        data.addProperty("isJoin", m == null ? 1 : 2);
        data.addProperty("role", m == null ? 0 : role(m));
        return data;
    }

    /** 按性别的入群价格为空或 0 时免费（isMoney 1 恒免费） */
    private static boolean free(JsonObject g, JsonObject user) {
        if (g.get("isMoney").getAsInt() == 1) {
            return true;
        }
        int sex = user.get("sex").getAsInt();
        String money = sex == 1 ? g.get("nanMoney").getAsString() : sex == 2 ? g.get("nvMoney").getAsString() : "";
        return money.isEmpty() || Double.parseDouble(money) == 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
