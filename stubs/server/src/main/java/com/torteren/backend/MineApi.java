// Stand-in for the app's backend: the mine tab's endpoints.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 我的：钱包与明细、充值、VIP、贵族、设置、认证、邀请、等级、装扮、任务与签到。
 * 目录（充值档位、VIP 套餐、贵族、头饰、认证项、帮助、任务）在种子 mine 下，
 * 按用户记的表（关注、明细、礼物记录、装扮、消息）由 mine.tables 起头（背包在 ChatApi）；
 * 充值、开通 VIP、开通贵族、购买装扮一律未支付，余额不变。
 */
final class MineApi {
    private static final int PAGE_SIZE = 10;
    /** 女用户收益的分项和记它的金币明细内容；其余收入算 otherIncome */
    private static final String[][] INCOME_ITEMS = {
            {"paidTextIncome", "聊天收益"}, {"paidAudioVideoIncome", "通话收益"}, {"giftIncome", "礼物收益"}, {"subsidyIncome", "补贴收益"},
    };
    /** 每个认证项提交时必填的字段（缺了回对应提示） */
    private static final String[][] AUTH_FIELDS = {
            {BaseNetWorkAllApi.APP_realNameAuth, "REAL_NAME_AUTH", "realName", "请输入姓名", "idNum", "请输入身份证号"},
            {BaseNetWorkAllApi.APP_carAuth, "CAR_AUTH", "carBrand", "品牌/型号不能为空", "image", "请上传行驶证正面照片", "image2", "请上传手持行驶证照片"},
            {BaseNetWorkAllApi.APP_houseAuth, "HOUSE_AUTH", "image", "请上传房产证正面照片", "image2", "请上传手持房产证照片"},
            {BaseNetWorkAllApi.APP_eduAuth, "EDU_AUTH", "school", "毕业院校不能为空", "education", "学历不能为空", "image", "请上传毕业证书照片", "image2", "请上传手持毕业证书照片"},
            {BaseNetWorkAllApi.APP_voiceAuth, "VOICE", "voice", "请先录音"},
    };

