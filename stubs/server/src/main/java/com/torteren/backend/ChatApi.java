// Stand-in for the app's backend: the one-to-one chat, messages tab, destiny pool and customer-service endpoints.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 单聊：聊天记录与扣费、常用语、表情、礼物、愿望单、冒险任务、陪伴空间、缘分池、客服。
 * 目录在种子 chat 下（礼物、数量档、常用语、搭讪语、亲密任务、打卡奖励、客服账号、文字价格）；
 * 两人之间的亲密度、陪伴值、关系和任务在表 chatRelations；要花钻石的接口余额不够时回 1002（未支付）。
 */
final class ChatApi {
    private static final int PAGE_SIZE = 10;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private ChatApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;
        JsonObject chat = db.seed.getAsJsonObject("chat");
        JsonObject service = chat.getAsJsonObject("customerService");
        ImServer.importAccount(service.get("tengxuncode").getAsString(), service.get("nick").getAsString(), service.get("pic").getAsString());
        // 礼物特效文件（下载后播放）
        for (String list : new String[]{"gifts", "nobleGifts"}) {
            for (JsonElement e : chat.getAsJsonArray(list)) {
                String path = e.getAsJsonObject().get("svgaaddress").getAsString();
                db.files.put(path, new Store.StoredFile(("SVGA " + path).getBytes(StandardCharsets.UTF_8), "application/octet-stream"));
            }
        }

