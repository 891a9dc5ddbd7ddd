/*
 * Checks how MainActivity bills and records a one-to-one video call. The woman's call is started
 * through TUICallKitImpl, the man accepts on CallMainActivity, and CallTests.secondsPass moves app
 * time forward so the per-minute checks run. man and woman are the backend store's live user rows,
 * so diamonds set on them are what the backend charges, and jinbi read from them is what it paid.
 * The woman's videoPrice of 20 per minute gives the worked figures the tests assert. tearDown ends
 * the call and resets the shared TRTC state before stopping the backend.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A paid one-to-one call as MainActivity supervises it (balance check before accepting, per-minute
 * deduction, balance reminder, snapshot report, duration report, the call-end note in the chat);
 * The auto-match popup starts the call chain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityCallTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    /**
     * Live store rows, not copies: setting a property here changes what the backend sees.
     */
    private JsonObject man;
    private JsonObject woman;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // the emulated media player plays any sound for one second (the auto-match popup rings)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = AppHost.startBackend();
        man = server.store.userByPhone(CallTests.MAN);
        woman = server.store.userByPhone(CallTests.WOMAN);
        // 20 diamonds per minute, so one paid minute costs 20 and two cost 40.
        woman.addProperty("videoPrice", 20);
        // Every test runs as the man, who receives the call.
        main = CallTests.openMain(CallTests.MAN);
    }

    @After
    public void tearDown() throws Exception {
        CallTests.endCalls();
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /** The woman calls the man by video (the call service rings his call screen); he taps 接听. */
    private CallMainActivity womanCallsAndManAccepts() throws Exception {
        // Starts the call as the woman inviting the man by video; the call service then starts the
        // man's call screen.
        TUICallKitImpl.Companion.start(RuntimeEnvironment.getApplication(),
                new CallInfo(CallTests.WOMAN_ID, Collections.singletonList(CallTests.MAN_ID), CallMediaType.Video));
        // The Intent of the started call screen, which the test builds itself from it.
        Intent ringing = AppHost.awaitNextActivity(2000);
        CallMainActivity screen = Robolectric.buildActivity(CallMainActivity.class, ringing).setup().get();
        AppHost.tapText(screen, "接听");
        // Gives the accept path time for the balance check and the first billing request to come
        // back.
        AppHost.runFor(800);
        return screen;
    }

    @Test
    public void acceptedCallIsBilledPerMinuteReportedAndNotedInTheChat() throws Exception {
        man.addProperty("diamonds", 100);
        CallMainActivity screen = womanCallsAndManAccepts();
        assertTrue(TUICallKitImpl.Companion.isConnected());
        // the call screen names her as her IM profile does
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("视频通话 小雪"));

        // 61 seconds cross two minute checks, at the start and at 60 s. That is 2 × 20 = 40
        // diamonds: 100 - 40 leaves 60 for him, and she gets 40 jinbi.
        CallTests.secondsPass(61);
        AppHost.shot(screen, "call_screen");
        assertEquals("two minutes paid", 60, man.get("diamonds").getAsInt());
        assertEquals(40, woman.get("jinbi").getAsInt());
        JsonObject snapshot = server.store.table("videoSnapshots").get(0);
        assertEquals(CallTests.WOMAN_ID, snapshot.get("otherId").getAsString());
        // The snapshot picture was uploaded to this local server, so its URL starts with the
        // server's base URL.
        assertTrue(snapshot.get("pic").getAsString().startsWith(server.baseUrl()));

        AppHost.tapText(screen, "挂断");
        CallTests.secondsPass(2);
        // After hang-up, the duration report and the chat note need app time and network answers
        // first.
        AppHost.runFor(500);
        JsonObject report = server.store.table("callDurations").get(0);
        assertEquals(CallTests.MAN_ID, report.get("from").getAsString());
        assertEquals(CallTests.WOMAN_ID, report.get("to").getAsString());
        // Sixty-one seconds of app time passed before the hang-up, and that is the duration
        // reported.
        assertEquals(61, report.get("seconds").getAsInt());
        V2TIMMessage record = CallTests.history(CallTests.WOMAN_ID).get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, record.getElemType());
        JsonObject note = JsonParser.parseString(record.getCloudCustomData()).getAsJsonObject();
        // The note's consume field is a string here: 40 diamonds for the two minutes billed.
        assertEquals("40", note.get("consume").getAsString());
        // the record in the conversation list and in the chat: the call's kind, duration and what it cost
        AppHost.tap(main, R.id.ll_tab3);
        AppHost.runFor(1000);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("[视频通话]"));
        ChatActivity chat = ChatFlow.chat(main, CallTests.WOMAN_ID, "小雪");
        AppHost.shot(chat, "chat_call_record");
        // 61 seconds are shown as 01:01, and 40 is the diamonds taken for the two minutes.
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("视频通话 时长 01:01 消耗 40 钻石"));
    }

    @Test
    public void zeroBalanceGetsTheRechargePromptAndNoCall() throws Exception {
        // The man has no diamonds added, so accepting leads to the recharge prompt and the call is
        // not connected.
        CallMainActivity screen = womanCallsAndManAccepts();

        assertNotNull("the recharge prompt shows", AppHost.dialogView(R.id.in_recharge));
        AppHost.shot(screen, "recharge_prompt_over_call");
        assertFalse(TUICallKitImpl.Companion.isConnected());
        // An empty calls table shows that nothing was billed or recorded for the refused call.
        assertTrue(server.store.table("calls").isEmpty());
    }

    @Test
    public void balanceRunningOutMidCallRemindsThenHangsUp() throws Exception {
        // 20 diamonds pay exactly one minute at her price of 20.
        man.addProperty("diamonds", 20);
        womanCallsAndManAccepts();

        CallTests.secondsPass(12);
        // The first minute has taken all 20 diamonds, so the reminder and the recharge prompt come
        // within the first 12 seconds.
        assertEquals(0, man.get("diamonds").getAsInt());
        assertTrue(ShadowToast.showedToast("余额不足，请及时充值"));
        assertNotNull("the recharge prompt follows the reminder", AppHost.dialogView(R.id.in_recharge));

        // Twelve plus 50 seconds goes past the 60-second check, where the second minute can't be
        // paid.
        CallTests.secondsPass(50);
        assertNull("the second minute can't be paid: the call ends", TUICallKitImpl.Companion.activeCall());
        // Only the first minute was paid, so she got 20.
        assertEquals(20, woman.get("jinbi").getAsInt());
        int seconds = server.store.table("callDurations").get(0).get("seconds").getAsInt();
        // The end falls on the second minute's check. Time moves in whole seconds, so the reported
        // duration is 60 or 61.
        assertTrue("ended at the second minute's check: " + seconds, seconds >= 60 && seconds <= 61);
    }

    @Test
    public void autoMatchPopupStartsTheCallOrTheRechargePrompt() throws Exception {
        // The custom_matching payload the auto-match popup reacts to, naming the woman by her IM
        // id, with her name, age and price.
        String match = "{\"businessID\":\"custom_matching\",\"type\":1,\"chatID\":\"" + CallTests.WOMAN_ID
                + "\",\"name\":\"小雪\",\"age\":\"27\",\"videoPrice\":\"20\",\"onlinestatus\":1}";
        // Delivered as a C2C message from the woman's IM id to the man's, as the IM server would
        // deliver it.
        ImServer.sendC2C(CallTests.WOMAN_ID, CallTests.MAN_ID,
                V2TIMManager.getMessageManager().createCustomMessage(match.getBytes(StandardCharsets.UTF_8)));
        AppHost.runFor(500);
        AppHost.shot(main, "auto_match_popup");
        // The price 20 is shown as 20/分钟.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("小雪", "27", "20/分钟")));

        // no balance: the recharge prompt, no call
        AppHost.tap(AppHost.dialogView(R.id.iv_call));
        AppHost.runFor(800);
        assertNotNull(AppHost.dialogView(R.id.in_recharge));
        // With no balance, tapping call opens only the recharge prompt, and no call becomes
        // active.
        assertNull(TUICallKitImpl.Companion.activeCall());

        // with a balance the popup places the video call
        man.addProperty("diamonds", 100);
        // The same match message is sent again after the balance is set, and the new popup is then
        // tapped.
        ImServer.sendC2C(CallTests.WOMAN_ID, CallTests.MAN_ID,
                V2TIMManager.getMessageManager().createCustomMessage(match.getBytes(StandardCharsets.UTF_8)));
        AppHost.runFor(500);
        AppHost.tap(AppHost.dialogView(R.id.iv_call));
        Intent call = AppHost.awaitNextActivity(2000);
        assertEquals(CallMainActivity.class.getName(), call.getComponent().getClassName());
        CallInfo placed = TUICallKitImpl.Companion.activeCall();
        // The call placed from the popup invites only the woman, by video.
        assertEquals(Collections.singletonList(CallTests.WOMAN_ID), placed.getInviteeIds());
        assertEquals(CallMediaType.Video, placed.getMediaType());
    }
}
