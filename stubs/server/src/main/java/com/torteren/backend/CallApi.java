// Stand-in for the app's backend: the match-room and call endpoints.
package com.torteren.backend;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通话：匹配房间、计时、计费、通话记录（随机 / 自动匹配和拨打前检查在 HomeApi）。
 * 房间在表 matchRooms（open → taken → closed），通话在表 calls（START_CALL 建，记下开始时间，付费方 = 发起计时的一方）。
 * 扣费：App 每 30 秒查一次（APP_feeDeduction），逢新的一分钟扣一分钟的价：付费方钻石减、收益方金币加，都记进明细；
 * 钻石不够（且没有免费时长）回 1002 余额不足，不扣。
 */
final class CallApi {
    /** 余额不足 */
    private static final String NOT_ENOUGH = "钻石余额不足，请先充值";

    private CallApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;

        // 男用户发起抢单匹配：建房间（价格见种子 matchRoomDiamond），余额不够一分钟不建
        s.on(BaseNetWorkAllApi.IM_CREATE_ROOM, call -> {
            JsonObject me = call.user();
            int price = db.seed.get("matchRoomDiamond").getAsInt();
            if (!canPay(me, price, true)) {
                return BackendServer.Reply.fail(BackendServer.UNPAID, NOT_ENOUGH);
            }
            List<JsonObject> rooms = db.table("matchRooms");
            for (JsonObject r : rooms) {
                if (r.get("creator").getAsString().equals(txCode(me)) && "open".equals(r.get("status").getAsString())) {
                    r.addProperty("status", "closed");
                }
            }
            JsonObject room = new JsonObject();
            room.addProperty("roomId", 100000 + rooms.size() + 1);
            room.addProperty("creator", txCode(me));
            room.add("pic", me.get("pic"));
            room.addProperty("diamond", price);
            room.addProperty("status", "open");
            rooms.add(room);
            JsonObject data = new JsonObject();
            data.add("roomId", room.get("roomId"));
            data.addProperty("userSig", userSig(me));
            data.addProperty("tengxuncode", txCode(me));
            return data;
        });

