/*
 * Robolectric end-to-end tests of group red packs and group adventures against a local backend,
 * with NATIVE graphics for the screenshots. Each test finds the seed balance too low first and
 * expects the recharge dialog. It then sets a balance with giveDiamonds and checks the result
 * code, the stored redPacks row and the remaining diamonds. The last test sends a pack from the
 * group chat, delivers the page's result to the chat by hand, opens it once as the man, reads the
 * detail page and tries again.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivityTest;

import java.util.Arrays;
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
 * Group red packs and adventures, paid with diamonds (the group chat's action row starts their pages; the first
 * test starts its page by the Intent it sends), sent into the group and opened through OpenRedPackDialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedPackActivityTest {
    private static final String MAN = "13800000001";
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

    /**
     * Sets text on the EditText with the given id.
     */
    private void fill(Activity activity, int id, String text) {
        ((EditText) AppHost.shown(activity.findViewById(id))).setText(text);
    }

    /** Test-only balance: the seed balances stay 0. */
    private JsonObject giveDiamonds(int diamonds) {
        // The stored user object itself, so the new balance is what the backend charges, and
        // callers can read the balance from it later.
        JsonObject user = server.store.userByPhone(WOMAN);
        user.addProperty("diamonds", diamonds);
        return user;
    }

    @Test
    public void groupRedPackIsPaidWithDiamonds() throws Exception {
        AppHost.login(WOMAN);
        // Opens the page straight from an Intent: a random group pack for group 501.
        Intent intent = new Intent().putExtra(RedPackActivity.RED_TYPE, RedPackActivity.RED_GROUP_RANDOM)
                .putExtra(RedPackActivity.GROUP_ID, "501");
        RedPackActivity pack = Robolectric.buildActivity(RedPackActivity.class, intent).setup().get();
        AppHost.shot(pack, "red_pack");
        assertTrue(AppHost.visibleTexts(pack).contains("群拼手气红包"));
        fill(pack, R.id.et_rp_count, "2");
        AppHost.tap(pack, R.id.tv_release);
        // A count with no diamond amount stops at this toast before any request.
        assertEquals("请设置钻石数", ShadowToast.getTextOfLatestToast());

        fill(pack, R.id.et_rp_diamond, "10");
        AppHost.tap(pack, R.id.tv_release);
        AppHost.runFor(1000);
        assertNotNull("the recharge dialog shows", AppHost.dialogView(R.id.in_recharge));
        // With 0 diamonds the 10-diamond pack is not created.
        assertTrue(server.store.table("redPacks").isEmpty());

        JsonObject user = giveDiamonds(100);
        AppHost.tap(pack, R.id.tv_release);
        AppHost.runFor(1000);

        assertEquals(Activity.RESULT_OK, shadowOf(pack).getResultCode());
        // redId is 1, the first row in an empty table.
        assertEquals("1", shadowOf(pack).getResultIntent().getStringExtra("redId"));
        // 100 minus the 10 diamonds in the pack leaves 90.
        assertEquals(90, user.get("diamonds").getAsInt());
        JsonObject row = server.store.table("redPacks").get(0);
        assertEquals("501", row.get("groupId").getAsString());
        assertEquals(2, row.get("num").getAsInt());
    }

    @Test
    public void adventureFromTheGroupChatChecksItsFieldsAndIsPaidWithDiamonds() throws Exception {
        ChatFlow.enter(WOMAN);
        AppHost.tapText(GroupChatActivityTest.enterGroupChat(), "大冒险");
        CreateGroupAdventureActivity adventure = ChatFlow.open(CreateGroupAdventureActivity.class, AppHost.awaitNextActivity(2000));
        AppHost.shot(adventure, "group_adventure");
        AppHost.tap(adventure, R.id.tv_send);
        // With both fields empty, the count is checked first.
        assertEquals("请设置红包数", ShadowToast.getTextOfLatestToast());

        fill(adventure, R.id.et_rp_count, "3");
        fill(adventure, R.id.et_rp_diamond, "30");
        AppHost.tap(adventure, R.id.tv_send);
        AppHost.runFor(1000);
        assertNotNull("the recharge dialog shows", AppHost.dialogView(R.id.in_recharge));

        // Exactly 30, the amount of the adventure, so the balance ends at 0.
        giveDiamonds(30);
        AppHost.tap(adventure, R.id.tv_send);
        AppHost.runFor(1000);

        assertEquals(Activity.RESULT_OK, shadowOf(adventure).getResultCode());
        JsonObject row = server.store.table("redPacks").get(0);
        assertEquals("501", row.get("groupId").getAsString());
        // The stored row has 4 as both its packets type and its play type.
        assertEquals(4, row.get("packetsType").getAsInt());
        assertEquals(4, row.get("playType").getAsInt());
        assertEquals(0, server.store.userByPhone(WOMAN).get("diamonds").getAsInt());
    }

    @Test
    public void aRedPackSentFromTheGroupChatIsOpenedOnceByAMemberAndShowsItsDetail() throws Exception {
        ChatFlow.enter(WOMAN);
        GroupChatActivity chat = GroupChatActivityTest.enterGroupChat();
        giveDiamonds(100);
        AppHost.tapText(chat, "红包");
        RedPackActivity pack = ChatFlow.open(RedPackActivity.class, AppHost.awaitNextActivity(2000));
        fill(pack, R.id.et_rp_count, "2");
        fill(pack, R.id.et_rp_diamond, "10");
        AppHost.tap(pack, R.id.tv_release);
        AppHost.runFor(1000);
        // Hands the pack page's result code and intent to the chat's pending request, which
        // Robolectric does not do on its own.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                shadowOf(pack).getResultCode(), shadowOf(pack).getResultIntent());
        AppHost.runFor(500);
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("红包：恭喜发财"));

        ChatFlow.enter(MAN);
        GroupChatActivity mans = GroupChatActivityTest.enterGroupChat();
        AppHost.tapText(mans, "领取");
        AppHost.runFor(800);
        AppHost.shot(mans, "open_red_pack");
        // The woman's account is shown as 小雪, so the dialog names her as the sender.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(Arrays.asList("小雪发出的红包", "恭喜发财")));
        AppHost.tap(AppHost.dialogView(R.id.tv_open));
        // Opening starts the detail page; the wait returns its Intent.
        Intent next = AppHost.awaitNextActivity(3000);

        // The claimed amount is read from the first detail row, where price is stored as a string.
        int got = Integer.parseInt(server.store.table("redPacks").get(0).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsString());
        assertEquals("获取" + got + "钻石", ShadowToast.getTextOfLatestToast());
        // The man's seed balance is 0, so his balance equals what he claimed.
        assertEquals(got, server.store.userByPhone(MAN).get("diamonds").getAsInt());
        RedPackDetailActivity detail = ChatFlow.open(RedPackDetailActivity.class, next);
        AppHost.shot(detail, "red_pack_detail");
        List<String> texts = AppHost.visibleTexts(detail);
        // For example, a claim of 4 shows 已领取1/2,共4/10钻: one of two packs, 4 of 10 diamonds.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已领取1/2,共" + got + "/10钻", "阿明", got + "钻石")));

        // opened a second time: the dialog says it was claimed and offers the detail
        ChatFlow.pause();
        AppHost.tapText(mans, "领取");
        AppHost.runFor(800);
        assertTrue(AppHost.dialogTexts().contains("查看领取详情"));
        AppHost.tap(AppHost.dialogView(R.id.tv_open));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        // The second open adds no detail row, so the pack is claimed once.
        assertEquals(1, server.store.table("redPacks").get(0).getAsJsonArray("details").size());
    }
}
