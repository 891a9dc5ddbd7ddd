package com.torteren.secondmoveliveproject.activity.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestHelper;
import com.torteren.secondmoveliveproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** H2: an article with a type, title, description, text and a picture is published (nothing in the first commit starts the page); missing parts are refused in order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishArticleActivityTest {
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    private PublishArticleActivity publish;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.login("13800000002");
        ContentTestHelper.grantMedia();
        ContentTestHelper.forgetEarlierTaps();
        publish = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();
        AppHost.runFor(300);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    private void publishTapped() throws Exception {
        ContentTestHelper.pause();
        AppHost.tap(publish, R.id.tv_top_right);
        AppHost.runFor(600);
    }

    @Test
    public void articleIsPublishedWithTypeTextAndPicture() throws Exception {
        publishTapped();
        assertEquals("请选择文章分类", ShadowToast.getTextOfLatestToast());

        ContentTestHelper.pause();
        AppHost.tap(publish, R.id.ll_article_type);
        AppHost.runFor(800);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("成长"));
        AppHost.tapText(publish, "成长");
        assertEquals("成长", ((android.widget.TextView) publish.findViewById(R.id.tv_article_type)).getText().toString());

        ((EditText) AppHost.shown(publish.findViewById(R.id.et_article_title))).setText("学会独处");
        ((EditText) AppHost.shown(publish.findViewById(R.id.et_article_desc))).setText("一个人也要好好生活");
        ((EditText) AppHost.shown(publish.findViewById(R.id.et_article_content))).setText("独处是一种能力。");
        publishTapped();
        assertEquals("请上传配图", ShadowToast.getTextOfLatestToast());

        GridView grid = publish.findViewById(R.id.gv_pic_layout);
        ContentTestHelper.pause();
        AppHost.tap(grid.getChildAt(0).findViewById(R.id.rl_temp));
        ContentTestHelper.pickInGallery(ContentTestHelper.picture("alone"));
        AppHost.runFor(300);
        AppHost.shot(publish, "publish_article");
        publishTapped();
        AppHost.runFor(2500);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        JsonObject article = server.store.table("articles").get(0);
        assertEquals("学会独处", article.get("headline").getAsString());
        assertEquals("成长", article.get("articleType").getAsString());
        assertEquals("10002", article.get("userId").getAsString());
        assertTrue(article.get("image1").getAsString().startsWith(server.baseUrl() + "files/"));
    }
}