        // 可抢的房间：还开着、不是自己建的，新的在前
        s.on(BaseNetWorkAllApi.IM_ROOM_LIST, call -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject r : db.table("matchRooms")) {
                if ("open".equals(r.get("status").getAsString()) && !r.get("creator").getAsString().equals(txCode(call.user()))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("roomId", r.get("roomId").getAsString());
                    item.add("pic", r.get("pic"));
                    item.addProperty("diamond", r.get("diamond").getAsString());
                    open.add(0, item);
                }
            }
            int page = Math.max(1, Integer.parseInt(call.param("page", "1")));
            int size = Math.max(1, Integer.parseInt(call.param("pageSize", "10")));
            return open.subList(Math.min(open.size(), (page - 1) * size), Math.min(open.size(), page * size));
        });

        // 抢单：房间还开着才成，data 为进房的签名
        s.on(BaseNetWorkAllApi.IM_JOIN_ROOM, call -> {
            JsonObject room = room(db, call.param("roomId"));
            if (room == null || !"open".equals(room.get("status").getAsString())) {
                return BackendServer.Reply.fail(1, "手慢了，该订单已被抢");
            }
            room.addProperty("status", "taken");
            room.addProperty("grabbedBy", txCode(call.user()));
            return userSig(call.user());
        });

        // 解散房间
        s.on(BaseNetWorkAllApi.IM_DISBAND_ROOM, call -> {
            JsonObject room = room(db, call.param("roomId"));
            if (room == null) {
                return BackendServer.Reply.fail(1, "房间不存在");
            }
            room.addProperty("status", "closed");
            return null;
        });

        // 开始计时：记一通电话，data 为通话 id
        s.on(BaseNetWorkAllApi.START_CALL, call -> {
            JsonObject other = user(db, call.param("otherCode"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "对方不存在");
            }
            List<JsonObject> calls = db.table("calls");
            JsonObject c = new JsonObject();
            c.addProperty("callId", "call" + (calls.size() + 1));
            c.addProperty("payer", txCode(call.user()));
            c.addProperty("earner", txCode(other));
            c.addProperty("checks", 0);
            c.addProperty("consume", 0);
            c.addProperty("ended", false);
            c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            calls.add(c);
            return c.get("callId").getAsString();
        });

        // 扣费：type 3 视频、2 语音（对方的价格），10 抢单房间（房间价格）
        s.on(BaseNetWorkAllApi.APP_feeDeduction, call -> {
            JsonObject c = null;
            for (JsonObject row : db.table("calls")) {
                if (row.get("callId").getAsString().equals(call.param("callId"))) {
                    c = row;
                }
            }
            if (c == null || c.get("ended").getAsBoolean()) {
                return BackendServer.Reply.fail(1, "通话不存在");
            }
            int checks = c.get("checks").getAsInt();
            c.addProperty("checks", checks + 1);
            // App 接通后马上查一次，此后每 30 秒一次：第 checks + 1 次查时通话已进行 checks * 30 秒
            c.addProperty("seconds", checks * 30);
            if (!c.has("price")) {
                c.addProperty("price", price(db, c, call.param("type")));
                c.addProperty("video", !"2".equals(call.param("type")));
            }
            if (checks % 2 != 0) {
                return null;
            }
            JsonObject payer = user(db, c.get("payer").getAsString());
            if (!charge(db, payer, user(db, c.get("earner").getAsString()), c)) {
                return BackendServer.Reply.fail(BackendServer.UNPAID, NOT_ENOUGH);
            }
            return null;
        });

        // 女方每分钟第 50 秒问：对方付得起下一分钟吗（付不起 1002，App 挂断）
        s.on(BaseNetWorkAllApi.CHECK_INCOME_LAST_MINUTE, call -> {
            JsonObject c = lastCall(db, call.param("nanTxCode"), call.param("nvTxCode"));
            if (c != null && !c.get("ended").getAsBoolean() && c.has("price")
                    && !canPay(user(db, c.get("payer").getAsString()), c.get("price").getAsInt(), c.get("video").getAsBoolean())) {
                return BackendServer.Reply.fail(BackendServer.UNPAID, "对方余额不足");
            }
            return null;
        });

        // 挂断后上报时长（leixing 1 视频、2 语音；num 秒）
        s.on(BaseNetWorkAllApi.APP_REPORT_CALL_DURATION, call -> {
            JsonObject report = new JsonObject();
            report.addProperty("from", call.param("formtxcode"));
            report.addProperty("to", call.param("totxcode"));
            report.addProperty("leixing", call.param("leixing"));
            report.addProperty("seconds", Integer.parseInt(call.param("num", "0")));
            db.table("callDurations").add(report);
            JsonObject c = lastCall(db, call.param("formtxcode"), call.param("totxcode"));
            if (c == null) {
                c = lastCall(db, call.param("totxcode"), call.param("formtxcode"));
            }
            if (c != null) {
                c.addProperty("ended", true);
            }
            return null;
        });

        // 一通电话的消耗（我付的）或收益（我挣的），写进聊天里的通话记录
        s.on(BaseNetWorkAllApi.GET_VIDEO_OR_VOICE_CONSUME_OR_EARNINGS, call -> {
            JsonObject me = user(db, call.param("myCode"));
            JsonObject other = user(db, call.param("otherCode"));
            if (me == null || other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject paid = lastCall(db, txCode(me), txCode(other));
            JsonObject earned = lastCall(db, txCode(other), txCode(me));
            JsonObject data = new JsonObject();
            data.addProperty("consume", paid == null ? "" : paid.get("consume").getAsString());
            data.addProperty("income", earned == null ? "" : earned.get("consume").getAsString());
            data.add("sex", me.get("sex"));
            return data;
        });

        // 视频截图上报（鉴黄）
        s.on(BaseNetWorkAllApi.APP_REPORT_VIDEO_SNAPSHOT, call -> {
            JsonObject shot = new JsonObject();
            shot.addProperty("from", txCode(call.user()));
            shot.addProperty("otherId", call.param("otherId"));
            shot.addProperty("pic", call.param("pic"));
            db.table("videoSnapshots").add(shot);
            return null;
        });
    }

    /** 扣一分钟：视频先用免费时长；钻石不够返回 false；钻石、金币的变动记进双方明细 */
    private static boolean charge(Store db, JsonObject payer, JsonObject earner, JsonObject c) {
        int price = c.get("price").getAsInt();
        boolean video = c.get("video").getAsBoolean();
        if (!canPay(payer, price, video)) {
            return false;
        }
        if (video && payer.get("freetime").getAsInt() > 0) {
            payer.addProperty("freetime", payer.get("freetime").getAsInt() - 1);
        } else {
            MineApi.book(db, payer, "zuanshi", -price, video ? "视频通话" : "语音通话");
            c.addProperty("consume", c.get("consume").getAsInt() + price);
        }
        MineApi.book(db, earner, "jinbi", price, "通话收益");
        return true;
    }

    private static boolean canPay(JsonObject payer, int price, boolean video) {
        return payer.get("diamonds").getAsInt() >= price || (video && payer.get("freetime").getAsInt() > 0);
    }

    private static int price(Store db, JsonObject c, String type) {
        if ("10".equals(type)) {
            for (JsonObject r : db.table("matchRooms")) {
                if (r.get("creator").getAsString().equals(c.get("payer").getAsString())
                        && r.has("grabbedBy") && r.get("grabbedBy").getAsString().equals(c.get("earner").getAsString())) {
                    return r.get("diamond").getAsInt();
                }
            }
            return db.seed.get("matchRoomDiamond").getAsInt();
        }
        JsonObject earner = user(db, c.get("earner").getAsString());
        String key = "2".equals(type) ? "voicePrice" : "videoPrice";
        return earner.has(key) ? earner.get(key).getAsInt() : 0;
    }

    /** payer 付给 earner 的最近一通电话 */
    private static JsonObject lastCall(Store db, String payer, String earner) {
        List<JsonObject> calls = new ArrayList<>(db.table("calls"));
        Collections.reverse(calls);
        for (JsonObject c : calls) {
            if (c.get("payer").getAsString().equals(payer) && c.get("earner").getAsString().equals(earner)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject room(Store db, String roomId) {
        for (JsonObject r : db.table("matchRooms")) {
            if (r.get("roomId").getAsString().equals(roomId)) {
                return r;
            }
        }
        return null;
    }

    /** 腾讯 IM / TRTC 的用户 id 或用户编号对应的用户 */
    private static JsonObject user(Store db, String code) {
        for (JsonObject u : db.users.values()) {
            if (txCode(u).equals(code) || u.get("usercode").getAsString().equals(code)) {
                return u;
            }
        }
        return null;
    }

    private static String txCode(JsonObject user) {
        return user.get("tengxuncode").getAsString();
    }

    /** 进 TRTC 房间的签名（替身的 TRTC 不验签） */
    private static String userSig(JsonObject user) {
        // A fixed text built from the user's IM id; a real TRTC UserSig is a signed, time-limited
        // ticket that the TRTC service checks when a user enters a room.
        return "trtc-sig-" + txCode(user);
    }
}
