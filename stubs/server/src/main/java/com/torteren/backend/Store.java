// Stand-in for the app's backend: its in-memory tables, started from the seed file backend/seed.json.
package com.torteren.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 内存表：用户（资料行即 APP_getMessage 的 data）、token、上传的文件，
 * 以及给各模块用的通用表 {@link #table}（种子文件 tables 下同名的数组起头）。
 */
public class Store {
    static final Gson GSON = new Gson();

    /** 上传的文件 */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public final JsonObject seed;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Integer> phones = new HashMap<>();
    /** 相对路径（files/...）-> 文件 */
    public final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int nextUserId = 10001;

    Store(JsonObject seed) {
        this.seed = seed;
    }

    /** 种子里的用户（资料已完善），任意验证码可登录 */
    private void seedUsers() {
        JsonArray seeded = seed.getAsJsonArray("users");
        if (seeded == null) {
            return;
        }
        for (JsonElement e : seeded) {
            JsonObject fields = e.getAsJsonObject();
            JsonObject user = userByPhone(fields.get("loginname").getAsString());
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                user.add(f.getKey(), f.getValue().deepCopy());
            }
        }
    }

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json not on the class path");
            }
            Store store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            store.seedUsers();
            return store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 种子里的一项（深拷贝，改了不影响种子） */
    public JsonElement seed(String key) {
        JsonElement e = seed.get(key);
        return e == null ? null : e.deepCopy();
    }

    /** 手机号对应的用户，没有就按资料模板新建 */
    public JsonObject userByPhone(String phone) {
        Integer id = phones.get(phone);
        if (id != null) {
            return users.get(id);
        }
        id = nextUserId++;
        JsonObject user = seed.getAsJsonObject("userTemplate").deepCopy();
        user.addProperty("id", id);
        user.addProperty("loginname", phone);
        user.addProperty("usercode", String.valueOf(id));
        user.addProperty("code", String.valueOf(id));
        user.addProperty("tengxuncode", id);
        user.addProperty("createtime", String.valueOf(System.currentTimeMillis()));
        users.put(id, user);
        phones.put(phone, id);
        return user;
    }

    /** 给用户发一个新 token */
    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** 名为 name 的表（没有就从种子 tables.name 起头，或空表） */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            JsonObject seeded = seed.getAsJsonObject("tables");
            JsonArray array = seeded == null ? null : seeded.getAsJsonArray(name);
            if (array != null) {
                for (JsonElement e : array) {
                    rows.add(e.getAsJsonObject().deepCopy());
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }
}
