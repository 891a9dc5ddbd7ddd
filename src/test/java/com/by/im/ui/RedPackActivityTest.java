package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.by.im.message.ImRedPackMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.dialog.OpenRedPackDialog;
import com.torteren.secondmoveliveproject.presenter.RedPackVM;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * C15: group red packs and adventures, paid with diamonds (nothing in the first commit starts their pages: they are
 * started by their Intents with the extras they read), opened through OpenRedPackDialog in the group chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedPackActivityTest {
    private static final String WOMAN = "13800000002";
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    private void fill(Activity activity, int id, String text) {
        ((EditText) AppHost.shown(activity.findViewById(id))).setText(text);
    }

    /** Test-only balance: the seed balances stay 0. */
    private JsonObject giveDiamonds(int diamonds) {
        JsonObject user = server.store.userByPhone(WOMAN);
        user.addProperty("diamonds", diamonds);
        return user;
    }

    @Test
    public void groupRedPackIsPaidWithDiamonds() throws Exception {
        AppHost.login(WOMAN);
        Intent intent = new Intent().putExtra(RedPackActivity.RED_TYPE, RedPackActivity.RED_GROUP_RANDOM)
                .putExtra(RedPackActivity.GROUP_ID, "501");
        RedPackActivity pack = Robolectric.buildActivity(RedPackActivity.class, intent).setup().get();
        AppHost.shot(pack, "red_pack");
        assertTrue(AppHost.visibleTexts(pack).contains("群拼手气红包"));
        fill(pack, R.id.et_rp_count, "2");
        AppHost.tap(pack, R.id.tv_release);
        assertEquals("请设置钻石数", ShadowToast.getTextOfLatestToast());

        fill(pack, R.id.et_rp_diamond, "10");
        AppHost.tap(pack, R.id.tv_release);
        AppHost.runFor(1000);
        assertNotNull("the recharge dialog shows", AppHost.dialogView(R.id.in_recharge));
        assertTrue(server.store.table("redPacks").isEmpty());

        JsonObject user = giveDiamonds(100);
        AppHost.tap(pack, R.id.tv_release);
        AppHost.runFor(1000);

        assertEquals(Activity.RESULT_OK, shadowOf(pack).getResultCode());
        assertEquals("1", shadowOf(pack).getResultIntent().getStringExtra("redId"));
        assertEquals(90, user.get("diamonds").getAsInt());
        JsonObject row = server.store.table("redPacks").get(0);
        assertEquals("501", row.get("groupId").getAsString());
        assertEquals(2, row.get("num").getAsInt());
    }

    @Test
    public void adventureChecksItsFieldsAndIsPaidWithDiamonds() throws Exception {
        AppHost.login(WOMAN);
        CreateGroupAdventureActivity adventure = Robolectric.buildActivity(CreateGroupAdventureActivity.class,
                new Intent().putExtra("im_target_Id", "501")).setup().get();
        AppHost.shot(adventure, "group_adventure");
        AppHost.tap(adventure, R.id.tv_send);
        assertEquals("请设置红包数", ShadowToast.getTextOfLatestToast());

        fill(adventure, R.id.et_rp_count, "3");
        fill(adventure, R.id.et_rp_diamond, "30");
        AppHost.tap(adventure, R.id.tv_send);
        AppHost.runFor(1000);
        assertNotNull("the recharge dialog shows", AppHost.dialogView(R.id.in_recharge));

        giveDiamonds(30);
        AppHost.tap(adventure, R.id.tv_send);
        AppHost.runFor(1000);

        assertEquals(Activity.RESULT_OK, shadowOf(adventure).getResultCode());
        JsonObject row = server.store.table("redPacks").get(0);
        assertEquals(4, row.get("packetsType").getAsInt());
        assertEquals(4, row.get("playType").getAsInt());
        assertEquals(0, server.store.userByPhone(WOMAN).get("diamonds").getAsInt());
    }

    private RedPackInfoBean status(RedPackVM vm, String redId) throws Exception {
        BaseObjectBean<RedPackInfoBean>[] result = new BaseObjectBean[1];
        vm.getRedPackInfoResult().observeForever(r -> result[0] = r);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", 10002);
        params.put("packetsId", redId);
        vm.getRedPackStatus(params);
        AppHost.runFor(800);
        return result[0].data;
    }

    @Test
    public void aRedPackInTheGroupChatOpensOnceAndShowsItsDetail() throws Exception {
        GroupChatActivity chat = com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivityTest.openGroupChat(AppHost.startAndLogin(WOMAN));
        giveDiamonds(100);
        RedPackVM vm = new RedPackVM();
        HashMap<String, Object> create = new HashMap<>();
        create.put("content", "恭喜发财");
        create.put("groupId", "501");
        create.put("num", 2);
        create.put("price", 10);
        create.put("packetsType", RedPackActivity.RED_GROUP_RANDOM);
        vm.createRedPack(create);
        AppHost.runFor(800);
        // the group's "send red pack" entry is not in the first commit: send the red-pack message as the
        // one-to-one chat does with RedPackActivity's result
        ImRedPackMessage message = new ImRedPackMessage();
        message.setRid("1");
        message.setPlayType(RedPackActivity.RED_GROUP_RANDOM);
        message.setContent("恭喜发财");
        String json = new Gson().toJson(message);
        GroupChatActivity.presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "red_pack", json.getBytes()), false, false, null);
        AppHost.runFor(300);
        List<TUIMessageBean> shown = GroupChatActivity.presenter.getMessageList();
        TUIMessageBean redPackMessage = shown.get(shown.size() - 1);

        OpenRedPackDialog dialog = new OpenRedPackDialog(chat, status(vm, "1"));
        dialog.setTuiMessage(redPackMessage);
        AppHost.runFor(200);
        AppHost.shot(chat, "open_red_pack");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(Arrays.asList("小雪发出的红包", "恭喜发财")));
        AppHost.tap(AppHost.dialogView(R.id.tv_open));
        Intent next = AppHost.awaitNextActivity(3000);

        int got = Integer.parseInt(server.store.table("redPacks").get(0).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals("获取" + got + "钻石", ShadowToast.getTextOfLatestToast());
        assertEquals(90 + got, server.store.userByPhone(WOMAN).get("diamonds").getAsInt());
        assertTrue(redPackMessage.getV2TIMMessage().getLocalCustomData().contains("\"state\":3"));
        RedPackDetailActivity detail = Robolectric.buildActivity(RedPackDetailActivity.class, next).setup().get();
        AppHost.runFor(800);
        AppHost.shot(detail, "red_pack_detail");
        List<String> texts = AppHost.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已领取1/2,共" + got + "/10钻", "小雪", got + "钻石")));

        // opened a second time: the dialog says it was claimed and offers the detail
        new OpenRedPackDialog(chat, status(vm, "1"));
        AppHost.runFor(200);
        assertTrue(AppHost.dialogTexts().contains("查看领取详情"));
        AppHost.tap(AppHost.dialogView(R.id.tv_open));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.table("redPacks").get(0).getAsJsonArray("details").size());
    }
}