    private MineApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;
        JsonObject mine = db.seed.getAsJsonObject("mine");
        for (Map.Entry<String, JsonElement> e : mine.getAsJsonObject("tables").entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                db.table(e.getKey()).add(row.getAsJsonObject().deepCopy());
            }
        }

        // 钱包：钻石、金币、圈值、可提现
        s.on(BaseNetWorkAllApi.APP_wallet_list, call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("zuanshi", str(user, "diamonds"));
            data.addProperty("jinbi", str(user, "jinbi"));
            data.addProperty("meili", str(user, "charmvalue"));
            data.addProperty("duihuan", str(user, "jinbi"));
            // 可提现：金币明细的收入减支出，按充值比例折成元
            double gold = total(db, call.userId, "jinbi", 1, "", null) - total(db, call.userId, "jinbi", 2, "", null);
            data.addProperty("xianjin", amount(gold / Double.parseDouble(mine.get("rechargeRatio").getAsString())));
            return data;
        });
        // 女用户收益：金币明细里今天、昨天、本周（周一起）的收入，今天、昨天按明细内容分项
        s.on(BaseNetWorkAllApi.APP_FEMALE_INCOME, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("todayIncome", total(db, call.userId, "jinbi", 1, day(0), null));
            data.addProperty("yesterdayIncome", total(db, call.userId, "jinbi", 1, day(1), null));
            double week = 0;
            for (int i = 0; i <= (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; i++) {
                week += total(db, call.userId, "jinbi", 1, day(i), null);
            }
            data.addProperty("weekIncome", week);
            JsonArray days = new JsonArray();
            String[] titles = {"今天", "昨天"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("title", titles[i]);
                day.addProperty("date", new SimpleDateFormat("MM-dd", Locale.CHINA)
                        .format(new Date(System.currentTimeMillis() - i * 86_400_000L)));
                double other = total(db, call.userId, "jinbi", 1, day(i), null);
                for (String[] item : INCOME_ITEMS) {
                    day.addProperty(item[0], total(db, call.userId, "jinbi", 1, day(i), item[1]));
                    other -= day.get(item[0]).getAsDouble();
                }
                day.addProperty("otherIncome", other);
                days.add(day);
            }
            data.add("dailyDetails", days);
            return data;
        });
        // 钻石、金币、圈值明细
        ledger(s, BaseNetWorkAllApi.APP_zuanshilistt, "zuanshi");
        ledger(s, BaseNetWorkAllApi.APP_jinbilist, "jinbi");
        ledger(s, BaseNetWorkAllApi.APP_meililist, "meili");
        // 账单：礼物记录（leixing 1 收到、2 送出）、财富记录（1 收益、3 兑换）
        s.on(BaseNetWorkAllApi.APP_chongzhi_liwulist, call -> page(rows(db, "giftRecords", call, "leixing"), call));
        s.on(BaseNetWorkAllApi.APP_chongzhi_caifulist, call -> page(rows(db, "wealthRecords", call, "leixing"), call));

        // 充值档位和余额；充值本身在 MainApi，一律未支付
        s.on(BaseNetWorkAllApi.APP_getRechargeAmountList, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("yue", str(call.user(), "diamonds"));
            data.add("rechargeRatio", mine.get("rechargeRatio"));
            data.add("list", mine.get("rechargeTiers").deepCopy());
            return data;
        });
        s.on(BaseNetWorkAllApi.GET_TOPUP_REMIND, call -> mine.get("topupRemind").deepCopy());

        // VIP 套餐和当前 VIP 状态；开通一律未支付
        s.on(BaseNetWorkAllApi.APP_VIP_LIST, call -> {
            JsonObject user = call.user();
            JsonObject me = new JsonObject();
            me.add("pic", user.get("pic"));
            me.add("nick", user.get("nick"));
            me.add("isVip", user.getAsJsonObject("vipMap").get("isVip"));
            me.addProperty("vipEndDate", str(user, "vipEndDate"));
            JsonObject data = new JsonObject();
            data.add("list", mine.get("vipPlans").deepCopy());
            data.add("user", me);
            return data;
        });
        s.on(BaseNetWorkAllApi.APP_openVip, call -> BackendServer.Reply.unpaid());

        // 贵族等级；开通一律未支付（App 这时提示去充值）
        s.on(BaseNetWorkAllApi.APP_nobility_list, call -> {
            JsonObject data = new JsonObject();
            data.add("list", mine.get("nobility").deepCopy());
            return data;
        });
        s.on(BaseNetWorkAllApi.APP_noblesOpen, call -> BackendServer.Reply.of(BackendServer.UNPAID, "钻石余额不足，请先充值", null));

        // 隐私设置：type 1 隐藏守护我的、2 隐藏我守护的、5 排行榜隐身，每次切换；地区 1 精确 2 模糊 3 关闭
        s.on(BaseNetWorkAllApi.APP_USERSETTING_GET, call -> privacy(call.user()));
        s.on(BaseNetWorkAllApi.APP_USERSETTING, call -> {
            String key = new String[]{"", "hiddenGuardMe", "hiddenMyGuard", "", "", "hiddenRank"}[Integer.parseInt(call.param("type", "0"))];
            if (key.isEmpty()) {
                return BackendServer.Reply.fail(1, "设置项不存在");
            }
            call.user().addProperty(key, "1".equals(str(call.user(), key)) ? "0" : "1");
            return privacy(call.user());
        });
        s.on(BaseNetWorkAllApi.APP_AREA_UPDATE, call -> {
            call.user().addProperty("hiddenArea", call.param("value"));
            return privacy(call.user());
        });
        s.on(BaseNetWorkAllApi.APP_UPDATE_STEALTH, call -> {
            call.user().addProperty("isStealth", Integer.parseInt(call.param("isStealth", "0")));
            return null;
        });
        s.on(BaseNetWorkAllApi.SET_ANONYMOUS, call -> {
            call.user().addProperty("anonymous", Integer.parseInt(call.param("state", "0")));
            return null;
        });

        // 认证：完善资料、真人认证按资料算，其余按提交记录（提交后审核中）
        s.on(BaseNetWorkAllApi.APP_AUTH_LIST, call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : mine.getAsJsonArray("authTypes")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String name = item.get("authNameEn").getAsString();
                int status = 0;
                if ("WANSHAN_AUTH".equals(name)) {
                    status = "1".equals(str(user, "iswanshan")) ? 2 : 0;
                } else if ("REAL_AUTH".equals(name)) {
                    status = user.get("isReal").getAsInt();
                } else {
                    for (JsonObject row : db.table("auths")) {
                        if (row.get("userid").getAsInt() == call.userId && name.equals(row.get("authNameEn").getAsString())) {
                            status = row.get("status").getAsInt();
                        }
                    }
                }
                item.addProperty("status", status);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        for (String[] auth : AUTH_FIELDS) {
            s.on(auth[0], call -> {
                JsonObject row = new JsonObject();
                row.addProperty("userid", call.userId);
                row.addProperty("authNameEn", auth[1]);
                row.addProperty("status", 1);
                for (int i = 2; i < auth.length; i += 2) {
                    if (call.param(auth[i]).isEmpty()) {
                        return BackendServer.Reply.fail(1, auth[i + 1]);
                    }
                    row.addProperty(auth[i], call.param(auth[i]));
                }
                db.table("auths").removeIf(r -> r.get("userid").getAsInt() == call.userId
                        && auth[1].equals(r.get("authNameEn").getAsString()));
                db.table("auths").add(row);
                return BackendServer.Reply.of(BackendServer.OK, "提交成功，请等待审核", null);
            });
        }

        // 邀请：我邀请的用户（按性别、可按 ID 搜），绑定邀请人、邮箱，导出记录发到邮箱
        s.on(BaseNetWorkAllApi.INVITE_INFO, call -> {
            JsonObject user = call.user();
            JsonObject data = mine.getAsJsonObject("invite").deepCopy();
            String code = user.get("code").getAsString();
            data.addProperty("inviteUrlNan", s.baseUrl() + "invite?code=" + code + "&sex=1");
            data.addProperty("inviteUrlNv", s.baseUrl() + "invite?code=" + code + "&sex=2");
            data.addProperty("bindAuth", 1);
            data.addProperty("fromsAuth", 1);
            data.addProperty("isLookDivided", 1);
            data.addProperty("email", str(user, "inviteEmail"));
            // 收益：被邀请的男用户充值按 divideChong%、女用户收益按 girlsDividedOne% 分给邀请人
            double today = 0;
            double all = 0;
            List<JsonObject> invited = new ArrayList<>();
            for (JsonObject u : db.users.values()) {
                if (!code.equals(str(u, "inviterCode"))) {
                    continue;
                }
                today += share(db, data, u, day(0));
                all += share(db, data, u, "");
                if (call.param("gender").equals(str(u, "sex"))
                        && (call.param("id").isEmpty() || call.param("id").equals(str(u, "usercode")))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"nick", "usercode", "pic", "isReal", "endonlinetime"}) {
                        item.add(key, u.get(key));
                    }
                    item.addProperty("yesterdayIncome", amount(share(db, data, u, day(1))));
                    item.addProperty("totalIncome", amount(share(db, data, u, "")));
                    item.addProperty("leijichongzhi", amount(total(db, u.get("id").getAsInt(), "zuanshi", 1, "", "充值")));
                    invited.add(item);
                }
            }
            data.addProperty("todayIncome", amount(today));
            data.addProperty("totalIncome", amount(all));
            call.params.put("pageno", call.param("page", "1"));
            data.add("list", page(invited, call));
            return data;
        });
        s.on(BaseNetWorkAllApi.INVITE_BINDING_USER, call -> {
            JsonObject inviter = null;
            for (JsonObject u : db.users.values()) {
                if (call.param("id").equals(str(u, "usercode")) && str(u, "loginname").endsWith(call.param("phone", "-"))) {
                    inviter = u;
                }
            }
            if (inviter == null || inviter == call.user()) {
                return BackendServer.Reply.fail(1, "用户ID或手机号不正确");
            }
            call.user().addProperty("inviterCode", inviter.get("code").getAsString());
            return BackendServer.Reply.of(BackendServer.OK, "绑定成功", null);
        });
        s.on(BaseNetWorkAllApi.INVITE_BINDING_EMAIL, call -> {
            call.user().addProperty("inviteEmail", call.param("email"));
            return BackendServer.Reply.of(BackendServer.OK, "绑定成功", null);
        });
        s.on(BaseNetWorkAllApi.EXPORT_INVITE_RECORD, call -> {
            if (str(call.user(), "inviteEmail").isEmpty()) {
                return BackendServer.Reply.fail(1, "请先绑定邮箱");
            }
            return BackendServer.Reply.of(BackendServer.OK, "邀请记录已发送至" + str(call.user(), "inviteEmail"), null);
        });

        // 帮助：按分类，或按标题搜索
        s.on(BaseNetWorkAllApi.APP_helplist, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine.getAsJsonArray("helps")) {
                JsonObject help = e.getAsJsonObject();
                if (call.param("title").isEmpty() ? call.param("type").equals(str(help, "type"))
                        : str(help, "title").contains(call.param("title"))) {
                    list.add(help.deepCopy());
                }
            }
            return list;
        });
        // 系统消息、平台活动
        s.on(BaseNetWorkAllApi.APP_appsystem, call -> page(db.table("systemMessages"), call));
        s.on(BaseNetWorkAllApi.APP_getpingtaiList, call -> page(db.table("platformMessages"), call));

        // 关注和粉丝：好友 = 互相关注；leixing 1 关注、2 取消关注
        s.on(BaseNetWorkAllApi.APP_FRIENDS_LIST, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : db.users.values()) {
                if (follows(db, call.userId, u) && follows(db, u.get("id").getAsInt(), call.user())) {
                    list.add(listUser(u));
                }
            }
            return list;
        });
        s.on(BaseNetWorkAllApi.APP_fensilsit, call -> {
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject u : db.users.values()) {
                if (follows(db, u.get("id").getAsInt(), call.user())) {
                    JsonObject item = listUser(u);
                    item.addProperty("guanzhu", follows(db, call.userId, u));
                    fans.add(item);
                }
            }
            return page(fans, call);
        });
        s.on(BaseNetWorkAllApi.APP_appguanzhuandfensi, call -> {
            JsonObject other = db.users.get(Integer.parseInt(call.param("userid", "0")));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            boolean follow = "1".equals(call.param("leixing"));
            if (follows(db, call.userId, other) != follow) {
                if (follow) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userid", call.userId);
                    row.add("touserid", other.get("id"));
                    db.table("follows").add(row);
                } else {
                    db.table("follows").removeIf(r -> r.get("userid").getAsInt() == call.userId
                            && r.get("touserid").getAsInt() == other.get("id").getAsInt());
                }
                followCounts(db, call.user());
                followCounts(db, other);
            }
            return BackendServer.Reply.of(BackendServer.OK, follow ? "关注成功" : "已取消关注", null);
        });

        // 装扮：头像框商城，我的头像框（type 2）和座驾（type 1），设为默认 / 取消默认；购买一律未支付
        s.on(BaseNetWorkAllApi.APP_getHeadwear, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : mine.getAsJsonArray("headwear")) {
                list.add(e.getAsJsonObject());
            }
            return page(list, call);
        });
        s.on(BaseNetWorkAllApi.APP_buyMountsOrHeadwear, call -> BackendServer.Reply.of(BackendServer.UNPAID, "钻石余额不足，请先充值", null));
        s.on(BaseNetWorkAllApi.APP_getMyHeadwear, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : rows(db, "myDressUp", call, "type")) {
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.on(BaseNetWorkAllApi.APP_dressupDefault, call -> dressUp(call, db, call.param("dressupid")));
        s.on(BaseNetWorkAllApi.APP_cancelDefault, call -> dressUp(call, db, ""));

        // 任务：type 0 新手 + 每日，1 限时；进度按资料、签到、动态和通话算，领过的记在用户上
        s.on(BaseNetWorkAllApi.APP_GET_USER_TASKS, call -> {
            JsonObject data = new JsonObject();
            for (String category : new String[]{"noviceTask", "dailyTask", "limitedTask"}) {
                data.add(category, new JsonArray());
            }
            for (JsonElement e : mine.getAsJsonArray("tasks")) {
                JsonObject task = task(db, call.user(), e.getAsJsonObject());
                String category = task.get("category").getAsString() + "Task";
                if ("1".equals(call.param("type")) == "limitedTask".equals(category)) {
                    data.getAsJsonArray(category).add(task);
                }
            }
            return data;
        });
        s.on(BaseNetWorkAllApi.GET_TASK_PROGRESS, call -> videoSeconds(db, call.user()));
        s.on(BaseNetWorkAllApi.CLAIM_THE_TASK, call -> {
            for (JsonElement e : mine.getAsJsonArray("tasks")) {
                JsonObject task = task(db, call.user(), e.getAsJsonObject());
                if (!call.param("recordId").equals(str(task, "recordId"))) {
                    continue;
                }
                if (task.get("isCompleted").getAsInt() == 0) {
                    return BackendServer.Reply.fail(1, "任务未完成");
                }
                if (task.get("isReceived").getAsInt() == 1) {
                    return BackendServer.Reply.fail(1, "奖励已领取");
                }
                if (!call.user().has("claimedTasks")) {
                    call.user().add("claimedTasks", new JsonArray());
                }
                call.user().getAsJsonArray("claimedTasks").add(task.get("recordId"));
                book(db, call.user(), "jinbi", task.get("rewardAmount").getAsInt(), "任务奖励");
                return BackendServer.Reply.of(BackendServer.OK, "领取成功", null);
            }
            return BackendServer.Reply.fail(1, "任务不存在");
        });
        // 任务中心的签到（一天一次）和签到提醒开关
        s.on(BaseNetWorkAllApi.APP_qiandao, call -> {
            JsonObject user = call.user();
            if ("1".equals(str(user, "signedToday"))) {
                return BackendServer.Reply.fail(1, "今天已经签到过了");
            }
            signIn(db, user);
            JsonObject data = new JsonObject();
            data.addProperty("message", "签到成功");
            data.addProperty("messageNext", "");
            return data;
        });
        s.on(BaseNetWorkAllApi.APP_changeAlertStatus, call -> {
            call.user().addProperty("signAlert", "0".equals(str(call.user(), "signAlert")) ? "1" : "0");
            return BackendServer.Reply.of(BackendServer.OK, "设置成功", null);
        });
    }

    /** 签到一天：连续天数加一，签到表里这一天的钻石记到余额和钻石明细；返回钻石数 */
    static int signIn(Store db, JsonObject user) {
        int days = user.has("signDays") ? user.get("signDays").getAsInt() : 0;
        JsonArray table = db.seed.getAsJsonArray("signDays");
        int diamonds = table.get(days % table.size()).getAsJsonObject().get("giveDiamonds").getAsInt();
        user.addProperty("signDays", days + 1);
        user.addProperty("signedToday", "1");
        book(db, user, "zuanshi", diamonds, "签到奖励");
        return diamonds;
    }

    /**
     * 余额的每次变动都从这里走：user 的 kind（zuanshi 钻石、jinbi 金币、meili 圈值）加 amount（负数为支出），
     * 并记一行明细（leixing 1 收入、2 支出；neirong 为女用户收益分项时记进对应收益，收入还记一行账单的收益记录）
     */
    static void book(Store db, JsonObject user, String kind, int amount, String neirong) {
        String field = "zuanshi".equals(kind) ? "diamonds" : "jinbi".equals(kind) ? "jinbi" : "charmvalue";
        user.addProperty(field, (str(user, field).isEmpty() ? 0 : user.get(field).getAsInt()) + amount);
        if (amount == 0) {
            return;
        }
        JsonObject row = new JsonObject();
        row.add("userid", user.get("id"));
        row.addProperty("kind", kind);
        row.addProperty("neirong", neirong);
        row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        row.addProperty("leixing", amount > 0 ? 1 : 2);
        row.addProperty("qianshu", String.valueOf(Math.abs(amount)));
        db.table("ledger").add(row);
        for (String[] item : INCOME_ITEMS) {
            if (amount > 0 && item[1].equals(neirong)) {
                JsonObject wealth = row.deepCopy();
                wealth.remove("kind");
                wealth.addProperty("leixing", "1");
                db.table("wealthRecords").add(wealth);
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** userId 的 kind 明细里 leixing（1 收入、2 支出）的钱数之和：time 以 day 开头（空 = 全部），neirong 为 null 时不限内容 */
    private static double total(Store db, int userId, String kind, int leixing, String day, String neirong) {
        double sum = 0;
        for (JsonObject row : db.table("ledger")) {
            if (row.get("userid").getAsInt() == userId && kind.equals(str(row, "kind")) && leixing == row.get("leixing").getAsInt()
                    && str(row, "time").startsWith(day) && (neirong == null || neirong.equals(str(row, "neirong")))) {
                sum += Double.parseDouble(str(row, "qianshu"));
            }
        }
        return sum;
    }

    /** daysAgo 天前的日期（明细 time 的前缀） */
    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    /** 钱数去掉多余的 0（12.50 -> 12.5，3.0 -> 3） */
    private static String amount(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** 被邀请人 u 在 day（空 = 全部）给邀请人带来的收益：男用户充值（钻石明细的充值）按 divideChong%，女用户收益（金币收入）按 girlsDividedOne% */
    private static double share(Store db, JsonObject invite, JsonObject u, String day) {
        boolean man = "1".equals(str(u, "sex"));
        double base = total(db, u.get("id").getAsInt(), man ? "zuanshi" : "jinbi", 1, day, man ? "充值" : null);
        return base * Double.parseDouble(str(invite, man ? "divideChong" : "girlsDividedOne")) / 100;
    }

    private static void ledger(BackendServer s, String path, String kind) {
        s.on(path, call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : s.store.table("ledger")) {
                if (row.get("userid").getAsInt() == call.userId && kind.equals(str(row, "kind"))) {
                    rows.add(row);
                }
            }
            return page(rows, call);
        });
    }

    /** 表里登录用户的行；key 不为 null 时还要与同名参数相等 */
    private static List<JsonObject> rows(Store db, String table, BackendServer.Call call, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db.table(table)) {
            if (row.get("userid").getAsInt() == call.userId && (key == null || call.param(key).equals(str(row, key)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** 第 pageno 页（从 1 起，每页 10 条） */
    private static JsonArray page(List<JsonObject> rows, BackendServer.Call call) {
        int page = Math.max(1, Integer.parseInt(call.param("pageno", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonObject privacy(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"hiddenGuardMe", "hiddenMyGuard", "hiddenArea", "hiddenRank"}) {
            data.addProperty(key, str(user, key));
        }
        return data;
    }

    private static boolean follows(Store db, int userId, JsonObject other) {
        for (JsonObject row : db.table("follows")) {
            if (row.get("userid").getAsInt() == userId && row.get("touserid").getAsInt() == other.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** 资料上的关注数、粉丝数按 follows 表算，动态数按 dynamics 表算 */
    static JsonObject followCounts(Store db, JsonObject user) {
        int guanzhu = 0;
        int fans = 0;
        int dongtai = 0;
        for (JsonObject row : db.table("follows")) {
            guanzhu += row.get("userid").getAsInt() == user.get("id").getAsInt() ? 1 : 0;
            fans += row.get("touserid").getAsInt() == user.get("id").getAsInt() ? 1 : 0;
        }
        for (JsonObject row : db.table("dynamics")) {
            dongtai += row.get("userid").getAsInt() == user.get("id").getAsInt() ? 1 : 0;
        }
        user.addProperty("guanzhu", guanzhu);
        user.addProperty("fansnumall", fans);
        user.addProperty("dongtaiall", dongtai);
        return user;
    }

    /** 好友、粉丝列表里的一个用户 */
    private static JsonObject listUser(JsonObject u) {
        JsonObject item = new JsonObject();
        item.add("userid", u.get("id"));
        item.add("usernick", u.get("nick"));
        item.add("usericon", u.get("pic"));
        item.add("usersex", u.get("sex"));
        item.addProperty("qianming", str(u, "mysign"));
        item.add("isVip", u.getAsJsonObject("vipMap").get("isVip"));
        return item;
    }

    /** 设 dressupid 为 type 类的默认装扮（空 = 取消默认）；头像框记到资料的 headWear */
    private static Object dressUp(BackendServer.Call call, Store db, String dressupId) {
        String picture = "";
        for (JsonObject row : rows(db, "myDressUp", call, "type")) {
            boolean chosen = dressupId.equals(str(row, "id"));
            row.addProperty("state", chosen ? 1 : 2);
            picture = chosen ? str(row, "goodpic") : picture;
        }
        if ("2".equals(call.param("type"))) {
            call.user().addProperty("headWear", picture);
        }
        return BackendServer.Reply.of(BackendServer.OK, dressupId.isEmpty() ? "已取消" : "设置成功", null);
    }

    /** 用户眼中的一个任务：进度按 conditionType 从表里算（到目标即完成），领过的记在 claimedTasks */
    private static JsonObject task(Store db, JsonObject user, JsonObject seed) {
        JsonObject task = seed.deepCopy();
        int target = task.get("targetValue").getAsInt();
        int value = Math.min(progress(db, user, str(task, "conditionType")), target);
        task.addProperty("isCompleted", value >= target ? 1 : 0);
        task.addProperty("currentValue", value);
        boolean claimed = user.has("claimedTasks") && user.getAsJsonArray("claimedTasks").contains(task.get("recordId"));
        task.addProperty("isReceived", claimed ? 1 : 0);
        return task;
    }

    /** user 今天打过（付费或接听）的通话 */
    private static List<JsonObject> todaysCalls(Store db, JsonObject user) {
        String me = str(user, "tengxuncode");
        List<JsonObject> calls = new ArrayList<>();
        for (JsonObject c : db.table("calls")) {
            if ((me.equals(str(c, "payer")) || me.equals(str(c, "earner"))) && str(c, "time").startsWith(day(0))) {
                calls.add(c);
            }
        }
        return calls;
    }

    /** user 今天视频通话的秒数，按各通话记下的时长 */
    private static int videoSeconds(Store db, JsonObject user) {
        int seconds = 0;
        for (JsonObject c : todaysCalls(db, user)) {
            seconds += "true".equals(str(c, "video")) ? c.get("seconds").getAsInt() : 0;
        }
        return seconds;
    }

    /** 任务进度：完善资料、真人认证、签到按资料（0 或 1），发布动态为今天发的动态数，首页开聊为今天付费语音通话过的不同用户数，视频时长为今天视频通话的分钟数 */
    private static int progress(Store db, JsonObject user, String conditionType) {
        Set<String> counted = new HashSet<>();
        String me = str(user, "tengxuncode");
        switch (conditionType) {
            case "profile":
                return "1".equals(str(user, "iswanshan")) ? 1 : 0;
            case "real_auth":
                return "2".equals(str(user, "isReal")) ? 1 : 0;
            case "check_in":
                return "1".equals(str(user, "signedToday")) ? 1 : 0;
            case "dynamic":
                int moments = 0;
                for (JsonObject d : db.table("dynamics")) {
                    moments += str(d, "userid").equals(str(user, "id")) && str(d, "createtime").startsWith(day(0)) ? 1 : 0;
                }
                return moments;
            case "paid_voice_count":
                for (JsonObject c : todaysCalls(db, user)) {
                    if ("false".equals(str(c, "video")) && c.get("consume").getAsInt() > 0) {
                        counted.add(me.equals(str(c, "payer")) ? str(c, "earner") : str(c, "payer"));
                    }
                }
                return counted.size();
            case "video_duration_minutes":
                return videoSeconds(db, user) / 60;
            default:
                return 0;
        }
    }
}
