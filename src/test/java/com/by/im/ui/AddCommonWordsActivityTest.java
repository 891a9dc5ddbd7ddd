/*
 * Robolectric end-to-end test of chat phrases against a local backend. setUp starts the backend
 * and tearDown stops it. The test sends a phrase from the chat strip and adds a new one on
 * AddCommonWordsActivity, first checking the empty-input toast. It then deletes the new phrase
 * with a long press and a dialog button, and sends another phrase from the phrase dialog. Each
 * send is checked in the backend's chatRecords table through records().
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Common phrases in the chat's strip and dialog, added on their own page and deleted by a long press. */
@RunWith(RobolectricTestRunner.class)
public class AddCommonWordsActivityTest {
    private BackendServer server;
    /**
     * Both URLs are read when the test object is built, before setUp starts the backend, and are
     * handed to stopBackend in tearDown.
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
     * Collects the content of each chatRecords row in table order. The list is empty when nothing
     * was sent.
     */
    private List<String> records() {
        List<String> out = new ArrayList<>();
        for (JsonObject row : server.store.table("chatRecords")) {
            out.add(row.get("content").getAsString());
        }
        return out;
    }

    @Test
    public void phraseIsAddedPickedFromTheStripAndDeleted() throws Exception {
        // Logs in as phone 13800000002 and opens the chat with user 10001, shown as 阿明.
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter("13800000002"), "10001", "阿明");
        AppHost.tapText(chat, "嗨，你好呀");
        // Waits 1.5 s so the send reaches the backend before chatRecords is read.
        AppHost.runFor(1500);
        assertTrue(records().contains("嗨，你好呀"));

        // The later tap follows ChatFlow.pause, as in the other chat tests, where a send tapped
        // too soon after the previous one is dropped.
        ChatFlow.pause();
        AppHost.tapText(chat, "+ 添加常用语");
        AddCommonWordsActivity add = ChatFlow.start(AddCommonWordsActivity.class);
        AppHost.tapText(add, "提交");
        // An empty submit only shows this toast and leaves the page open.
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast());
        ChatFlow.field(add).setText("今天过得怎么样？");
        AppHost.tapText(add, "提交");
        AppHost.runFor(1000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A successful add finishes the page, which brings the chat back.
        assertTrue(add.isFinishing());

        // back in the chat, the strip reloads with the new phrase; a long press deletes it
        ChatFlow.backTo(chat);
        View mine = AppHost.viewWithText(chat, "今天过得怎么样？");
        // The long press goes to the text's parent view, the row holding the phrase.
        AppHost.shown((View) mine.getParent()).performLongClick();
        AppHost.runFor(300);
        AppHost.tap(ChatFlow.dialogView(R.id.tv_payBuy));
        AppHost.runFor(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.visibleTexts(chat).contains("今天过得怎么样？"));

        // The 常用语 button opens the phrase dialog, which lists the same phrases and sends the tapped one
        ChatFlow.pause();
        AppHost.tapText(chat, "常用语");
        AppHost.runFor(1000);
        AppHost.tapText(chat, "看了你的资料，想认识一下");
        AppHost.runFor(1500);
        // The dialog phrase counts as sent only once it appears in chatRecords.
        assertTrue(records().contains("看了你的资料，想认识一下"));
    }
}
