package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VideoListActivity;
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** B6: the short-video feed on the men's dynamic tab, one user's videos, the video list page; same-sex refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortVideoTest {
    private static final String MAN = "13800000001";
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    @Test
    public void feedShowsTheFirstVideoAndItsHiOpensTheChat() throws Exception {
        MainActivity main = HomeHost.main(MAN);
        // the video pages pulse their buttons for ever: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        AppHost.tap(main, R.id.ll_tab1);
        HomeHost.awaitTexts(main, "视频");
        AppHost.tapText(main, "视频");
        HomeHost.awaitTexts(main, "小美", "30/分钟", "打招呼");
        AppHost.shot(main, "short_video_feed");

        AppHost.tapText(main, "打招呼");
        Intent chat = AppHost.awaitNextActivity(1000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void oneUsersVideosRefuseSameSexHiAndTheListPageShowsTheVideos() throws Exception {
        AppHost.login(MAN);
        ShadowChoreographer.setPaused(true);
        String man = backend.server.store.userByPhone("13800000004").get("id").getAsString();
        VideoListShortActivity videos = Robolectric.buildActivity(VideoListShortActivity.class,
                new Intent().putExtra(VideoListShortActivity.USER_ID, man)).setup().get();
        HomeHost.awaitTexts(videos, "打招呼");
        AppHost.shot(videos, "short_video_user");
        AppHost.tapText(videos, "打招呼");
        assertEquals("同性之间,禁止交流", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.awaitNextActivity(300));

        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        HomeHost.awaitTexts(list, "小美");
    }
}
