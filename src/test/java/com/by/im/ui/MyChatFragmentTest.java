/*
 * Robolectric end-to-end tests of chat actions with seeded users against a local backend. setUp
 * starts the backend and allows media, and tearDown stops it. Each test logs in as one seed user
 * through ChatFlow and drives the chat page. Where the peer has to act, a second chat is opened as
 * the other user. Results are checked in the visible texts, in toasts, or in backend tables and
 * balances read through server.store. The mini-circle test checks the request body the backend
 * received.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** The chat's more-actions panel, picture exchange, pick-up lines, wish list and mini-circle invite. */
@RunWith(RobolectricTestRunner.class)
public class MyChatFragmentTest {
    /**
     * MAN chats with user 10002, shown as 小雪, and WOMAN chats with user 10001, shown as 阿明.
     */
    static final String MAN = "13800000001";
    static final String WOMAN = "13800000002";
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


    /**
     * Content of each chatRecords row in table order, read fresh on each call.
     */
    private List<String> records() {
        List<String> out = new ArrayList<>();
        for (JsonObject row : server.store.table("chatRecords")) {
            out.add(row.get("content").getAsString());
        }
        return out;
    }

    @Test
    public void morePanelOffersTheEnabledActionsAndPictureExchangeStopsAtThePeersFee() throws Exception {
        // the seed woman's profile passes the gates and has the actions on
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        ChatFlow.tapIcon(chat, "更多");
        AppHost.runFor(300);
        List<String> shown = AppHost.visibleTexts(chat);
        // All three actions must be shown together for the test to pass.
        assertTrue(shown.toString(), shown.contains("拍照交换") && shown.contains("现拍") && shown.contains("心愿单"));

        ChatFlow.pause();
        AppHost.tapText(chat, "拍照交换");
        // The dialog's image view starts the photo pick that pick answers.
        AppHost.tap(ChatFlow.dialogView(R.id.iv_image));
        ChatFlow.pick(ChatFlow.photo());
        ((EditText) ChatFlow.dialogView(R.id.et_content)).setText("换张照片看看");
        AppHost.tap(ChatFlow.dialogView(R.id.tv_confirm));
        // Waits 2.5 s so the upload and the send both finish before the chat's texts are read.
        AppHost.runFor(2500);
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("拍照交换：换张照片看看"));

        ChatActivity mans = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        AppHost.tapText(mans, "交换");
        ChatFlow.pick(ChatFlow.photo());
        // The man answers the exchange with a photo, but his seed balance cannot pay the woman's
        // fee, so the recharge prompt appears.
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());
    }

    @Test
    public void pickUpLinesComeAfterTheSecondTextAndATapSendsOne() throws Exception {
        // 100 diamonds give the man enough for two texts and a pick-up line.
        server.store.userByPhone(MAN).addProperty("diamonds", 100);
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        // Each send is followed by pause, so neither is dropped as too soon after the last.
        for (String text : new String[]{"你好", "在吗"}) {
            ChatFlow.field(chat).setText(text);
            AppHost.tapText(chat, "发送");
            AppHost.runFor(1500);
            ChatFlow.pause();
        }
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("不知道聊什么？试试这样开场"));
        // The first text puts the chat in the active-user group, with the intimate-mode tip once
        assertEquals(1, Collections.frequency(AppHost.visibleTexts(chat), "你好，你们已经进入亲密聊天模式，请保持对彼此的尊重"));
        assertTrue(ChatFlow.conversation("10002").getConversationGroupList().contains("group_active_user"));
        AppHost.tapText(chat, "周末一般喜欢做什么？");
        AppHost.runFor(1500);
        assertTrue(records().contains("周末一般喜欢做什么？"));
        // 100 set and 70 left: the two texts and the line cost 30 diamonds in all.
        assertEquals(70, server.store.userByPhone(MAN).get("diamonds").getAsInt());
    }

    @Test
    public void aSendTappedTooSoonIsDroppedAndTheNextOneGoesOut() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        View send = AppHost.viewWithText(chat, "发送");
        ChatFlow.field(chat).setText("你好");
        send.performClick();
        // 1.5 s after the first send, which is too soon for the next.
        AppHost.runFor(1500);
        ChatFlow.field(chat).setText("在吗");
        send.performClick();
        AppHost.runFor(1000);
        // The second tap, sent without a pause, never reached the backend.
        assertFalse(records().contains("在吗"));
        ChatFlow.pause();
        AppHost.tapText(chat, "发送");
        AppHost.runFor(1500);
        assertTrue(records().toString(), records().contains("在吗"));
    }

    @Test
    public void wishIsSentAndPayingForItNeedsDiamondsTheManHasNot() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        AppHost.tapText(chat, "心愿单");
        AppHost.runFor(500);
        AppHost.tapText(chat, "选择礼物");
        AppHost.runFor(1500);
        AppHost.tapText(chat, "玫瑰");
        // Picks the gift's confirm button from the latest dialog, the gift picker.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_want_gift));
        AppHost.runFor(300);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("玫瑰"));
        ((EditText) ChatFlow.dialogView(R.id.et_content)).setText("想要一束玫瑰");
        AppHost.tap(ChatFlow.dialogView(R.id.iv_image));
        File photo = ChatFlow.photo();
        // Waits for the photo picker to be started; the test then returns the file as its result.
        AppHost.awaitNextActivity(1000);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.tapText(chat, "确定");
        AppHost.runFor(2500);
        // The wish is stored once, as one row.
        assertEquals(1, server.store.table("chatWishes").size());
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("心愿：想要一束玫瑰（玫瑰）"));

        ChatActivity mans = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        AppHost.tapText(mans, "满足心愿");
        // The dialog states the 10.0 diamond fee before the man confirms.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("完成心愿单需支付：10.0 钻石"));
        AppHost.tap(ChatFlow.dialogView(R.id.tv_confirm));
        AppHost.runFor(1500);
        // The man has no diamonds, so payment fails and the woman's charm value stays 0.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.userByPhone(WOMAN).get("charmvalue").getAsInt());
    }

    @Test
    public void miniCircleInviteIsSentAndOpeningItAsksForThatCircle() throws Exception {
        JsonObject woman = server.store.userByPhone(WOMAN);
        // Sets circle 5 and its name on the stored user, so the invite carries them.
        woman.addProperty("minGroupId", "5");
        woman.addProperty("minGroupName", "读书小圈");
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        ChatFlow.tapIcon(chat, "更多");
        ChatFlow.pause();
        AppHost.tapText(chat, "发送小圈");
        AppHost.runFor(800);
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("读书小圈：邀请你进去TA的小圈"));

        ChatActivity mans = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        // Drains the requests made so far, so the loop below sees only those caused by the tap.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // what was asked before the tap
        }
        AppHost.tapText(mans, "进入小圈");
        AppHost.runFor(1000);
        RecordedRequest asked;
        String body = null;
        // Reads until 100 ms pass with no new request, and keeps the body of the last
        // circle-detail request.
        while ((asked = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            if (asked.getPath().contains(BaseNetWorkAllApi.CIRCLE_DETAIL)) {
                body = asked.getBody().readUtf8();
            }
        }
        // The request asks for circle 5, the id set on the woman above.
        assertTrue(String.valueOf(body), body != null && body.contains("id=5"));
    }
}
