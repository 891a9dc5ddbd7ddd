/*
 * Starts MainActivity once as the logged-in user, then hosts ArticleFragment by type in a plain
 * AppCompatActivity. host waits for the first rows, and row reaches into a list's first row. The
 * first test toggles a like on the list, opens the detail page, posts a comment, replies to it,
 * likes the reply, checks the articleComments rows, and follows the author's header to his
 * profile. The second test checks that type 2 lists only its own articles.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.article.ArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The article list (hosted as a host page would: no first-commit page hosts it) lists by type, likes and unlikes,
 * and opens the detail page, where a comment, a reply and a comment like are kept and the author opens his profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleFragmentTest extends ContentTestBase {

    @Before
    public void setUp() throws Exception {
        // the main shell syncs the profile (APP_getMessage) that the detail page's own comment reads
        Robolectric.buildActivity(com.torteren.secondmoveliveproject.activity.MainActivity.class, AppHost.startAndLogin("13800000001")).setup();
        AppHost.runFor(1500);
        // Clears dialogs that the main shell left open, so the taps below reach the hosted pages.
        closeLeftDialogs();
    }

    /**
     * Type 0 lists both articles, and type 2 lists only one of them.
     */
    private AppCompatActivity host(int type) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so recycler_view can be found by the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ArticleFragment.Companion.newInstance(type)).commitNow();
        waitFor(() -> ((RecyclerView) host.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return host;
    }

    /**
     * Always the first row. On the detail page that is the newest comment, the same one the server
     * stores at index 0.
     */
    private View row(Activity page, int list, int id) {
        return ((RecyclerView) page.findViewById(list)).getChildAt(0).findViewById(id);
    }

    @Test
    public void listLikesAndOpensTheDetailWithComments() throws Exception {
        AppCompatActivity all = host(0);
        assertTrue(AppHost.visibleTexts(all).toString(), AppHost.visibleTexts(all).contains("好的关系，是彼此成就"));
        assertTrue(AppHost.visibleTexts(all).contains("周末的慢生活"));
        AppHost.shot(all, "article_list");

        JsonObject article = server.store.table("articles").get(0);
        // The like is a toggle: the first tap takes the count from 3 to 4, and the second takes it
        // back to 3 and empties likers.
        AppHost.tap(row(all, R.id.recycler_view, R.id.iv_article_like));
        waitFor(() -> "4".equals(((TextView) row(all, R.id.recycler_view, R.id.tv_like_num)).getText().toString()));
        assertEquals("4", ((TextView) row(all, R.id.recycler_view, R.id.tv_like_num)).getText().toString());
        assertEquals(4, article.get("laudCount").getAsInt());
        AppHost.tap(row(all, R.id.recycler_view, R.id.iv_article_like));
        waitFor(() -> "3".equals(((TextView) row(all, R.id.recycler_view, R.id.tv_like_num)).getText().toString()));
        assertEquals("3", ((TextView) row(all, R.id.recycler_view, R.id.tv_like_num)).getText().toString());
        assertEquals(0, article.get("likers").getAsJsonArray().size());

        AppHost.tapText(all, "好的关系，是彼此成就");
        // The detail page is built from the Intent the list fired, so it opens the tapped article.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        waitForText(detail, "真诚是一切关系的开始。");
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("真诚是一切关系的开始。"));

        ((EditText) AppHost.shown(detail.findViewById(R.id.et_article_reply_content))).setText("写得真好");
        AppHost.tapText(detail, "回复");
        waitForToast("评论成功");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Tapping the comment aims the next reply at it, and the hint names the comment's author.
        AppHost.tapText(detail, "写得真好");
        assertEquals("回复阿明的评论～", ((EditText) detail.findViewById(R.id.et_article_reply_content)).getHint().toString());
        ((EditText) detail.findViewById(R.id.et_article_reply_content)).setText("谢谢");
        AppHost.tapText(detail, "回复");
        // Both the comment and the reply are listed, which makes two rows.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildCount() == 2);
        AppHost.tap(row(detail, R.id.recycler_view, R.id.iv_article_like));
        waitFor(() -> server.store.table("articleComments").get(0).getAsJsonArray("likers").size() == 1);
        AppHost.shot(detail, "article_detail");

        JsonObject reply = server.store.table("articleComments").get(0);
        // The comment was posted first, yet the server stores it at index 1, after the reply.
        JsonObject comment = server.store.table("articleComments").get(1);
        assertEquals("写得真好", comment.get("content").getAsString());
        assertEquals(comment.get("id").getAsString(), reply.get("parentId").getAsString());
        assertEquals("阿明", reply.get("replyNick").getAsString());
        assertEquals(1, reply.get("likers").getAsJsonArray().size());
        // commentNum counts the reply as well: 1 comment + 1 reply = 2.
        assertEquals(2, article.get("commentNum").getAsInt());

        AppHost.tap(detail.findViewById(R.id.civ_dy_header));
        Intent author = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), author.getComponent().getClassName());
        // The author's id differs from the logged-in user's, so the profile opened belongs to
        // someone else.
        assertEquals("10002", author.getStringExtra("userid"));
    }

    @Test
    public void aTypeListsOnlyItsArticles() throws Exception {
        AppCompatActivity life = host(2);
        assertTrue(AppHost.visibleTexts(life).contains("周末的慢生活"));
        assertFalse(AppHost.visibleTexts(life).contains("好的关系，是彼此成就"));
    }
}
