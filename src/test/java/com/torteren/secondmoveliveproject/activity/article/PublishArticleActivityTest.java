/*
 * Drives PublishArticleActivity as the second account against the ContentTestBase backend. Publish
 * is tapped after each missing field to check the refusals in order: the type first, then the
 * picture. Once everything is filled the article goes through and lands in the articles table.
 * publishTapped is the one path the test uses to submit: a pause, a tap on the top-right button,
 * then 600 ms of run time.
 */
package com.torteren.secondmoveliveproject.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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

/** An article with a type, title, description, text and a picture is published (nothing in the first commit starts the page); missing parts are refused in order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishArticleActivityTest extends ContentTestBase {
    private PublishArticleActivity publish;

    @Before
    public void setUp() throws Exception {
        AppHost.login("13800000002");
        grantMedia();
        forgetEarlierTaps();
        // The page is built only after media access is granted and earlier taps are cleared, so
        // the later picture pick is not blocked by either.
        publish = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();
        AppHost.runFor(300);
    }

    private void publishTapped() throws Exception {
        pause();
        AppHost.tap(publish, R.id.tv_top_right);
        AppHost.runFor(600);
    }

    @Test
    public void articleIsPublishedWithTypeTextAndPicture() throws Exception {
        // the top-right button shows its whole word on one line
        assertEquals(1, ((TextView) AppHost.viewWithText(publish, "发布")).getLineCount());
        publishTapped();
        assertEquals("请选择文章分类", ShadowToast.getTextOfLatestToast());

        pause();
        AppHost.tap(publish, R.id.ll_article_type);
        // The article types load into a dialog, so the test waits until 成长 appears there before
        // tapping it.
        waitFor(() -> AppHost.dialogTexts().contains("成长"));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("成长"));
        AppHost.tapText(publish, "成长");
        assertEquals("成长", ((android.widget.TextView) publish.findViewById(R.id.tv_article_type)).getText().toString());

        ((EditText) AppHost.shown(publish.findViewById(R.id.et_article_title))).setText("学会独处");
        ((EditText) AppHost.shown(publish.findViewById(R.id.et_article_desc))).setText("一个人也要好好生活");
        ((EditText) AppHost.shown(publish.findViewById(R.id.et_article_content))).setText("独处是一种能力。");
        publishTapped();
        // Title, description and text are all filled at this point, so this refusal can only come
        // from the missing picture.
        assertEquals("请上传配图", ShadowToast.getTextOfLatestToast());

        GridView grid = publish.findViewById(R.id.gv_pic_layout);
        pause();
        AppHost.tap(grid.getChildAt(0).findViewById(R.id.rl_temp));
        pickInGallery(picture("alone"));
        AppHost.runFor(300);
        AppHost.shot(publish, "publish_article");
        publishTapped();
        waitForToast("发布成功");

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the page finishes itself.
        assertTrue(publish.isFinishing());
        // Row 0 is read, so the check assumes this is the table's only article. The row must carry
        // the title, the chosen type and the author's id 10002.
        JsonObject article = server.store.table("articles").get(0);
        assertEquals("学会独处", article.get("headline").getAsString());
        assertEquals("成长", article.get("articleType").getAsString());
        assertEquals("10002", article.get("userId").getAsString());
        // The picture's URL must point into the test server's files/ path, which shows it was
        // uploaded there and not kept as a local path.
        assertTrue(article.get("image1").getAsString().startsWith(server.baseUrl() + "files/"));
    }
}
