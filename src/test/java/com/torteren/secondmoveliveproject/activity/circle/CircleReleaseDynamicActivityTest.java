/*
 * Publishes a post as a member of circle 1 through the detail page's send menu. An empty submit is
 * rejected first. Then a title, text, photo and topic are filled in, and the topic is shown
 * wrapped in # signs. After the save, the stored post is read back and the detail page is reopened
 * to find the post first in the list.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A member publishes a post with a photo and a topic; it shows first in the circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleReleaseDynamicActivityTest extends CircleTestBase {

    @Test
    public void photoPostWithTopicShowsFirstInTheCircle() throws Exception {
        int me = login(MAN);
        // The count before publishing lets the wait below detect exactly one new post.
        int before = server.store.table("circlePosts").size();
        CircleDetailActivity detail = detail(1);
        tap(detail, R.id.iv_send);
        tapText(detail, "发布帖子");
        // Choosing "发布帖子" brings up a confirm dialog before the release page opens.
        tapText(detail, "确定");
        CircleReleaseDynamicActivity release = follow(CircleReleaseDynamicActivity.class);
        tap(release, R.id.tv_release);
        assertEquals("请输入提交内容", toast());

        type(release, R.id.et_title, "周末去爬山");
        type(release, R.id.et_content, "有人一起吗");
        AppHost.tap(item(release, R.id.rv_img, 0).findViewById(R.id.iv_image));
        pick(image("mountain"));
        tap(release, R.id.ll_tab);
        tapText(release, "出游");
        tapText(release, "确定");
        AppHost.shot(release, "circle_release");
        // The topic is shown wrapped in # signs but is stored bare, as the trendsLabel check
        // shows.
        assertEquals("#出游#", ((TextView) release.findViewById(R.id.tv_tab)).getText().toString());
        tap(release, R.id.tv_release);
        // Publishing uploads the photo and then the post asynchronously, so the test waits for the
        // new row.
        until("the new post", () -> server.store.table("circlePosts").size() == before + 1);

        List<JsonObject> posts = server.store.table("circlePosts");
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("周末去爬山", post.get("title").getAsString());
        assertEquals("出游", post.get("trendsLabel").getAsString());
        assertEquals(me, post.get("userId").getAsInt());
        // The photo is stored as an uploaded URL under the backend's files/ path.
        assertTrue(post.get("image").getAsString().startsWith(server.baseUrl() + "files/"));
        until("the page to close", release::isFinishing);

        // A fresh detail page loads the list again, with the new post first.
        CircleDetailActivity again = detail(1);
        assertEquals("有人一起吗", ((TextView) item(again, R.id.rv_circle, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
