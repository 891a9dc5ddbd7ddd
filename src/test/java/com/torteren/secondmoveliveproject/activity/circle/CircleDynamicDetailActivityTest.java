/*
 * Covers a post's detail page from a member's side. The first test opens the oldest post, which is
 * third in the newest-first list, and checks that the browse count is raised on the backend. It
 * posts a comment through the reply dialog, likes the comment and then the post, and sends a gift
 * from the backpack through the gift sheet. The second test opens a post with paid photos and
 * shows that an unpaid answer leaves them locked. Each action is checked by reading the store's
 * tables or the user's row.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A post's detail page: browse count, comments and their likes, the post's like, the gift sheet and its backpack, the paid unlock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleDynamicDetailActivityTest extends CircleTestBase {

    @Test
    public void memberCommentsLikesAndOpensTheGiftSheet() throws Exception {
        int me = login(MAN);
        CircleDetailActivity detail = detail(1);
        // Item 2 of the newest-first list is post 1, the one read back by id below.
        AppHost.tap(item(detail, R.id.rv_circle, 2));
        CircleDynamicDetailActivity post = follow(CircleDynamicDetailActivity.class);
        AppHost.shot(post, "circle_post_detail");
        assertTrue(AppHost.visibleTexts(post).toString(), AppHost.visibleTexts(post).containsAll(list("海边的日落", "今天在海边等到了最美的日落", "小雪")));
        // Once the page has loaded, the backend's browse count for post 1 reads 13.
        assertEquals(13, row("circlePosts", "id", 1).get("browseCount").getAsInt());

        tap(post, R.id.tv_comment);
        ((android.widget.EditText) AppHost.dialogView(R.id.et_reply_content)).setText("太美了");
        tapText(post, "发送");
        JsonObject comment = server.store.table("circleComments").get(0);
        assertEquals("太美了", comment.get("content").getAsString());
        assertEquals(me, comment.get("userId").getAsInt());
        assertTrue(AppHost.visibleTexts(post).contains("太美了"));
        AppHost.tap(item(post, R.id.rv_comment, 0).findViewById(R.id.iv_like));
        // The like request needs time to complete; without the wait the circleLikes table may
        // still be empty.
        AppHost.runFor(800);
        assertEquals("comment", server.store.table("circleLikes").get(0).get("kind").getAsString());

        tap(post, R.id.ll_like);
        // The post's own like adds a second row next to the comment like, taking the table from 1
        // to 2.
        assertEquals(2, server.store.table("circleLikes").size());
        assertTrue(AppHost.visibleTexts(post).contains("1"));

        tap(post, R.id.tv_send_lw);
        // The gift sheet is a fragment added under the tag "chat"; its removal below shows the
        // send closed it.
        assertTrue(post.getSupportFragmentManager().findFragmentByTag("chat") != null);
        // a rose from the backpack goes without diamonds and leaves one in the backpack
        tapText(post, "背包");
        tapText(post, "玫瑰");
        tapText(post, "赠送");
        // The backpack send is asynchronous; the first backpack entry's num must fall to 1, which
        // also shows no diamonds were used.
        until("the backpack send", () -> server.store.userByPhone(MAN).has("chatBackpack")
                && server.store.userByPhone(MAN).getAsJsonArray("chatBackpack").get(0).getAsJsonObject().get("num").getAsInt() == 1);
        assertTrue(post.getSupportFragmentManager().findFragmentByTag("chat") == null);
    }

    @Test
    public void lockedPhotosAskToPayAndStayLocked() throws Exception {
        login(MAN);
        CircleDetailActivity detail = detail(1);
        // Item 1 of the list is post 2, the one with two paid photos.
        AppHost.tap(item(detail, R.id.rv_circle, 1));
        CircleDynamicDetailActivity post = follow(CircleDynamicDetailActivity.class);
        assertTrue(AppHost.visibleTexts(post).toString(), AppHost.visibleTexts(post).contains("付费查看2张图片"));
        tapText(post, "解锁");
        // The WeChat payment answers unpaid, so the lock text must still be shown afterwards.
        tapText(post, "微信");
        assertEquals("未支付", toast());
        assertTrue(AppHost.visibleTexts(post).contains("付费查看2张图片"));
    }
}
