/*
 * Robolectric end-to-end test of the crazy adventure flow, played by two users against a local
 * backend. setUp starts the backend and allows media. The man pays a gift on
 * CreateRedPackActivity, first with his seed balance, which brings up the recharge prompt, and
 * then with 600 diamonds. The woman claims with a photo and cannot claim again while it waits. The
 * man judges it, and a later claim only reports that it was taken.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The crazy adventure: the man pays its gift to create it, the woman claims it with a photo, he judges it, and it can't be claimed twice. */
@RunWith(RobolectricTestRunner.class)
public class CreateRedPackActivityTest {
    private BackendServer server;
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
    public void adventureIsPaidClaimedWithAPhotoJudgedAndNotClaimedTwice() throws Exception {
        // This is the stored user object itself, so addProperty below changes the balance the
        // backend charges.
        JsonObject man = server.store.userByPhone("13800000001");
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter("13800000001"), "10002", "小雪");
        AppHost.tapText(chat, "现拍");
        CreateRedPackActivity create = ChatFlow.start(CreateRedPackActivity.class);
        AppHost.shot(create, "adventure_create");
        AppHost.tapText(create, "发送");
        // Sending before a gift is picked stops at this toast.
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        AppHost.tap(create, R.id.tv_diamond);
        AppHost.runFor(1500);
        AppHost.tapText(create, "真爱之戒");
        AppHost.tap(ChatFlow.dialogView(R.id.tv_wantGift));
        AppHost.tapText(create, "发送");
        AppHost.runFor(1000);
        // The man's seed balance cannot pay for the gift, so sending brings up the recharge
        // prompt.
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());

        ChatFlow.closeDialogs();
        man.addProperty("diamonds", 600);
        ChatFlow.pause();
        AppHost.tapText(create, "发送");
        AppHost.runFor(1000);
        // 600 diamonds were set and 80 are left, so the adventure cost 520.
        assertEquals(80, man.get("diamonds").getAsInt());
        assertTrue(create.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        // Robolectric does not return results on its own, so the create page's result intent is
        // handed to the chat's pending request by hand.
        shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        AppHost.runFor(1000);
        // The adventure message appears in the chat only after that result is delivered.
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("疯狂冒险：恭喜发财"));

        ChatActivity hers = ChatFlow.chat(ChatFlow.enter("13800000002"), "10001", "阿明");
        AppHost.tapText(hers, "领取");
        AppHost.runFor(1000);
        // Picking a photo makes the claim, which then shows as waiting for judgment.
        ChatFlow.pick(ChatFlow.photo());
        assertTrue(AppHost.visibleTexts(hers).toString(), AppHost.visibleTexts(hers).contains("冒险任务（待判定）"));
        ChatFlow.pause();
        AppHost.tapText(hers, "领取");
        AppHost.runFor(1000);
        // A second claim while the first waits for judgment stops at this toast.
        assertEquals("等待确认中", ShadowToast.getTextOfLatestToast());

        ChatActivity his = ChatFlow.chat(ChatFlow.enter("13800000001"), "10002", "小雪");
        AppHost.tapText(his, "合格");
        AppHost.runFor(1500);
        // The man judges the photo as passing.
        assertTrue(AppHost.visibleTexts(his).toString(), AppHost.visibleTexts(his).contains("阿明同意了小雪的图片，判定为合格"));

        ChatActivity again = ChatFlow.chat(ChatFlow.enter("13800000002"), "10001", "阿明");
        AppHost.tapText(again, "领取");
        AppHost.runFor(1000);
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        // After the judgment a further claim only shows 已领取, and the woman's backpack holds the
        // gift with id 3.
        assertTrue(server.store.userByPhone("13800000002").get("chatBackpack").toString().contains("\"giftId\":3"));
    }
}
