package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.VideoActivity;
import com.torteren.secondmoveliveproject.activity.VideoListActivity;
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity;
import com.torteren.secondmoveliveproject.fragment.video.ShortVideoListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The short-video feed (the men's dynamic tab's 视频 page), one user's videos, the video list and video pages;
 * same-sex refusal. The video pages pulse their buttons for ever, so an idle main looper never settles while the
 * frames run by themselves: after the login the Choreographer is paused and frames run as the tests move the clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortVideoTest {
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    @Before
    public void setUp() throws Exception {
        AppHost.login("13800000001");
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void feedShowsTheFirstVideoAndItsHiOpensTheChat() throws Exception {
        Activity host = HomeHost.host(new ShortVideoListFragment());
        HomeHost.awaitTexts(host, "小美", "30/分钟", "打招呼");
        AppHost.shot(host, "short_video_feed");

        AppHost.tapText(host, "打招呼");
        Intent chat = AppHost.awaitNextActivity(1000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void oneUsersVideosRefuseSameSexHiAndTheListPageShowsTheVideos() throws Exception {
        String man = backend.server.store.userByPhone("13800000004").get("id").getAsString();
        VideoListShortActivity videos = Robolectric.buildActivity(VideoListShortActivity.class,
                new Intent().putExtra(VideoListShortActivity.USER_ID, man)).setup().get();
        HomeHost.awaitTexts(videos, "打招呼");
        AppHost.shot(videos, "short_video_user");
        AppHost.tapText(videos, "打招呼");
        assertEquals("同性之间,禁止交流", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.awaitNextActivity(300));

        HomeHost.awaitTexts(Robolectric.buildActivity(VideoListActivity.class).setup().get(), "小美");

        // a circle post's video plays on its own page; back leaves it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra(VideoActivity.VIDEO_URL, backend.server.baseUrl() + "files/post.mp4")).setup().get();
        HomeHost.await(video.getWindow().getDecorView(), "the back icon", () -> AppHost.isSeen(video.findViewById(R.id.iv_back)));
        AppHost.tap(video, R.id.iv_back);
        assertTrue(video.isFinishing());
    }
}
