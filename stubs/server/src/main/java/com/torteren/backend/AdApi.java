// Stand-in for the app's ad-ops backend (adnetwork/AdApiService: config, device login, login check, risk status, ad records, member-order reports) and the app backend's event-tracking endpoints (tracking/EventTrackVM).
package com.torteren.backend;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.tracking.EventTrackingUrl;

import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * 广告后台的接口：信封是 {code, message, data}，200 = 成功；登录凭证在请求头 satoken，
 * 凭证不对回 5003（登录已过期）。配置和风控状态取种子 adConfig。
 */
final class AdApi {
    static final String GET_ALL_CONFIGURATION = "system/getAllConfiguration";
    static final String NEW_LOGIN = "login/new/login";
    static final String LOGIN_VALID_AND_UMID = "user/loginValidAndUmid";
    static final String OPEN_APP = "system/openApp";
    static final String FIND_USER_INFO = "user/findUserInfo";
    static final String SYNC_AD_RECORD = "AD/syncAdRecord";
    static final String MEMBER_ORDER_REPORT = "member-order/report";

    static final int SUCCESS = 200;
    static final int AUTH_EXPIRED = 5003;

    private AdApi() {
    }

    private static BackendServer.Reply answer(int code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", Store.GSON.toJsonTree(data));
        }
        out.addProperty("timestamp", System.currentTimeMillis());
        return BackendServer.Reply.raw(new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(out.toString()));
    }

    private static BackendServer.Reply ok(Object data) {
        return answer(SUCCESS, "成功", data);
    }

    /** 持 satoken 的设备登录记录，没有返回 null */
    private static JsonObject device(Store db, BackendServer.Call call) {
        String token = call.request.getHeader("satoken");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject row : db.table("adLogins")) {
            if (token.equals(row.get("token").getAsString())) {
                return row;
            }
        }
        return null;
    }

    static void register(BackendServer s) {
        Store db = s.store;

        // 全部配置：sys（广告位、周期免广）和 advertisement（前贴广告）
        s.open(GET_ALL_CONFIGURATION, call -> {
            JsonObject config = db.seed.getAsJsonObject("adConfig");
            JsonObject data = new JsonObject();
            data.add("sys", config.get("sys").deepCopy());
            data.add("advertisement", config.get("advertisement").deepCopy());
            return ok(data);
        });

        // 设备登录：发 satoken，风控状态取种子 adConfig.riskStatus
        s.open(NEW_LOGIN, call -> {
            JsonObject row = new JsonObject();
            row.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            row.addProperty("boxId", call.param("boxId"));
            row.addProperty("oaid", call.param("oaid"));
            row.addProperty("umiId", call.param("umiId"));
            row.addProperty("channel", call.param("channel"));
            row.addProperty("riskStatus", db.seed.getAsJsonObject("adConfig").get("riskStatus").getAsString());
            row.addProperty("riskId", String.valueOf(db.table("adLogins").size() + 1));
            row.addProperty("openCount", 0);
            db.table("adLogins").add(row);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"token", "riskStatus", "riskId", "channel"}) {
                data.add(key.equals("channel") ? "channelId" : key, row.get(key));
            }
            data.addProperty("umInit", false);
            data.addProperty("subChannelId", "0");
            return ok(data);
        });

        // 登录是否有效：凭证不认识时 valid = false（仍是 200）
        s.open(LOGIN_VALID_AND_UMID, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("valid", device(db, call) != null);
            data.addProperty("isInitUmid", false);
            return ok(data);
        });

        s.open(OPEN_APP, call -> {
            JsonObject row = device(db, call);
            if (row == null) {
                return answer(AUTH_EXPIRED, "登录已过期，请重新登录", null);
            }
            row.addProperty("openCount", row.get("openCount").getAsInt() + 1);
            return ok("ok");
        });

        // 风控状态
        s.open(FIND_USER_INFO, call -> {
            JsonObject row = device(db, call);
            if (row == null) {
                return answer(AUTH_EXPIRED, "登录已过期，请重新登录", null);
            }
            JsonObject data = new JsonObject();
            data.add("id", row.get("riskId"));
            data.add("riskStatus", row.get("riskStatus"));
            return ok(data);
        });

        // 广告行为记录：原样存进表 adRecords
        s.open(SYNC_AD_RECORD, call -> {
            db.table("adRecords").add(call.json == null ? new JsonObject() : call.json.getAsJsonObject().deepCopy());
            return ok("ok");
        });

        // 会员订单上报：存进表 memberOrders，回平台订单号
        s.open(MEMBER_ORDER_REPORT, call -> {
            if (call.param("partnerOrderNo").isEmpty()) {
                return answer(400, "缺少订单号", null);
            }
            List<JsonObject> orders = db.table("memberOrders");
            JsonObject order = call.json.getAsJsonObject().deepCopy();
            order.addProperty("id", orders.size() + 1);
            order.addProperty("orderNo", "MO" + (orders.size() + 1));
            order.addProperty("deduction", 0);
            orders.add(order);
            return ok(order);
        });

        // 埋点（App 后端的信封，需登录）：原样存进表 callEvents、agreementEvents
        s.on(EventTrackingUrl.ET_CALL, call -> {
            db.table("callEvents").add(Store.GSON.toJsonTree(call.params).getAsJsonObject());
            return null;
        });
        s.on(EventTrackingUrl.ET_AGREEMENT, call -> {
            db.table("agreementEvents").add(Store.GSON.toJsonTree(call.params).getAsJsonObject());
            return null;
        });
    }
}
