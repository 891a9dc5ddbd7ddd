// Stand-in for the app's backend: the endpoints of the start chain and the main shell (config, login, profile, upload).
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.xinyue.a30seconds.utils.oss.OssUtils;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * 启动流程和主界面的接口
 */
final class StartApi {

    private StartApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;

        // 取后端地址：msg 是本服务的 host:port，data "1" = 正常模式（其它 = 商店模式）
        s.open(BaseNetWorkAllApi.app_load_url, call ->
                BackendServer.Reply.of(BackendServer.OK, "127.0.0.1:" + s.port(), db.seed("loadUrlType")));

        // 全部系统配置（ConfigBean），runtime_url 指向本服务的 WebSocket
        s.open(BaseNetWorkAllApi.GET_SYSTEM_CONFIG_ALL, call -> {
            JsonObject config = db.seed("config").getAsJsonObject();
            config.addProperty("runtime_url", s.runtimeUrl());
            return config;
        });

        // 单项配置：data 是字符串（对象、数组按 JSON 文本给）
        s.open(BaseNetWorkAllApi.GET_SYSTEM_CONFIG, call -> {
            JsonElement value = db.seed.getAsJsonObject("configKeys").get(call.param("key"));
            if (value == null) {
                return BackendServer.Reply.fail(1, "配置不存在");
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        });

        // 登录：任意手机号 + 验证码都通过，发 token
        s.open(BaseNetWorkAllApi.APP_LOGIN, call -> {
            String phone = call.param("phone");
            if (phone.isEmpty() || call.param("code").isEmpty()) {
                return BackendServer.Reply.fail(1, "请输入手机号和验证码");
            }
            JsonObject user = db.userByPhone(phone);
            JsonObject data = new JsonObject();
            data.addProperty("token", db.issueToken(user.get("id").getAsInt()));
            for (String key : new String[]{"id", "sex", "usercode", "tengxuncode", "iswanshan", "nick", "pic", "loginname"}) {
                data.add(key, user.get(key));
            }
            return data;
        });

        // 个人信息（关注数、粉丝数按关注表算，动态数按动态表算）
        s.on(BaseNetWorkAllApi.APP_getMessage, call -> MineApi.followCounts(db, call.user()));

        // 完善资料（男、女两个接口一样）
        BackendServer.Handler complete = call -> {
            String sex = call.param("sex");
            if (!"1".equals(sex) && !"2".equals(sex)) {
                return BackendServer.Reply.fail(1, "请选择性别");
            }
            if (call.param("shengri").isEmpty()) {
                return BackendServer.Reply.fail(1, "请选择生日");
            }
            JsonObject user = call.user();
            user.addProperty("sex", Integer.parseInt(sex));
            user.addProperty("birthday", call.param("shengri"));
            user.addProperty("pic", call.param("ossImage"));
            user.addProperty("nick", call.param("nicheng", "用户" + call.userId));
            user.addProperty("xingxiang", call.param("definition"));
            user.addProperty("inviterCode", call.param("yaoqingma"));
            user.addProperty("iswanshan", 1);
            return null;
        };
        s.on(BaseNetWorkAllApi.APP_completeMaterial, complete);
        s.on(BaseNetWorkAllApi.APP_COMPLETEMATERIAL_TWO, complete);

        // 启动付费：frontPay 1 = 完善资料后要先付费；价格可看，支付和状态一律未支付
        s.on(BaseNetWorkAllApi.LAUNCHER_PAY_CONFIG, call -> db.seed("launcherPayConfig"));
        s.on(BaseNetWorkAllApi.LAUNCHER_PAY_STATUS, call -> BackendServer.Reply.unpaid());
        s.on(BaseNetWorkAllApi.LAUNCHER_PAY, call -> BackendServer.Reply.unpaid());

        // 腾讯 IM 登录信息
        s.on(BaseNetWorkAllApi.APP_getUserSig, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("logincode", call.user().get("tengxuncode").getAsString());
            // 签名按 App 的解法加密：密钥 = MD5(userId + timestamp)，AES/ECB/PKCS5Padding，Base64
            long timestamp = System.currentTimeMillis();
            byte[] key = java.security.MessageDigest.getInstance("MD5")
                    .digest((call.userId + "" + timestamp).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            data.addProperty("userSig", java.util.Base64.getEncoder().encodeToString(
                    cipher.doFinal(("sig-" + call.userId).getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            data.add("gfqun", db.seed("imGroup"));
            data.addProperty("timestamp", timestamp);
            return data;
        });

        // 版本：有更新的版本才回 0 和版本信息，否则回非 0（App 这时去取签到记录）
        s.on(BaseNetWorkAllApi.APP_appversion, call -> {
            JsonObject latest = db.seed("appVersion").getAsJsonObject();
            int current;
            try {
                current = Integer.parseInt(call.param("verint", "0"));
            } catch (NumberFormatException e) {
                current = 0;
            }
            if (latest.get("verint").getAsInt() <= current) {
                return BackendServer.Reply.fail(1, "已是最新版本");
            }
            return latest;
        });

        // 签到记录：onDay = 已连续签到天数，list 里前 onDay 天 isSign = 1
        s.on(BaseNetWorkAllApi.APP_SIGN_RECORD, call -> {
            JsonObject user = call.user();
            int onDay = user.has("signDays") ? user.get("signDays").getAsInt() : 0;
            JsonArray list = db.seed("signDays").getAsJsonArray();
            for (JsonElement day : list) {
                JsonObject d = day.getAsJsonObject();
                d.addProperty("isSign", d.get("day").getAsInt() <= onDay ? 1 : 0);
            }
            JsonObject data = new JsonObject();
            data.addProperty("todaySigned", user.has("signedToday") ? user.get("signedToday").getAsString() : "0");
            data.addProperty("node", "");
            data.addProperty("alert", "1");
            data.addProperty("onDay", onDay);
            data.add("list", list);
            return data;
        });

        s.on(BaseNetWorkAllApi.GET_FIRST_RECHARGE, call -> db.seed("firstRecharge"));

        s.on(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS, call -> {
            JsonObject data = new JsonObject();
            data.add("youngMode", call.user().get("youngMode"));
            return data;
        });

        // 对象存储的上传（multipart：dir + file），返回本服务上的文件地址
        s.open(OssUtils.UPLOAD_PATH, call -> {
            MediaType type = MediaType.parse(call.request.getHeader("Content-Type") + "");
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) {
                return BackendServer.Reply.fail(1, "缺少文件");
            }
            String dir = "";
            String url = null;
            try (MultipartReader reader = new MultipartReader(new Buffer().write(call.body), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition") + "";
                    byte[] bytes = part.body().readByteArray();
                    if (disposition.contains("name=\"dir\"")) {
                        dir = new String(bytes, StandardCharsets.UTF_8);
                    } else if (disposition.contains("name=\"file\"")) {
                        String name = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                        url = s.saveFile(dir, name, bytes, part.headers().get("Content-Type"));
                    }
                }
            }
            if (url == null) {
                return BackendServer.Reply.fail(1, "缺少文件");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return data;
        });

        // 充值说明网页
        s.open(BaseNetWorkAllApi.HTML_RECHAGER, call -> BackendServer.Reply.raw(new MockResponse()
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h3>充值说明</h3><p>充值暂不可用。</p></body></html>")));
    }
}