        // 发消息前先记录：data 里 money / consume 是男方这条要花的钻石
        s.on(BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006, call -> {
            JsonObject other = user(db, call.param("otherId"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject row = new JsonObject();
            row.add("userId", call.user().get("id"));
            row.add("otherId", other.get("id"));
            row.addProperty("type", call.param("type"));
            row.addProperty("content", call.param("content"));
            row.addProperty("createTime", now());
            db.table("chatRecords").add(row);
            JsonObject data = new JsonObject();
            if (intOf(call.user(), "sex") == 1) {
                String price = String.valueOf(chat.get("textPrice").getAsInt());
                data.addProperty("money", price);
                data.addProperty("consume", price);
            }
            return data;
        });
        // 缘分池回复前的文字检查
        s.on(BaseNetWorkAllApi.APP_RECORD_CHAT, call -> call.param("content").trim().isEmpty()
                ? BackendServer.Reply.fail(1, "请填写回复内容") : null);

        // 文字扣费（txCode 为对方 IM 账号）：男方按条扣钻石，对方得同样多的金币（聊天收益），余额不够回 1002；女方免费
        s.on(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION, call -> {
            JsonObject other = user(db, call.param("txCode"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            if (intOf(call.user(), "sex") != 1) {
                return null;
            }
            int price = chat.get("textPrice").getAsInt();
            if (!spend(db, call.user(), price, "私信消费")) {
                return BackendServer.Reply.unpaid();
            }
            MineApi.book(db, other, "jinbi", price, "聊天收益");
            addIntimacy(db, call.user(), other, price);
            return null;
        });

        s.on(BaseNetWorkAllApi.APP_GETBALANCE, call -> {
            JsonObject data = new JsonObject();
            data.add("diamonds", call.user().get("diamonds"));
            data.add("freetime", call.user().get("freetime"));
            return data;
        });

        // 对方是否接语音 / 视频（shipinstate 1 接）
        s.on(BaseNetWorkAllApi.APP_USERCHATSTATUS, call -> {
            JsonObject other = user(db, call.param("toUserId"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("voiceStatus", other.has("yuyinstate") ? other.get("yuyinstate").getAsString() : "1");
            data.addProperty("videoStatus", other.get("shipinstate").getAsString());
            return data;
        });

        // 在线状态：ids 为一个 IM 账号或 JSON 数组
        s.open(BaseNetWorkAllApi.getUserOnLine, call -> {
            String ids = call.param("ids");
            List<String> list = new ArrayList<>();
            if (ids.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                    list.add(e.getAsString());
                }
            } else {
                list.add(ids);
            }
            JsonArray out = new JsonArray();
            for (String id : list) {
                JsonObject u = user(db, id);
                if (u != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tengxuncode", u.get("tengxuncode").getAsString());
                    item.add("onlinestatus", u.get("onlinestatus"));
                    item.add("nick", u.get("nick"));
                    item.add("pic", u.get("pic"));
                    out.add(item);
                }
            }
            return out;
        });

        // 常用语：默认的（按性别，isCommon 1）加自己添加的（isCommon 0），最后是“添加”入口（isCommon -1）
        List<JsonObject> phrases = db.table("chatPhrases");
        for (JsonElement e : chat.getAsJsonArray("phrases")) {
            phrases.add(e.getAsJsonObject().deepCopy());
        }
        s.on(BaseNetWorkAllApi.APP_EXPRESSIONSLIST, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : phrases) {
                boolean mine = p.has("userId") && p.get("userId").equals(call.user().get("id"));
                if (mine || (!p.has("userId") && p.get("sex").getAsString().equals(call.param("sex")))) {
                    JsonObject item = new JsonObject();
                    item.add("id", p.get("id"));
                    item.add("content", p.get("content"));
                    item.addProperty("isCommon", mine ? 0 : 1);
                    out.add(item);
                }
            }
            JsonObject add = new JsonObject();
            add.addProperty("id", 0);
            add.addProperty("content", "+ 添加常用语");
            add.addProperty("isCommon", -1);
            out.add(add);
            return out;
        });
        s.on(BaseNetWorkAllApi.APP_EXPRESSIONSADD, call -> {
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入常用语");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(phrases));
            row.add("userId", call.user().get("id"));
            row.addProperty("content", content);
            phrases.add(row);
            return null;
        });
        s.on(BaseNetWorkAllApi.APP_EXPRESSIONSDEL, call -> {
            JsonObject row = byId(phrases, call.param("id"));
            if (row == null || !call.user().get("id").equals(row.get("userId"))) {
                return BackendServer.Reply.fail(1, "不可以删除默认句子");
            }
            phrases.remove(row);
            return null;
        });

        // 自定义表情：state 1 可用
        List<JsonObject> images = db.table("chatCustomImages");
        s.on(BaseNetWorkAllApi.CUSTOM_IMAGE_LIST, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject row : images) {
                if (row.get("userId").equals(call.user().get("id"))) {
                    out.add(row);
                }
            }
            return out;
        });
        s.on(BaseNetWorkAllApi.CUSTOM_IMAGE_ADD, call -> {
            if (call.param("url").isEmpty()) {
                return BackendServer.Reply.fail(1, "请选择图片");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(images));
            row.add("userId", call.user().get("id"));
            row.addProperty("url", call.param("url"));
            row.addProperty("state", 1);
            row.addProperty("type", Integer.parseInt(call.param("type", "1")));
            row.addProperty("width", Integer.parseInt(call.param("width", "0")));
            row.addProperty("height", Integer.parseInt(call.param("height", "0")));
            images.add(row);
            return null;
        });
        s.on(BaseNetWorkAllApi.CUSTOM_IMAGE_DEL, call -> {
            for (String id : call.param("ids").split(",")) {
                JsonObject row = byId(images, id);
                if (row != null && row.get("userId").equals(call.user().get("id"))) {
                    images.remove(row);
                }
            }
            return null;
        });

        // 搭讪语：给对方性别的
        s.on(BaseNetWorkAllApi.PICK_UP_LIST, call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : chat.getAsJsonArray("pickUpLines")) {
                if (e.getAsJsonObject().get("sex").getAsInt() == intOf(call.user(), "sex")) {
                    out.add(e);
                }
            }
            return out;
        });

        // 礼物目录、数量档、背包
        s.on(BaseNetWorkAllApi.APP_giftnum_gift, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("diamonds", call.user().get("diamonds").getAsString());
            data.addProperty("jinbi", call.user().get("jinbi").getAsString());
            data.add("giftList", gifts(s, chat.getAsJsonArray("gifts")));
            data.add("guizuList", gifts(s, chat.getAsJsonArray("nobleGifts")));
            data.add("fensiList", new JsonArray());
            return data;
        });
        s.on(BaseNetWorkAllApi.APP_giftnum_giftnum, call -> {
            JsonObject data = new JsonObject();
            data.add("list", chat.get("giftNums"));
            return data;
        });
        s.on(BaseNetWorkAllApi.APP_getMeKnapsack, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject item : backpack(db, chat, call.user())) {
                JsonObject gift = gift(s, chat, item.get("giftId").getAsString());
                gift.add("id", item.get("id"));
                gift.add("liwushuliang", item.get("num"));
                out.add(gift);
            }
            return out;
        });

        // 单聊送礼：数量 x 单价，对方圈值和金币（礼物收益）各加这么多，余额不够回 1002
        s.on(BaseNetWorkAllApi.APP_1v1songli, call -> {
            JsonObject other = user(db, call.param("userid"));
            JsonObject gift = gift(s, chat, call.param("giftid"));
            JsonObject num = byId(list(chat.getAsJsonArray("giftNums")), call.param("giftnumid"));
            if (other == null || gift == null || num == null) {
                return BackendServer.Reply.fail(1, "礼物或用户不存在");
            }
            int cost = gift.get("goldmoney").getAsInt() * num.get("num").getAsInt();
            if (!spend(db, call.user(), cost, "送出礼物")) {
                return BackendServer.Reply.unpaid();
            }
            give(db, call.user(), other, gift, num.get("num").getAsInt(), cost);
            JsonObject data = new JsonObject();
            data.addProperty("money", String.valueOf(cost));
            return data;
        });
        // 背包送礼：数量不够不能送；对方所得同单聊送礼
        s.on(BaseNetWorkAllApi.APP_beibaosongli, call -> {
            JsonObject other = user(db, call.param("userid"));
            JsonObject item = byId(backpack(db, chat, call.user()), call.param("beibaoid"));
            JsonObject num = byId(list(chat.getAsJsonArray("giftNums")), call.param("giftnumid"));
            if (other == null || item == null || num == null) {
                return BackendServer.Reply.fail(1, "礼物或用户不存在");
            }
            int count = num.get("num").getAsInt();
            if (item.get("num").getAsInt() < count) {
                return BackendServer.Reply.fail(1, "背包礼物数量不足");
            }
            item.addProperty("num", item.get("num").getAsInt() - count);
            JsonObject gift = gift(s, chat, item.get("giftId").getAsString());
            int value = gift.get("goldmoney").getAsInt() * count;
            give(db, call.user(), other, gift, count, value);
            return null;
        });
        // 搭讪礼物只在对方用搭讪礼物打招呼后才有；这里没有发搭讪礼物的一方
        s.on(BaseNetWorkAllApi.APP_lingquDashanJiangli, call -> BackendServer.Reply.fail(1, "没有可领取的搭讪礼物"));

        // 心愿：记下来，由对方送礼满足
        s.on(BaseNetWorkAllApi.RECORD_WANT_GIFT, call -> {
            if (user(db, call.param("otherId")) == null || gift(s, chat, call.param("giftsId")) == null) {
                return BackendServer.Reply.fail(1, "礼物或用户不存在");
            }
            JsonObject row = new JsonObject();
            row.add("userId", call.user().get("id"));
            row.addProperty("otherId", call.param("otherId"));
            row.addProperty("giftsId", call.param("giftsId"));
            row.addProperty("text", call.param("text"));
            row.addProperty("resourceUrl", call.param("resourceUrl"));
            row.addProperty("createTime", now());
            db.table("chatWishes").add(row);
            return null;
        });

        // 开通亲密关系：男方送关系礼物（余额不够回 1002），双方成为专属陪伴
        s.on(BaseNetWorkAllApi.RELATION_GIFT_ID, call -> gift(s, chat, chat.get("relationGiftId").getAsString()));
        s.on(BaseNetWorkAllApi.RELATION_GIVE_GIFT, call -> {
            JsonObject other = user(db, call.param("otherId"));
            JsonObject gift = gift(s, chat, call.param("giftId"));
            if (other == null || gift == null) {
                return BackendServer.Reply.fail(1, "礼物或用户不存在");
            }
            if (!spend(db, call.user(), gift.get("goldmoney").getAsInt(), "送出礼物")) {
                return BackendServer.Reply.unpaid();
            }
            JsonObject relation = relation(db, call.user(), other);
            JsonObject man = intOf(call.user(), "sex") == 1 ? call.user() : other;
            JsonObject woman = man == other ? call.user() : other;
            relation.addProperty("nanid", man.get("id").getAsString());
            relation.addProperty("nvid", woman.get("id").getAsString());
            relation.addProperty("peibanCreateTime", now());
            give(db, call.user(), other, gift, 1, gift.get("goldmoney").getAsInt());
            return null;
        });
        // 领取亲密任务奖励：双方聊天条数达到任务要求才算完成
        s.on(BaseNetWorkAllApi.IM_TASK_COMPLETE_RESPONSE, call -> {
            JsonObject other = user(db, call.param("otherId"));
            JsonObject task = byId(list(chat.getAsJsonArray("relationTasks")), call.param("taskId"));
            if (other == null || task == null) {
                return BackendServer.Reply.fail(1, "任务不存在");
            }
            JsonObject relation = relation(db, call.user(), other);
            JsonArray done = relation.getAsJsonArray("doneTasks");
            if (done.contains(task.get("id"))) {
                return BackendServer.Reply.fail(1, "奖励已领取");
            }
            if (records(db, call.user(), other) < task.get("need").getAsInt()) {
                return BackendServer.Reply.fail(1, "任务未完成");
            }
            done.add(task.get("id"));
            relation.addProperty("integral", relation.get("integral").getAsInt() + task.get("integral").getAsInt());
            return null;
        });
        // 对方资料里和我之间的关系：陪伴、亲密度、任务、打卡档位
        s.on(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO, call -> {
            JsonObject other = user(db, call.param("userid"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "nick", "pic", "sex", "tengxuncode"}) {
                data.add(key, other.get(key));
            }
            relationFields(db, call.user(), other, data);
            JsonObject relation = relation(db, call.user(), other);
            for (String key : new String[]{"nanid", "nvid", "integral", "clockInDay", "peibanCreateTime"}) {
                data.add(key, relation.get(key));
            }
            data.add("integralLook", chat.get("integralLook"));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : chat.getAsJsonArray("relationTasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                task.addProperty("isOk", relation.getAsJsonArray("doneTasks").contains(task.get("id")) ? 1 : 0);
                task.addProperty("secondNum", String.valueOf(secondsToMidnight()));
                tasks.add(task);
            }
            data.add("relationTasks", tasks);
            data.add("clockInsByIntegral", chat.get("clockInsByIntegral"));
            return data;
        });

        // 疯狂冒险：建红包、领取状态和群红包在 GroupApi（表 redPacks）；这里是单聊冒险的任务：对方交任务，发的人判定
        List<JsonObject> packs = db.table("redPacks");
        // 提交冒险任务（照片 / 视频 / 语音），等发红包的人判定
        s.on(BaseNetWorkAllApi.SUBMIT_RED_PACK_TASK, call -> {
            JsonObject pack = byId(packs, call.param("packetsId"));
            if (pack == null) {
                return BackendServer.Reply.fail(1, "红包不存在");
            }
            if (taken(pack, call.userId)) {
                return BackendServer.Reply.fail(1, "已领取");
            }
            if (!pack.has("tasks")) {
                pack.add("tasks", new JsonArray());
            }
            JsonObject task = new JsonObject();
            task.addProperty("id", pack.getAsJsonArray("tasks").size() + 1);
            task.addProperty("userId", call.userId);
            task.addProperty("state", 0);
            for (String key : new String[]{"img", "video", "voice"}) {
                task.addProperty(key, call.param(key));
            }
            task.addProperty("videoTime", Integer.parseInt(call.param("videoTime", "0")));
            task.addProperty("voiceTime", Integer.parseInt(call.param("voiceTime", "0")));
            pack.getAsJsonArray("tasks").add(task);
            JsonObject data = new JsonObject();
            data.add("playType", pack.get("playType"));
            JsonArray media = new JsonArray();
            media.add(task);
            data.add("redPacketsMediaList", media);
            return data;
        });
        // 判定：合格（isAgree 1）时提交的人领到礼物，不合格可以重新提交
        s.on(BaseNetWorkAllApi.RED_PACK_TASK_MODIFY_STATUS, call -> {
            JsonObject pack = byId(packs, call.param("packetId"));
            JsonObject task = pack == null || !pack.has("tasks") ? null : byId(list(pack.getAsJsonArray("tasks")), call.param("mediaId"));
            if (task == null || !pack.get("userId").equals(call.user().get("id"))) {
                return BackendServer.Reply.fail(1, "任务不存在");
            }
            if (task.get("state").getAsInt() != 0) {
                return BackendServer.Reply.fail(1, "已判定过了");
            }
            boolean agree = "1".equals(call.param("isAgree"));
            task.addProperty("state", agree ? 1 : 2);
            if (agree) {
                JsonObject taker = db.users.get(task.get("userId").getAsInt());
                JsonObject row = new JsonObject();
                row.add("userId", taker.get("id"));
                row.add("nick", taker.get("nick"));
                row.add("userheads", taker.get("pic"));
                row.addProperty("createTime", now());
                row.addProperty("price", pack.get("price").getAsString());
                pack.getAsJsonArray("details").add(row);
                JsonObject gift = gift(s, chat, pack.get("giftId").getAsString());
                if (gift != null) {
                    addToBackpack(db, chat, taker, gift.get("id").getAsInt(), 1);
                }
            }
            return null;
        });
        // 陪伴空间：发动态即当天打卡（陪伴值 +10，连续天数 +1）
        List<JsonObject> zone = db.table("chatZoneDynamics");
        s.on(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE, call -> {
            JsonObject other = user(db, call.param("otherId"));
            if (other == null || call.param("message").isEmpty()) {
                return BackendServer.Reply.fail(1, "请填写发布内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("pair", pair(call.user(), other));
            row.add("nick", call.user().get("nick"));
            row.add("userheads", call.user().get("pic"));
            row.addProperty("message", call.param("message"));
            row.addProperty("image", call.param("image"));
            row.addProperty("createTime", now());
            zone.add(0, row);
            JsonObject relation = relation(db, call.user(), other);
            String today = now().substring(0, 10);
            if (!today.equals(relation.get("lastClockIn").getAsString())) {
                relation.addProperty("lastClockIn", today);
                relation.addProperty("clockInDay", relation.get("clockInDay").getAsInt() + 1);
                relation.addProperty("integral", relation.get("integral").getAsInt() + 10);
            }
            return null;
        });
        s.on(BaseNetWorkAllApi.ZONE_DYNAMIC_LIST, call -> {
            JsonObject other = user(db, call.param("otherId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : zone) {
                if (other != null && row.get("pair").getAsString().equals(pair(call.user(), other))) {
                    rows.add(row);
                }
            }
            return page(rows, call);
        });
        // 打卡档位奖励：天数或陪伴值够了，礼物进背包，每档一次
        BackendServer.Handler award = call -> {
            JsonObject other = user(db, call.param("otherId"));
            if (other == null) {
                return BackendServer.Reply.fail(1, "用户不存在");
            }
            JsonObject relation = relation(db, call.user(), other);
            boolean byDay = !call.param("day").isEmpty();
            String level = byDay ? "day" + call.param("day") : "integral" + call.param("integral");
            int need = Integer.parseInt(byDay ? call.param("day") : call.param("integral"));
            if (relation.get(byDay ? "clockInDay" : "integral").getAsInt() < need) {
                return BackendServer.Reply.fail(1, byDay ? "打卡天数不够" : "陪伴值不够");
            }
            JsonArray awarded = relation.getAsJsonArray("awarded");
            if (awarded.contains(new com.google.gson.JsonPrimitive(level))) {
                return BackendServer.Reply.fail(1, "已领取过了");
            }
            awarded.add(level);
            addToBackpack(db, chat, call.user(), chat.get("relationGiftId").getAsInt(), 1);
            return BackendServer.Reply.of(BackendServer.OK, "领取成功，礼物已放入背包", null);
        };
        s.on(BaseNetWorkAllApi.ZONE_CLOCK_IN_AWARD, award);
        s.on(BaseNetWorkAllApi.ZONE_CLOCK_IN_AWARD_INTEGRAL, award);

        // 缘分池：发布一条；捞一条别人发的，由发布的人通过 IM 发到捞的人那里
        List<JsonObject> pool = db.table("chatDestinyPool");
        s.on(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE, call -> {
            if (call.param("message").trim().isEmpty()) {
                return BackendServer.Reply.fail(1, "请填写发布内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(pool));
            row.add("userid", call.user().get("id"));
            row.addProperty("tengxuncode", call.user().get("tengxuncode").getAsString());
            row.add("nick", call.user().get("nick"));
            row.add("pic", call.user().get("pic"));
            row.addProperty("message", call.param("message"));
            row.addProperty("image", call.param("image"));
            row.add("catchers", new JsonArray());
            pool.add(row);
            return BackendServer.Reply.of(BackendServer.OK, "发布成功", null);
        });
        s.on(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH, call -> {
            for (JsonObject row : pool) {
                JsonArray catchers = row.getAsJsonArray("catchers");
                if (row.get("userid").equals(call.user().get("id")) || catchers.contains(call.user().get("id"))) {
                    continue;
                }
                catchers.add(call.user().get("id"));
                JsonObject data = row.deepCopy();
                data.remove("catchers");
                data.remove("id");
                JsonObject owner = db.users.get(row.get("userid").getAsInt());
                ImServer.importAccount(row.get("tengxuncode").getAsString(), owner.get("nick").getAsString(), owner.get("pic").getAsString());
                ImServer.sendC2C(row.get("tengxuncode").getAsString(), call.user().get("tengxuncode").getAsString(),
                        V2TIMManager.getMessageManager().createCustomMessage(data.toString().getBytes(StandardCharsets.UTF_8), "destiny_pool", null));
                return BackendServer.Reply.of(BackendServer.OK, "捞到一条", null);
            }
            return BackendServer.Reply.fail(1, "池子里暂时没有新的了");
        });

        // 联系人：1 我关注的，2 关注我的（表 follows：userId 关注 followId）；qinmidu 为和我的亲密度
        s.on(BaseNetWorkAllApi.MESSAGE_LINKMAN_LIST, call -> {
            boolean mine = !"2".equals(call.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.table("follows")) {
                JsonElement self = call.user().get("id");
                JsonObject other = !(mine ? f.get("userid") : f.get("touserid")).equals(self) ? null
                        : db.users.get((mine ? f.get("touserid") : f.get("userid")).getAsInt());
                if (other != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tengxuncode", other.get("tengxuncode").getAsString());
                    item.add("nick", other.get("nick"));
                    item.add("pic", other.get("pic"));
                    item.addProperty("ismoney", intOf(other, "isguizu"));
                    item.addProperty("qinmidu", relation(db, call.user(), other).get("intimacy").getAsInt());
                    item.add("onlinestatus", other.get("onlinestatus"));
                    rows.add(item);
                }
            }
            return page(rows, call);
        });
    }

    /**
     * 对方资料里我和 ta 之间的字段：能否聊天 / 视频、亲密度及等级，以及对方没设过时的隐私设置（联系方式不公开）；
     * MainApi 的对方资料和通话前检查也用
     */
    static void relationFields(Store db, JsonObject self, JsonObject other, JsonObject data) {
        data.addProperty("isCanSay", 1);
        data.addProperty("isCanVideo", 1);
        if (other != null && !other.has("userSetting")) {
            JsonObject setting = new JsonObject();
            setting.addProperty("isLookWechat", 2);
            setting.addProperty("isLookMobile", 2);
            setting.addProperty("intimacyLook", 0);
            data.add("userSetting", setting);
        }
        if (self == null || other == null) {
            return;
        }
        int intimacy = relation(db, self, other).get("intimacy").getAsInt();
        data.addProperty("intimacy", intimacy);
        data.addProperty("diaIntimacy", String.valueOf(intimacy));
        data.addProperty("diaIntimacyLevel", intimacy >= 1000 ? 3 : intimacy >= 100 ? 2 : intimacy > 0 ? 1 : 0);
        // 下一级的亲密度（最高级时为当前值）
        data.addProperty("diaIntimacyNext", intimacy >= 1000 ? intimacy : intimacy >= 100 ? 1000 : intimacy > 0 ? 100 : 1);
    }

    /** 按 id 或 IM 账号找用户（IM 账号即用户 id） */
    private static JsonObject user(Store db, String id) {
        for (JsonObject u : db.users.values()) {
            if (u.get("id").getAsString().equals(id) || u.get("tengxuncode").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).getAsString().isEmpty() ? o.get(key).getAsInt() : 0;
    }

    /** 余额够就扣掉（记进钻石明细）返回 true */
    private static boolean spend(Store db, JsonObject user, int cost, String neirong) {
        int diamonds = intOf(user, "diamonds");
        if (diamonds < cost) {
            return false;
        }
        MineApi.book(db, user, "zuanshi", -cost, neirong);
        return true;
    }

    /** from 送 to count 个价值共 value 的礼物：双方各记一行礼物记录（leixing 2 送出、1 收到），to 的圈值和金币各加 value（记进明细），亲密度加 value */
    private static void give(Store db, JsonObject from, JsonObject to, JsonObject gift, int count, int value) {
        for (JsonObject[] side : new JsonObject[][]{{from, to}, {to, from}}) {
            JsonObject row = new JsonObject();
            row.add("userid", side[0].get("id"));
            row.addProperty("leixing", side[0] == from ? "2" : "1");
            row.add("touxiang", side[1].get("pic"));
            row.add("mingzi", side[1].get("nick"));
            row.add("liwu", gift.get("giftname"));
            row.add("liwutupian", gift.get("picture"));
            row.addProperty("liwushuliang", String.valueOf(count));
            row.addProperty("meilishuliang", String.valueOf(value));
            row.addProperty("shijian", now());
            db.table("giftRecords").add(row);
        }
        MineApi.book(db, to, "meili", value, "收到礼物");
        MineApi.book(db, to, "jinbi", value, "礼物收益");
        addIntimacy(db, from, to, value);
    }

    private static String pair(JsonObject a, JsonObject b) {
        int x = a.get("id").getAsInt();
        int y = b.get("id").getAsInt();
        return Math.min(x, y) + "-" + Math.max(x, y);
    }

    /** 两人之间的关系行，没有就新建 */
    private static JsonObject relation(Store db, JsonObject a, JsonObject b) {
        String key = pair(a, b);
        for (JsonObject row : db.table("chatRelations")) {
            if (row.get("pair").getAsString().equals(key)) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("pair", key);
        row.addProperty("intimacy", 0);
        row.addProperty("integral", 0);
        row.addProperty("nanid", "");
        row.addProperty("nvid", "");
        row.addProperty("clockInDay", 0);
        row.addProperty("lastClockIn", "");
        row.addProperty("peibanCreateTime", "");
        row.add("doneTasks", new JsonArray());
        row.add("awarded", new JsonArray());
        db.table("chatRelations").add(row);
        return row;
    }

    private static void addIntimacy(Store db, JsonObject a, JsonObject b, int value) {
        JsonObject relation = relation(db, a, b);
        relation.addProperty("intimacy", relation.get("intimacy").getAsInt() + value);
    }

    private static int records(Store db, JsonObject a, JsonObject b) {
        int n = 0;
        for (JsonObject row : db.table("chatRecords")) {
            boolean ab = row.get("userId").equals(a.get("id")) && row.get("otherId").equals(b.get("id"));
            boolean ba = row.get("userId").equals(b.get("id")) && row.get("otherId").equals(a.get("id"));
            if (ab || ba) {
                n++;
            }
        }
        return n;
    }

    /** 目录里的礼物（副本），特效地址补成本服务的完整地址 */
    private static JsonObject gift(BackendServer s, JsonObject chat, String id) {
        for (String list : new String[]{"gifts", "nobleGifts"}) {
            JsonObject gift = byId(list(chat.getAsJsonArray(list)), id);
            if (gift != null) {
                return gifts(s, singleton(gift)).get(0).getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray gifts(BackendServer s, JsonArray catalogue) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue) {
            JsonObject gift = e.getAsJsonObject().deepCopy();
            gift.addProperty("svgaaddress", s.baseUrl() + gift.get("svgaaddress").getAsString());
            out.add(gift);
        }
        return out;
    }

    private static JsonArray singleton(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** 用户的背包（第一次取时放进种子里的新人礼物） */
    private static List<JsonObject> backpack(Store db, JsonObject chat, JsonObject user) {
        if (!user.has("chatBackpack")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : chat.getAsJsonArray("backpack")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("id", items.size() + 1);
                items.add(item);
            }
            user.add("chatBackpack", items);
        }
        return list(user.getAsJsonArray("chatBackpack"));
    }

    private static void addToBackpack(Store db, JsonObject chat, JsonObject user, int giftId, int num) {
        List<JsonObject> items = backpack(db, chat, user);
        for (JsonObject item : items) {
            if (item.get("giftId").getAsInt() == giftId) {
                item.addProperty("num", item.get("num").getAsInt() + num);
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", items.size() + 1);
        item.addProperty("giftId", giftId);
        item.addProperty("num", num);
        user.getAsJsonArray("chatBackpack").add(item);
    }

    /** 已领过这个红包（领取明细里有 ta） */
    private static boolean taken(JsonObject pack, Integer userId) {
        for (JsonElement e : pack.getAsJsonArray("details")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject task(JsonObject pack, Integer userId) {
        JsonObject last = null;
        for (JsonElement e : pack.has("tasks") ? pack.getAsJsonArray("tasks") : new JsonArray()) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** 单聊冒险用礼物定价（GroupApi 建红包时用）；没选礼物或礼物不存在为 null */
    static Integer giftPrice(Store db, String giftId) {
        JsonObject chat = db.seed.getAsJsonObject("chat");
        for (String list : new String[]{"gifts", "nobleGifts"}) {
            JsonObject gift = byId(list(chat.getAsJsonArray(list)), giftId);
            if (gift != null) {
                return gift.get("goldmoney").getAsInt();
            }
        }
        return null;
    }

    /** ta 交的冒险任务还在等发红包的人判定（GroupApi 的领取状态回 3） */
    static boolean waitingJudge(JsonObject pack, Integer userId) {
        JsonObject task = task(pack, userId);
        return task != null && task.get("state").getAsInt() == 0;
    }

    /** 数组里的对象（同一批对象，不是副本） */
    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    private static JsonArray page(List<JsonObject> rows, BackendServer.Call call) {
        int page = Math.max(1, Integer.parseInt(call.param("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    private static long secondsToMidnight() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return (c.getTimeInMillis() - System.currentTimeMillis()) / 1000;
    }
}
