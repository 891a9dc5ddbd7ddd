/*
 * Publishes a moment through ReleaseDynamicNewActivity and checks it in the store and in the hot
 * list. setUp logs in, calls grantMedia and forgetEarlierTaps, opens CommendListActivity, and
 * starts the release page from the intent its publish button fired, so each test begins on a fresh
 * release page. hotList builds a new recommendation list each time, and that is how the published
 * moment is read back.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.ContentTestBase;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.CommendListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A moment with text and a picture is published (after the first-moment tips) and shows first in the hot dynamics
 * list. The release page is opened by the recommendation list's 发布 button (CommendListActivity, by its Intent), whose
 * hot list (HotDynamicNewFragment) is the dynamic tab's list; the main shell's tab bar has no size in this branch yet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseDynamicNewActivityTest extends ContentTestBase {
    private ReleaseDynamicNewActivity release;

    @Before
    public void setUp() throws Exception {
        AppHost.login("13800000001");
        grantMedia();
        forgetEarlierTaps();
        Activity commend = hotList();
        AppHost.tapText(commend, "发布");
        // The release page is built from the intent that the publish tap recorded, so it starts
        // the way the list starts it.
        release = Robolectric.buildActivity(ReleaseDynamicNewActivity.class, shadowOf(commend).getNextStartedActivity()).setup().get();
        AppHost.runFor(500);
    }

    private Activity hotList() throws Exception {
        Activity commend = Robolectric.buildActivity(CommendListActivity.class).setup().get();
        // 1500 ms of app time lets the list's first requests answer before it is read.
        AppHost.runFor(1500);
        return commend;
    }

    @Test
    public void publishedMomentShowsFirstInTheHotList() throws Exception {
        ((EditText) AppHost.shown(release.findViewById(R.id.et_content))).setText("今天去爬山了");
        RecyclerView pictures = release.findViewById(R.id.rv);
        // Tapping the first cell of the picture grid opens the gallery, which pickInGallery
        // answers.
        AppHost.tap(pictures.getChildAt(0).findViewById(R.id.rl_temp));
        pickInGallery(picture("mountain"));
        AppHost.runFor(300);
        AppHost.shot(release, "release_dynamic");

        AppHost.tapText(release, "发布");
        // The confirm dialog appears only after the publish tap, so the test waits for it before
        // confirming.
        waitFor(() -> AppHost.dialogTexts().contains("确定"));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("确定"));
        AppHost.tapText(release, "确定");
        waitForToast("发布成功");

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertFalse("the reminder is closed", AppHost.dialogTexts().contains("确定"));
        assertTrue(release.isFinishing());
        JsonObject moment = server.store.table("dynamics").get(0);
        assertEquals("今天去爬山了", moment.get("message").getAsString());
        // The picture is stored as a URL under the backend's files path, which shows the upload
        // ran before the moment was saved.
        assertTrue(moment.get("imageList").getAsJsonArray().get(0).getAsString().startsWith(server.baseUrl() + "files/"));

        // Dialogs left over from the release page are closed so they cannot cover the newly built
        // list.
        closeLeftDialogs();
        Activity home = hotList();
        RecyclerView hot = home.findViewById(R.id.recy_hotView);
        // Rows arrive asynchronously; the first child must be the new moment, and it must be on
        // screen.
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals("今天去爬山了", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(AppHost.isSeen(hot.getChildAt(0)));
        AppHost.shot(home, "hot_list_after_release");
    }

    @Test
    public void emptyTextOrNoPictureIsRefused() throws Exception {
        // The count taken here is compared at the end, so neither refusal may add a row.
        int before = server.store.table("dynamics").size();
        AppHost.tapText(release, "发布");
        // With empty text, the text check refuses first; with text but no picture, the picture
        // check refuses.
        assertEquals("请输入想发表的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.et_content)).setText("只有文字");
        AppHost.tapText(release, "发布");
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // 500 ms of app time gives any request time to land before the count is checked.
        AppHost.runFor(500);
        assertEquals(before, server.store.table("dynamics").size());
    }
}
