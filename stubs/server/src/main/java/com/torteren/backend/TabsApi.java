// Stand-in for the app's backend: the list endpoints the main screen's tab pages load when they open.
package com.torteren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 各 Tab 页打开时取的列表：首页用户（异性用户）、今日搭子、CP、热门动态、推荐圈子（各自的表），每页 10 条，page 从 1 开始
 */
final class TabsApi {
    private static final int PAGE_SIZE = 10;

    private TabsApi() {
    }

    static void register(BackendServer s) {
        Store db = s.store;

        BackendServer.Handler otherSex = call -> {
            int sex = call.user().get("sex").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.users.values()) {
                if (u.get("sex").getAsInt() != sex && u.get("sex").getAsInt() != 0) {
                    rows.add(listUser(u));
                }
            }
            return page(rows, call);
        };
        s.on(BaseNetWorkAllApi.HOME_LIST, otherSex);
        s.on(BaseNetWorkAllApi.APP_NEW_USER_LIST, otherSex);

        s.on(BaseNetWorkAllApi.TODAY_DZ_LIST, call -> page(db.table("todayDz"), call));
        s.on(BaseNetWorkAllApi.APP_COUPLE_LIST, call -> page(db.table("couples"), call));
        s.on(BaseNetWorkAllApi.APP_HOT_DYNAMIC_LIST, call -> page(db.table("dynamics"), call));
        s.on(BaseNetWorkAllApi.CIRCLE_RECOMMEND_LIST, call -> page(db.table("circles"), call));
    }

    /** 列表里的一个用户（NearbyPeopleBean.DataBean 的字段），带视频、语音每分钟价格 */
    private static JsonObject listUser(JsonObject u) {
        JsonObject item = new JsonObject();
        item.add("userid", u.get("id"));
        item.add("usercode", u.get("usercode"));
        item.addProperty("texcode", u.get("tengxuncode").getAsString());
        item.add("usernick", u.get("nick"));
        item.add("usericon", u.get("pic"));
        item.add("usersex", u.get("sex"));
        item.addProperty("address", u.has("address") ? u.get("address").getAsString() : "");
        item.addProperty("qianming", u.has("mysign") ? u.get("mysign").getAsString() : "");
        item.addProperty("xingxiang", u.has("xingxiang") ? u.get("xingxiang").getAsString() : "");
        item.addProperty("onlinestatus", 1);
        item.addProperty("videoPrice", MainApi.price(u, "videoPrice"));
        item.addProperty("voicePrice", MainApi.price(u, "voicePrice"));
        return item;
    }

    private static JsonArray page(List<JsonObject> rows, BackendServer.Call call) {
        int page = Math.max(1, Integer.parseInt(call.param("page", call.param("pageno", "1"))));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
