/*
 * Drives the destiny-pool page end to end against a backend started in setUp and stopped in
 * tearDown. The second account posts a note, and the test checks it in the backend's
 * chatDestinyPool table. The first account then fetches from the pool, opens a chat with the
 * sender and answers the note with text and a photo. That reply ends at the recharge prompt rather
 * than being sent. Both accounts share one backend, which is how the note posted by one reaches
 * the other.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

/** The destiny pool, started by its Intent: she releases a note, he catches it as a chat and his reply stops at the fee. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFullActivityTest {
    private BackendServer server;
    /**
     * Both URL fields read the API constants when the test instance is built, before setUp runs,
     * and tearDown hands exactly these values to stopBackend.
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
    public void releasedNoteIsCaughtAsAChatAndTheReplyAsksForTheFee() throws Exception {
        ChatFlow.enter("13800000002");
        MessageFullActivity pool = ChatFlow.open(MessageFullActivity.class, new Intent());
        AppHost.runFor(800);
        AppHost.shot(pool, "destiny_pool");
        AppHost.tapText(pool, "发布");
        AppHost.runFor(800);
        // Saving while the content box is still empty must be refused with a toast, so the
        // empty-content rule is checked before any text goes in.
        AppHost.tap(ChatFlow.dialogView(R.id.tv_save));
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the note unique, so the later matches against the table, the
        // chat line and the reply dialog can only succeed on this note.
        String note = "周末想找人一起爬山 " + System.nanoTime();
        ((EditText) ChatFlow.dialogView(R.id.et_content)).setText(note);
        ChatFlow.pause();
        AppHost.tap(ChatFlow.dialogView(R.id.tv_save));
        AppHost.runFor(1000);
        // The check reads row 0, so it holds only while this note is the pool's first row.
        assertEquals(note, server.store.table("chatDestinyPool").get(0).get("message").getAsString());

        // The test switches to the other account on the same backend, so the pool it fetches from
        // holds the note just saved.
        ChatFlow.enter("13800000001");
        MessageFullActivity his = ChatFlow.open(MessageFullActivity.class, new Intent());
        AppHost.runFor(800);
        AppHost.tapText(his, "获取");
        AppHost.runFor(1500);
        // The list of visible texts is the failure message, so a miss shows what the page actually
        // rendered.
        assertTrue(AppHost.visibleTexts(his).toString(), AppHost.visibleTexts(his).contains("小雪"));
        AppHost.tapText(his, "小雪");
        ChatActivity chat = ChatFlow.start(ChatActivity.class);
        // The chat shows the caught note as one line made of the "缘分池：" prefix followed by the
        // note text.
        assertTrue(AppHost.visibleTexts(chat).toString(), AppHost.visibleTexts(chat).contains("缘分池：" + note));

        AppHost.tapText(chat, "回复");
        AppHost.runFor(300);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(note));
        ((EditText) ChatFlow.dialogView(R.id.et_content)).setText("我也喜欢爬山");
        AppHost.tap(ChatFlow.dialogView(R.id.iv_image));
        ChatFlow.pick(ChatFlow.photo());
        ChatFlow.pause();
        AppHost.tap(ChatFlow.dialogView(R.id.tv_ok));
        AppHost.runFor(1500);
        // A reply with both text and a photo ends at the recharge prompt instead of being
        // delivered.
        assertTrue("the recharge prompt shows", ChatFlow.rechargePromptShown());
    }
}
