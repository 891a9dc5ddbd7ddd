/*
 * Checks the post menu actions on circle 1's detail list as they read back from the backend. The
 * owner likes and unlikes the top post, pins her oldest post so that it moves to the top, marks
 * another member's post as essence and deletes it. After each tap, list positions shift, and each
 * later index is chosen against the new order. The second test shows that a member gets the more
 * button and a delete option only on his own post.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Likes, pins, essence and deletes on a circle's posts read back from the backend; a member only manages his own posts. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostActionsTest extends CircleTestBase {

    @Test
    public void ownerLikesPinsMarksAndDeletesPosts() throws Exception {
        int me = login(WOMAN);
        CircleDetailActivity detail = detail(1);
        // newest first: 阿明's post 3, then her posts 2 and 1
        AppHost.tap(item(detail, R.id.rv_circle, 0).findViewById(R.id.ll_like));
        // Each like tap sends a request; the wait lets it land before the table is read.
        AppHost.runFor(800);
        assertEquals(1, server.store.table("circleLikes").size());
        assertEquals("1", ((TextView) item(detail, R.id.rv_circle, 0).findViewById(R.id.tv_like_num)).getText().toString());
        // A second tap on the same post removes the like, taking the table back to 0 rows.
        AppHost.tap(item(detail, R.id.rv_circle, 0).findViewById(R.id.ll_like));
        AppHost.runFor(800);
        assertEquals(0, server.store.table("circleLikes").size());

        // Index 2 is post 1; pinning sets its isTop to 2 and moves it to position 0.
        AppHost.tap(item(detail, R.id.rv_circle, 2).findViewById(R.id.iv_more));
        tapText(detail, "置顶");
        assertEquals(2, row("circlePosts", "id", 1).get("isTop").getAsInt());
        assertEquals(View.VISIBLE, item(detail, R.id.rv_circle, 0).findViewById(R.id.tv_top).getVisibility());
        // The content at position 0 is post 1's text, proving the pinned post moved rather than
        // just showing the label.
        assertEquals("今天在海边等到了最美的日落", ((TextView) item(detail, R.id.rv_circle, 0).findViewById(R.id.tv_content)).getText().toString());

        // After the pin the order is post 1, post 3, post 2, so index 1 is 阿明's post 3.
        AppHost.tap(item(detail, R.id.rv_circle, 1).findViewById(R.id.iv_more));
        tapText(detail, "精华");
        assertEquals(2, row("circlePosts", "id", 3).get("isEssence").getAsInt());

        AppHost.tap(item(detail, R.id.rv_circle, 1).findViewById(R.id.iv_more));
        tapText(detail, "删除");
        assertNull(row("circlePosts", "id", 3));
        // With post 3 deleted, two posts remain in the list.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rv_circle)).getAdapter().getItemCount());
    }

    @Test
    public void memberSeesTheMoreButtonOnlyOnHisOwnPost() throws Exception {
        login(MAN);
        CircleDetailActivity detail = detail(1);
        // Index 0 is his own post 3; index 1 is the owner's post, where the button is hidden.
        assertEquals(View.VISIBLE, item(detail, R.id.rv_circle, 0).findViewById(R.id.iv_more).getVisibility());
        assertEquals(View.GONE, item(detail, R.id.rv_circle, 1).findViewById(R.id.iv_more).getVisibility());
        AppHost.tap(item(detail, R.id.rv_circle, 0).findViewById(R.id.iv_more));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("删除"));
        // His menu offers delete but not pin, which only the owner gets.
        assertTrue(!AppHost.dialogTexts().contains("置顶"));
    }
}
