/*
 * Robolectric end-to-end test of custom stickers against a local backend. The first tile of the
 * chat's sticker panel opens CustomImageManagerActivity, whose first tile opens the photo picker.
 * The added sticker shows in the panel after reopening the chat, and a tap sends its URL. The test
 * then deletes it in the manager's 整理 mode, and the backend table ends empty.
 */
package com.by.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Custom stickers: added and deleted on their own page, sent from the chat's sticker panel. */
@RunWith(RobolectricTestRunner.class)
public class CustomImageManagerActivityTest {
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
     * position counts the RecyclerView's attached child views, not adapter positions.
     */
    private static void tapTile(android.app.Activity activity, int position) {
        RecyclerView tiles = activity.findViewById(R.id.rv_image);
        AppHost.tap(tiles.getChildAt(position));
    }

    @Test
    public void stickerIsAddedSentFromThePanelAndDeleted() throws Exception {
        ChatFlow.allowMedia();
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter("13800000002"), "10001", "阿明");
        ChatFlow.tapIcon(chat, "表情");
        AppHost.runFor(800);
        tapTile(chat, 0);
        CustomImageManagerActivity manager = ChatFlow.start(CustomImageManagerActivity.class);
        tapTile(manager, 0);
        ChatFlow.pick(ChatFlow.photo());
        // Holds the rows as read now; the deletion check at the end reads the table again.
        List<JsonObject> stickers = server.store.table("chatCustomImages");
        assertEquals(1, stickers.size());
        // Two items: the add tile and the one new sticker.
        assertEquals(2, ((RecyclerView) manager.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        // the chat's panel lists it after reopening; a tap sends it
        ChatActivity again = ChatFlow.chat(manager, "10001", "阿明");
        ChatFlow.tapIcon(again, "表情");
        AppHost.runFor(800);
        // Tile 0 opens the manager, so the new sticker sits at tile 1.
        tapTile(again, 1);
        AppHost.runFor(1500);
        String url = stickers.get(0).get("url").getAsString();
        assertEquals(url, server.store.table("chatRecords").get(0).get("content").getAsString());
        // The sent record's content is the sticker URL, and the last message's custom data holds
        // it as UTF-8 text.
        assertTrue(new String(ChatFlow.conversation("10001").getLastMessage().getCustomElem().getData(), StandardCharsets.UTF_8).contains(url));

        AppHost.tapText(manager, "整理");
        RecyclerView tiles = manager.findViewById(R.id.rv_image);
        AppHost.tap(((ViewGroup) tiles.getChildAt(1)).findViewById(R.id.iv_del));
        // The delete button's label counts the marked stickers, here one.
        AppHost.tapText(manager, "删除（1）");
        AppHost.tap(ChatFlow.dialogView(R.id.tv_confirm));
        AppHost.runFor(1000);
        assertTrue(server.store.table("chatCustomImages").isEmpty());
    }
}
