/*
 * Exercises the companion-zone screens on Robolectric, with each test starting its own
 * BackendServer and stopping it afterwards. The first test plays both sides of a chat: she sends
 * the invite from her chat, and he accepts it from his. His first accept brings up the recharge
 * prompt, and a second accept with 600 diamonds charges 520, credits her and opens the zone. The
 * second test seeds a chatRelations row, signs in with a camera photo and a text, and checks the
 * row's counters and the refreshed zone. The third test checks that the settings page passes the
 * target id on to the release page and closes.
 */
package com.torteren.secondmoveliveproject.activity.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The companion zone: opened by her invite and his relation gift (unpaid without diamonds), signed in with a photo post, and its settings page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZbSMZoneActivityTest {
    /**
     * Assigned anew in setUp for each test, and read by the tests through server.store.
     */
    private BackendServer server;
    /**
     * baseUrl and loadUrl are read when the test instance is built, before setUp starts the
     * backend, and are handed to stopBackend in tearDown.
     */
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        ChatFlow.allowMedia();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    @Test
    public void herInviteAndHisRelationGiftOpenTheZoneWithItsTask() throws Exception {
        // Her record is changed before she enters the chat: a wechatNum and a WECHAT_AUTH entry
        // with status 2.
        JsonObject woman = server.store.userByPhone("13800000002");
        woman.addProperty("wechatNum", "xue123");
        // Her charm is read before the gift so that the later check can compare it with charm +
        // 520.
        int charm = woman.get("charmvalue").getAsInt();
        woman.add("userAuthDtoList", JsonParser.parseString("[{\"authNameEn\":\"WECHAT_AUTH\",\"status\":2}]"));
        // ChatFlow.enter logs in by phone, and the chat opens with the man's id 10001.
        ChatActivity hers = ChatFlow.chat(ChatFlow.enter("13800000002"), "10001", "阿明");
        ChatFlow.tapIcon(hers, "专属陪伴");
        AppHost.runFor(1000);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("陪伴专区：用心陪伴每一位"));
        // Confirming the intro dialog posts the invite into her chat.
        AppHost.tap(ChatFlow.dialogView(R.id.tv_ok));
        AppHost.runFor(1000);
        assertTrue(AppHost.visibleTexts(hers).toString(), AppHost.visibleTexts(hers).contains("小雪邀请你开通专属陪伴"));

        JsonObject man = server.store.userByPhone("13800000001");
        ChatActivity his = ChatFlow.chat(ChatFlow.enter("13800000001"), "10002", "小雪");
        // He taps 查看 on her invite and then confirms two dialogs, tv_confirm and tv_ok, to pay.
        AppHost.tapText(his, "查看");
        AppHost.runFor(1000);
        AppHost.tap(ChatFlow.dialogView(R.id.tv_confirm));
        AppHost.runFor(1000);
        AppHost.tap(ChatFlow.dialogView(R.id.tv_ok));
        AppHost.runFor(1000);
        // With his seeded balance the payment does not go through, and the recharge prompt shows
        // instead.
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());

        ChatFlow.closeDialogs();
        // 600 diamonds is enough: after paying, 600 − 520 = 80 remain, as checked below.
        man.addProperty("diamonds", 600);
        ChatFlow.pause();
        AppHost.tapText(his, "查看");
        AppHost.runFor(1000);
        AppHost.tap(ChatFlow.dialogView(R.id.tv_confirm));
        AppHost.runFor(500);
        AppHost.tap(ChatFlow.dialogView(R.id.tv_ok));
        AppHost.runFor(1500);
        assertEquals(80, man.get("diamonds").getAsInt());
        // she gets the ring's 520 as 圈值 and as gift income
        assertEquals((charm + 520) + " 520", woman.get("charmvalue").getAsString() + " " + woman.get("jinbi").getAsString());
        // Once the payment succeeds, the chat shows the day's task.
        assertTrue(AppHost.visibleTexts(his).toString(), AppHost.visibleTexts(his).contains("今日任务：今天互发10条消息"));
        AppHost.tapText(his, "进入专属空间");
        // ChatFlow.start returns the zone screen that 进入专属空间 started, and its im_target_id is her
        // id.
        ZbSMZoneActivity zone = ChatFlow.start(ZbSMZoneActivity.class);
        assertEquals("10002", zone.getIntent().getStringExtra("im_target_id"));
    }

    @Test
    public void photoPostSignsInForTheDayAndShowsInTheZone() throws Exception {
        // The seeded pair has zero clockInDay and integral and an empty lastClockIn, so this
        // sign-in is the pair's first.
        JsonObject relation = new JsonObject();
        relation.addProperty("pair", "10001-10002");
        relation.addProperty("intimacy", 520);
        relation.addProperty("integral", 0);
        relation.addProperty("nanid", "10001");
        relation.addProperty("nvid", "10002");
        relation.addProperty("clockInDay", 0);
        relation.addProperty("lastClockIn", "");
        relation.addProperty("peibanCreateTime", "2024-01-01 10:00:00");
        relation.add("doneTasks", new JsonArray());
        relation.add("awarded", new JsonArray());
        server.store.table("chatRelations").add(relation);
        ChatFlow.enter("13800000002");
        // She opens the zone with the man's id as its target.
        ZbSMZoneActivity zone = ChatFlow.open(ZbSMZoneActivity.class, new Intent().putExtra("im_target_id", "10001"));
        AppHost.runFor(1500);
        AppHost.shot(zone, "zone");
        assertTrue(AppHost.visibleTexts(zone).toString(), AppHost.visibleTexts(zone).contains("连续打卡天数：0天"));

        // ll_sign opens the sign-in dialog, and its iv_image starts the camera screen.
        AppHost.tap(zone, R.id.ll_sign);
        AppHost.tap(ChatFlow.dialogView(R.id.iv_image));
        // the camera screen's part: it hands back the photo taken
        Intent camera = AppHost.awaitNextActivity(1000);
        shadowOf(zone).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ChatFlow.photo())));
        ((EditText) ChatFlow.dialogView(R.id.et_content)).setText("今天也很开心");
        AppHost.tap(ChatFlow.dialogView(R.id.tv_ok));
        // Gives the photo and text post time to reach the server and update the row.
        AppHost.runFor(2500);
        // One sign-in takes clockInDay from 0 to 1 and integral from 0 to 10.
        assertEquals(1, relation.get("clockInDay").getAsInt());
        assertEquals(10, relation.get("integral").getAsInt());
        ChatFlow.closeDialogs();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) zone.findViewById(R.id.refresh_layout)).autoRefresh();
        AppHost.runFor(1500);
        assertTrue(AppHost.visibleTexts(zone).toString(), AppHost.visibleTexts(zone).contains("今天也很开心"));
    }

    @Test
    public void settingsPageChoosesAModelAndGoesOnToTheReleasePage() throws Exception {
        ChatFlow.enter("13800000002");
        ZbSMZoneSettingActivity settings = ChatFlow.open(ZbSMZoneSettingActivity.class, new Intent().putExtra("im_target_id", "10001"));
        // The video model is picked before release is tapped.
        AppHost.tap(settings, R.id.ll_model_video);
        AppHost.tap(settings, R.id.tv_release);
        Intent release = AppHost.awaitNextActivity(1000);
        assertEquals(ReleaseDynamicSMActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("10001", release.getStringExtra("im_target_id"));
        // The settings page closes itself once it hands off to the release page.
        assertTrue(settings.isFinishing());
    }
}
