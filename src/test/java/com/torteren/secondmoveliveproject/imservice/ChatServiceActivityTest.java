/*
 * Opens ChatServiceActivity with the customer-service account named in the backend seed, sends a
 * message from the page and then logs in to IM as that account to read it back. setUp and tearDown
 * start the backend before each test and stop it afterwards, handing back the API addresses read
 * before the start.
 */
package com.torteren.secondmoveliveproject.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The customer-service chat, started by its Intent with the service account the backend names. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceActivityTest {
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

    @Test
    public void messageGoesToTheServiceAccountAndShowsInThePage() throws Exception {
        JsonObject service = server.store.seed.getAsJsonObject("chat").getAsJsonObject("customerService");
        String account = service.get("tengxuncode").getAsString();
        ChatFlow.enter("13800000002");
        // The extras chatType 1, chatId and chatName are how the page learns which account to chat
        // with and what title to show.
        ChatServiceActivity page = ChatFlow.open(ChatServiceActivity.class, new Intent()
                .putExtra("chatType", 1).putExtra("chatId", account).putExtra("chatName", service.get("nick").getAsString()));
        AppHost.runFor(1000);
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("在线客服"));
        // The nanoTime suffix makes the text unique, so neither the page check nor the history
        // check can match a message from an earlier run.
        String text = "充值没有到账 " + System.nanoTime();
        ChatFlow.field(page).setText(text);
        AppHost.tapText(page, "发送");
        AppHost.runFor(800);
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains(text));

        // the service account's side of the conversation holds it
        V2TIMManager.getInstance().login(account, "", null);
        // A one-element array lets the anonymous callback hand its result out to the test method.
        String[] last = new String[1];
        // Asks for only the latest message of the conversation with 10002.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("10002", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                last[0] = list.get(0).getTextElem().getText();
            }

            // onError leaves last[0] null, so a failed query shows up as the assertEquals below
            // failing.
            @Override
            public void onError(int code, String desc) {
            }
        });
        // The callback is delivered while time runs, so runFor comes before the check.
        AppHost.runFor(300);
        assertEquals(text, last[0]);
    }
}
