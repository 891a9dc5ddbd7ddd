// Stand-in for the app's backend: the endpoints the main screen and its user-info view model call.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * 主界面的接口：位置、通话前检查、通话余额提醒、对方资料、充值（一律未支付）、用户信息 VM
 */
final class MainApi {

    private MainApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;

        // 上报位置
        s.on(BaseNetWorkAllApi.APP_updateWeiZhi, call -> {
            JsonObject user = call.user();
            user.addProperty("lon", call.param("lon"));
            user.addProperty("lat", call.param("lat"));
            if (!call.param("shi").isEmpty()) {
                user.addProperty("address", call.param("shi"));
            }
            return null;
        });

        // 接听前检查：自己的钻石、对方的价格和 id
        s.on(BaseNetWorkAllApi.APP_ISBLACK, call -> {
            JsonObject other = byTxCode(db, call.param("tengxuncode"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("diamonds", call.user().get("diamonds"));
            data.addProperty("videoPrice", price(other, "videoPrice"));
            data.addProperty("voicePrice", price(other, "voicePrice"));
            data.add("freetime", call.user().get("freetime"));
            data.add("otherId", other.get("id"));
            ChatApi.relationFields(db, call.user(), other, data);
            return data;
        });

        // 通话中余额提醒：余额不够下一分钟时提醒；不主动挂断
        s.on(BaseNetWorkAllApi.CALL_BALANCE_REMIND, call -> {
            JsonObject other = byCode(db, call.param("toUserCode"));
            int cost = other == null ? 0 : price(other, "3".equals(call.param("type")) ? "videoPrice" : "voicePrice");
            int diamonds = call.user().get("diamonds").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("needRemind", diamonds < cost ? 1 : 0);
            data.addProperty("message", "余额不足，请及时充值");
            data.addProperty("payType", 1);
            data.addProperty("delayCloseTime", 0);
            return data;
        });

        // 对方基础资料（价格）
        s.open(BaseNetWorkAllApi.OTHER_USER_BASE_INFO, call -> {
            JsonObject other = byId(db, call.param("userid"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject data = other.deepCopy();
            data.addProperty("videoPrice", price(other, "videoPrice"));
            data.addProperty("voicePrice", price(other, "voicePrice"));
            ChatApi.relationFields(db, call.user(), other, data);
            return data;
        });

        // 充值：一律未支付
        s.on(BaseNetWorkAllApi.APP_diamondRecharge, call -> BackendServer.Reply.unpaid());
        s.on(BaseNetWorkAllApi.APP_alipay_diamondRecharge, call -> BackendServer.Reply.unpaid());
        s.on(BaseNetWorkAllApi.h5_diamondRecharge, call -> BackendServer.Reply.unpaid());

        // 注册页签名文案
        s.on(BaseNetWorkAllApi.DEFINITION_LIST, call -> {
            JsonArray list = new JsonArray();
            list.add("真诚交友，拒绝套路");
            list.add("喜欢旅行和美食");
            list.add("认真生活，认真爱");
            return list;
        });

        s.on(BaseNetWorkAllApi.AUTOMATIC_GREETING, call -> {
            call.user().addProperty("automaticGreeting", call.param("status"));
            return null;
        });

        // 一键搭讪推荐：异性用户
        s.on(BaseNetWorkAllApi.RECOMMEND_HI_GIRL, call -> {
            int sex = call.user().get("sex").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject u : db.users.values()) {
                if (u.get("sex").getAsInt() != sex && u.get("sex").getAsInt() != 0) {
                    JsonObject item = new JsonObject();
                    item.add("userid", u.get("id"));
                    item.add("nick", u.get("nick"));
                    item.add("pic", u.get("pic"));
                    item.addProperty("age", HomeApi.age(u));
                    item.add("address", u.get("address"));
                    list.add(item);
                }
            }
            return list;
        });

        // 一键搭讪：经 IM 给列表（RECOMMEND_HI_GIRL 的）里的每个人发自己的第一个搭讪组合，没有组合时发招呼语
        s.on(BaseNetWorkAllApi.ONE_KEY_HI_GIRL, call -> {
            JsonObject group = ContentApi.firstCombo(db, call.userId);
            int greeted = 0;
            for (JsonElement e : call.json == null || !call.json.isJsonArray() ? new JsonArray() : call.json.getAsJsonArray()) {
                JsonElement to = e.getAsJsonObject().get("userid");
                if (to != null && ((BackendServer.Reply) HomeApi.hi(call, to.getAsString(), group)).code == BackendServer.OK) {
                    greeted++;
                }
            }
            if (greeted == 0) {
                return BackendServer.Reply.fail(1, "没有可打招呼的人");
            }
            return BackendServer.Reply.of(BackendServer.OK, "已向" + greeted + "人打招呼", null);
        });

        // 女神等级
        s.on(BaseNetWorkAllApi.CURRENT_LEVEL_DETAIL, call -> {
            JsonObject data = new JsonObject();
            data.add("todayGoddessLevel", call.user().get("goddessLevel"));
            data.add("yesterdayGoddessLevel", call.user().get("goddessLevel"));
            data.add("functionInfos", new JsonArray());
            return data;
        });
        // 某一等级的权益（level 从 1 起）和女神服务规则：种子 mine 下
        s.on(BaseNetWorkAllApi.SELECT_LEVEL_DETAIL, call -> db.seed("mine").getAsJsonObject()
                .getAsJsonArray("goddessLevels").get(Integer.parseInt(call.param("level", "1")) - 1));
        s.on(BaseNetWorkAllApi.GODDESS_SERVICE_RULE, call -> db.seed("mine").getAsJsonObject().get("goddessServiceRule"));

        // 每日签到：签到记录（StartApi）读 signedToday / signDays；奖励按签到表当天的钻石记账（MineApi.signIn）
        s.on(BaseNetWorkAllApi.APP_SIGN_IN, call -> {
            JsonObject user = call.user();
            if (user.has("signedToday") && "1".equals(user.get("signedToday").getAsString())) {
                return BackendServer.Reply.fail(1, "今天已经签到过了");
            }
            JsonObject data = new JsonObject();
            data.addProperty("diamond", String.valueOf(MineApi.signIn(db, user)));
            data.addProperty("freetime", 0);
            data.addProperty("chatCoupons", 0);
            return data;
        });

        // 青少年模式开关
        s.on(BaseNetWorkAllApi.APP_YOUTH_MODE_UPDATE, call -> {
            boolean open = "1".equals(call.param("youngMode"));
            call.user().addProperty("youngMode", open ? "1" : "0");
            return BackendServer.Reply.of(BackendServer.OK, open ? "已开启青少年模式" : "已关闭青少年模式", null);
        });

        // 免打扰：2 开启，1 关闭；data 为是否开启
        s.on(BaseNetWorkAllApi.UPDATE_DISTURB, call -> {
            boolean on = "2".equals(call.param("isdisturb"));
            call.user().addProperty("isdisturb", on ? 2 : 1);
            return on;
        });
    }

    static int price(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    static JsonObject byId(Store db, String id) {
        try {
            return db.users.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject byTxCode(Store db, String txCode) {
        for (JsonObject u : db.users.values()) {
            if (u.has("tengxuncode") && u.get("tengxuncode").getAsString().equals(txCode)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject byCode(Store db, String code) {
        for (JsonObject u : db.users.values()) {
            if (u.has("usercode") && u.get("usercode").getAsString().equals(code)) {
                return u;
            }
        }
        return null;
    }
}
