/*
 * Checks that a member who searches for a circle by its number reaches its detail page. The test
 * also checks the two dialogs the detail page shows in turn: the circle notice, then the sign-in
 * prompt. Confirming the notice records a read. After the sign-in page is followed and left, it
 * checks the header, tabs, post list and online users. Last, it switches to the essence tab to see
 * the list filtered.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A member finds his circle by its number and opens its detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleDetailActivityTest extends CircleTestBase {

    @Test
    public void searchOpensTheCircleWithTabsPostsOnlineUsersNoticeAndSignIn() throws Exception {
        login(MAN);
        // the dynamic tab's search button opens the circle search
        CircleSearchActivity search = open(CircleSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_content)).setText("880001");
        tap(search, R.id.tv_search);
        tapText(search, "小雪的旅行圈");

        CircleDetailActivity detail = follow(CircleDetailActivity.class);
        AppHost.shot(detail, "circle_detail");
        // The notice dialog comes first; the sign-in dialog is only checked after it is confirmed.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("欢迎来到小雪的旅行圈，发帖请带上目的地"));
        tapText(detail, "确定");
        // Confirming the notice stores one row in circleNoticeReads.
        assertEquals(1, server.store.table("circleNoticeReads").size());
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("圈子签到"));
        tapText(detail, "签到");
        follow(CircleSignInActivity.class);

        java.util.List<String> texts = AppHost.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(list("小雪的旅行圈", "ID: 880001", "3条帖子", "全部", "精华", "城市达人",
                "报到！想去西藏的有吗")));
        // All three seeded posts of circle 1 are listed under the "全部" tab.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_circle)).getAdapter().getItemCount());
        RecyclerView online = detail.findViewById(R.id.rl_online_user);
        assertEquals(2, online.getAdapter().getItemCount());
        AppHost.shot(detail, "circle_detail_posts");
        // The essence tab keeps the sunset post and drops the check-in post, so it filters rather
        // than appends.
        tapText(detail, "精华");
        assertTrue(AppHost.visibleTexts(detail).contains("今天在海边等到了最美的日落"));
        assertTrue(!AppHost.visibleTexts(detail).contains("报到！想去西藏的有吗"));
    }
}
