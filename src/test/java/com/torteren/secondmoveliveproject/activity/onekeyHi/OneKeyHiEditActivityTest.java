/*
 * Before each test, logs in as the man and opens the greeting-material page with an empty Intent.
 * The tests then work against the backend's oneKeyItems table, which starts with two rows. Texts
 * are added through the text editor started for a result and removed in edit mode. Pictures come
 * through ContentTestBase's gallery helpers and are uploaded. A blank text is refused in the
 * editor without touching the table. Each check pairs what the page shows with the count or
 * content of stored rows.
 */
package com.torteren.secondmoveliveproject.activity.onekeyHi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Greeting materials — the text list loads, an added text lists and is kept, a deleted one is gone, a picture from
 * the gallery is uploaded and lists; an empty text is refused. The page is started by the Intent the home list's hi
 * button builds (the home list has no size in this branch yet).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneKeyHiEditActivityTest extends ContentTestBase {
    private OneKeyHiEditActivity edit;

    @Before
    public void setUp() throws Exception {
        // Login comes first so the page's first request loads this user's items.
        AppHost.login("13800000001");
        // the home list's hi button opens this page while no greeting combo is cached
        edit = Robolectric.buildActivity(OneKeyHiEditActivity.class, new Intent()).setup().get();
        AppHost.runFor(1500);
    }

    /**
     * Counts stored items with exactly this content, proving that an add wrote one row and a
     * delete removed it.
     */
    private long itemsWith(String content) {
        return server.store.table("oneKeyItems").stream().filter(i -> content.equals(i.get("content").getAsString())).count();
    }

    @Test
    public void addedTextListsAndDeletedOneIsGone() throws Exception {
        waitForText(edit, "你好呀，很高兴认识你");
        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("你好呀，很高兴认识你"));
        AppHost.shot(edit, "one_key_hi_edit");

        AppHost.tapText(edit, "添加文本搭讪语（1/5）");
        // The page starts the editor for a result, and the request intent is kept so the answer
        // can be delivered against it.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity text = Robolectric.buildActivity(OneKeyTextEditActivity.class, request).setup().get();
        ((EditText) AppHost.shown(text.findViewById(R.id.et_content))).setText("周末一起去看展吗");
        AppHost.tap(text, R.id.tv_save);
        // The editor's result code and intent are passed back by hand because the two activities
        // were built separately.
        shadowOf(edit).receiveResult(request, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        waitForText(edit, "周末一起去看展吗");

        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("周末一起去看展吗"));
        assertEquals(1, itemsWith("周末一起去看展吗"));

        AppHost.tapText(edit, "编辑");
        androidx.recyclerview.widget.RecyclerView list = edit.findViewById(R.id.rv_text);
        // In edit mode the second row is the one just added, after the seeded text, and its delete
        // icon removes it.
        AppHost.tap(list.getChildAt(1).findViewById(R.id.iv_del));
        // Polls until the list is back to one row, so the checks below run after the delete has
        // been answered.
        waitFor(() -> list.getChildCount() == 1);

        assertFalse(AppHost.visibleTexts(edit).contains("周末一起去看展吗"));
        assertEquals(0, itemsWith("周末一起去看展吗"));
    }

    @Test
    public void pictureFromTheGalleryIsUploadedAndLists() throws Exception {
        grantMedia();
        forgetEarlierTaps();
        // Pictures have their own tab, whose add label counts up from 0/5 once an upload lists.
        AppHost.tapText(edit, "图片");
        pause();
        AppHost.tapText(edit, "添加图片（0/5）");
        pickInGallery(picture("smile"));
        waitForText(edit, "添加图片（1/5）");

        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("添加图片（1/5）"));
        // Index 2 because the table starts with two seeded rows, the same count the blank-text
        // test relies on.
        JsonObject picture = server.store.table("oneKeyItems").get(2);
        assertEquals(3, picture.get("oneChatType").getAsInt());
        assertTrue(picture.get("content").getAsString().startsWith(server.baseUrl() + "files/"));
        AppHost.shot(edit, "one_key_hi_images");
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        Activity text = Robolectric.buildActivity(OneKeyTextEditActivity.class).setup().get();
        ((EditText) text.findViewById(R.id.et_content)).setText("   ");
        AppHost.tap(text, R.id.tv_save);
        waitForToast("请填写内容");

        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // The editor stays open and the table still holds its two rows, so nothing was sent.
        assertFalse(text.isFinishing());
        assertEquals(2, server.store.table("oneKeyItems").size());
    }
}
