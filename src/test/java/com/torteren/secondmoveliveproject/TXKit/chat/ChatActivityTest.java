/*
 * Robolectric tests that drive the chat screen against a local backend started before each test
 * and stopped after it. Each test logs in as one of the two seed phones through ChatFlow, opens
 * the chat the way the app does, and then checks three things: what a user sees (texts, toasts,
 * dialogs), the backend store's chatRecords table and user rows, and the IM conversation. Tests
 * steer the app's cost checks by writing balances and prices straight into the store's user rows.
 * Between taps on the same control they call ChatFlow.pause, so the app's double-tap guards accept
 * the next tap.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.RelationLevelRuleActivity;
import com.torteren.secondmoveliveproject.fragment.HomeHost;
import com.torteren.secondmoveliveproject.fragment.IM1V1GiftFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** The chat and the one-to-one gift panel: the chat between the two seed users, each logged in in turn in this one process. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest {
    /**
     * The backend store finds users by these phones; as WOMAN the tests chat with peer "10001"
     * (阿明), as MAN with peer "10002" (小雪).
     */
    static final String MAN = "13800000001";
    static final String WOMAN = "13800000002";
    private BackendServer server;
    /**
     * Read when the test instance is built, before setUp starts the backend, and handed back to
     * stopBackend in tearDown.
     */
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
     * The tests write diamonds and prices into this row and read them back after the app's
     * requests, so it must be the row the backend itself uses.
     */
    private JsonObject user(String phone) {
        return server.store.userByPhone(phone);
    }

    @Test
    public void womansTextReachesTheMansConversationAndHistory() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        AppHost.shot(chat, "chat_woman");
        AppHost.tapText(chat, "发送");
        // An empty field is refused with this toast before anything reaches the backend.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the text unique, so the contains checks cannot match text left
        // by another test.
        String text = "周末有空一起看电影吗 " + System.nanoTime();
        // Without this pause the second tap on 发送 falls inside the double-tap guard and is
        // dropped.
        ChatFlow.pause();
        ChatFlow.field(chat).setText(text);
        AppHost.tapText(chat, "发送");
        AppHost.runFor(1500);
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains(text));
        // Index 0 is the first record the freshly started backend keeps for this test.
        assertEquals(text, server.store.table("chatRecords").get(0).get("content").getAsString());

        // The man's chat shows the woman's card, online state and intimacy, her text in the history, and a banner for another unread chat
        ChatActivity mansChat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        // A third IM account sends to 10001, so the man has a second, unread conversation whose
        // sender name 在线客服 appears in the banner.
        ImServer.importAccount("669768815", "在线客服", "");
        ImServer.sendC2C("669768815", "10001", V2TIMManager.getMessageManager().createTextMessage("欢迎来到这里"));
        ChatFlow.pause();
        List<String> shown = AppHost.visibleTexts(mansChat);
        AppHost.shot(mansChat, "chat_man");
        assertTrue(shown.toString(), shown.contains(text));
        assertTrue(shown.toString(), shown.contains("小雪"));
        assertTrue(shown.toString(), shown.contains("在线"));
        // "0" is the intimacy shown in the chat title; the level rules test taps it.
        assertTrue(shown.toString(), shown.contains("0"));
        assertTrue(shown.toString(), shown.contains("在线客服"));
    }

    @Test
    public void profileFromTheHomeListOffersTheChat() throws Exception {
        MainActivity main = ChatFlow.enter(MAN);
        HomeHost.awaitTexts(main, "小雪");
        AppHost.tapText(main, "小雪");
        // start asserts that the tap asked for this screen and then builds it from that Intent.
        PersonalDetailsActivity profile = ChatFlow.start(PersonalDetailsActivity.class);
        AppHost.tapText(profile, "私信");
        ChatActivity chat = ChatFlow.start(ChatActivity.class);
        assertEquals("10002", chat.getIntent().getStringExtra("chatId"));
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("小雪"));
    }

    @Test
    public void intimacyInTheTitleOpensItsLevelRules() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        AppHost.tapText(chat, "0");
        RelationLevelRuleActivity rules = ChatFlow.start(RelationLevelRuleActivity.class);
        List<String> shown = AppHost.visibleTexts(rules);
        // The rule page for level lv0 shows the current value 0, the amount still needed (1) and
        // the next threshold 1.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("lv0", "0（还需1可升级）", "1")));
    }

    @Test
    public void mansTextCostsDiamondsSoWithoutThemTheRechargePromptShowsAndNothingIsSent() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        String text = "你好呀 " + System.nanoTime();
        ChatFlow.field(chat).setText(text);
        AppHost.tapText(chat, "发送");
        AppHost.runFor(1500);
        // The man starts with 0 diamonds, as the check after this one confirms, so the paid text
        // is refused.
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());
        // A count of 1 means the text is only in the input field, not in the message list.
        assertEquals("only the field holds it", 1, Collections.frequency(AppHost.visibleTexts(chat), text));
        assertEquals(text, ChatFlow.field(chat).getText().toString());
        assertEquals(0, user(MAN).get("diamonds").getAsInt());

        ChatFlow.closeDialogs();
        // With 100 diamonds, one sent text leaves 90, so a text costs 10.
        user(MAN).addProperty("diamonds", 100);
        ChatFlow.pause();
        AppHost.tapText(chat, "发送");
        AppHost.runFor(1500);
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains(text));
        assertEquals("", ChatFlow.field(chat).getText().toString());
        assertEquals(90, user(MAN).get("diamonds").getAsInt());
    }

    @Test
    public void pictureAndVoiceAreUploadedRecordedAndSent() throws Exception {
        ChatFlow.allowMedia();
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        ChatFlow.tapIcon(chat, "图片");
        ChatFlow.pick(ChatFlow.photo());
        JsonObject picture = server.store.table("chatRecords").get(0);
        // The backend stores a picture as type "3" and a voice message as type "2".
        assertEquals("3", picture.get("type").getAsString());
        // The content is the URL of the file the app uploaded to the backend's files/ path.
        assertTrue(picture.get("content").getAsString().startsWith(server.baseUrl() + "files/"));
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, ChatFlow.conversation("10001").getLastMessage().getElemType());

        // the microphone's part: a two-second recording the input bar hands on
        ChatFlow.pause();
        File recording = ChatFlow.photo();
        // Calls the input bar's record listener directly, passing the JPEG file as the recording
        // and 2 seconds as its length. The app only uploads the file, so its content does not
        // matter here.
        inputBar(chat.getWindow().getDecorView()).onRecordListener.recordSuccess(true, recording.getAbsolutePath(), 2);
        // Leaves 2500 ms for the upload, the backend record and the IM send.
        AppHost.runFor(2500);
        assertEquals("2", server.store.table("chatRecords").get(1).get("type").getAsString());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, ChatFlow.conversation("10001").getLastMessage().getElemType());
    }

    @Test
    public void aVoiceHoldUnderASecondIsTooShortAndSendsNothing() throws Exception {
        ChatFlow.allowMedia();
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        ChatFlow.tapIcon(chat, "语音");
        View hold = AppHost.viewWithText(chat, "按住 说话");
        // Press at event time 0 and release at 500 ms make a 0.5 s hold, under the one-second
        // minimum.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.runFor(1500);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        // The short hold produced no upload and no record.
        assertTrue(server.store.table("chatRecords").isEmpty());
    }

    /**
     * Depth-first, pre-order search of the view tree; returns the first InputView found, or null
     * if there is none.
     */
    private static InputView inputBar(View view) {
        if (view instanceof InputView) {
            return (InputView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                InputView found = inputBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void callFromTheChatAsksTheCallKitToCallThePeer() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(WOMAN), "10001", "阿明");
        ChatFlow.tapIcon(chat, "通话");
        // tvVoiceCall is the voice option in the dialog the call icon opens.
        AppHost.tap(ChatFlow.dialogView(R.id.tvVoiceCall));
        Intent call = AppHost.awaitNextActivity(2000);
        assertEquals(CallMainActivity.class.getName(), call.getComponent().getClassName());
        // After the call starts, MainActivity.txCode holds the peer's id.
        assertEquals("10001", MainActivity.txCode);
    }

    @Test
    public void mansCallWithoutEnoughDiamondsStopsAtTheRechargePrompt() throws Exception {
        // A voice price of 20 against the man's 0 diamonds.
        user(WOMAN).addProperty("voicePrice", 20);
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        ChatFlow.tapIcon(chat, "通话");
        AppHost.tap(ChatFlow.dialogView(R.id.tvVoiceCall));
        AppHost.runFor(1500);
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());
        // No activity starts within 300 ms, so no call screen is opened.
        assertEquals(null, AppHost.awaitNextActivity(300));
    }

    @Test
    public void giftPanelSendsAGiftOnlyWithEnoughDiamondsAndPlaysItsAnimation() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        ChatFlow.tapIcon(chat, "礼物");
        AppHost.runFor(1500);
        AppHost.shot(chat, "chat_gift_panel");
        AppHost.tapText(chat, "玫瑰");
        AppHost.tapText(chat, "赠送");
        AppHost.runFor(500);
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());
        // The backpack tab of the panel lists an item with the count "x 2".
        AppHost.tapText(chat, "背包");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("x 2"));

        ChatFlow.closeDialogs();
        user(MAN).addProperty("diamonds", 100);
        ChatFlow.pause();
        ChatFlow.tapIcon(chat, "礼物");
        AppHost.runFor(1500);
        AppHost.tapText(chat, "玫瑰");
        AppHost.tapText(chat, "赠送");
        AppHost.runFor(1500);
        // A rose costs 10 diamonds (100 to 90), and the woman's charm value rises by the same 10.
        assertEquals(90, user(MAN).get("diamonds").getAsInt());
        assertEquals(10, user(WOMAN).get("charmvalue").getAsInt());
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("送出 玫瑰 x1"));
        // The gift animation's view is added to this layout and removed when it ends.
        RelativeLayout effects = chat.findViewById(R.id.rl_svgaLayout);
        assertTrue("the gift animation is playing", effects.getChildCount() > 0);
        // Four pauses, each moving the app's clock 1 s, give the animation time to finish.
        for (int second = 0; second < 4; second++) {
            ChatFlow.pause();
        }
        assertEquals("the gift animation has ended", 0, effects.getChildCount());
    }

    @Test
    public void giftCountPickedInItsPopupIsTheCountSent() throws Exception {
        user(MAN).addProperty("diamonds", 100);
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        ChatFlow.tapIcon(chat, "礼物");
        AppHost.runFor(1500);
        AppHost.tapText(chat, "玫瑰");
        // ll_SendGiftNum opens the count popup. The popup is a window of its own, not a dialog, so
        // its rows are searched through every window's root view.
        AppHost.tap(ChatFlow.dialogView(R.id.ll_SendGiftNum));
        AppHost.runFor(300);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View row = textIn(root, "十全十美");
            if (row != null) {
                // The tap goes to the row that holds the text, not to the label itself.
                AppHost.tap((View) row.getParent());
            }
        }
        AppHost.tapText(chat, "赠送");
        AppHost.runFor(1500);
        // Ten roses at 10 each take all 100 diamonds.
        assertEquals(0, user(MAN).get("diamonds").getAsInt());
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("送出 玫瑰 x10"));
        for (int second = 0; second < 4; second++) {
            ChatFlow.pause(); // the gift animation ends, so the next chat plays its own
        }
    }

    /**
     * Pre-order search for the first TextView whose text equals the given text. contentEquals
     * compares any CharSequence, styled text included. Unlike ChatFlow.field, it does not check
     * whether the view is seen.
     */
    private static View textIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textIn(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void oneToOneGiftPanelShowsTheCatalogueAndStopsAtZeroBalance() throws Exception {
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        // The panel is shown directly on the chat's fragment manager, without going through a chat
        // icon.
        new IM1V1GiftFragment().show(chat.getSupportFragmentManager());
        AppHost.runFor(1500);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("真爱之戒"));
        AppHost.tapText(chat, "玫瑰");
        // tv_sendFigt is the panel's send button; the man still has 0 diamonds.
        AppHost.tap(ChatFlow.dialogView(R.id.tv_sendFigt));
        AppHost.runFor(300);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("余额不足，请充值！"));
        // tv_queding is the confirm button of the low-balance prompt.
        assertNotNull(ChatFlow.dialogView(R.id.tv_queding));
    }
}
