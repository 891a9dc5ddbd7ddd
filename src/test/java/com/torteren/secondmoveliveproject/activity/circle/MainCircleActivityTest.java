/*
 * Exercises the three tabs of MainCircleActivity, the owner's upgrade page and the owner
 * application. mine opens the activity with a tab index extra, so each tab is checked on its own
 * instance. The application test logs in a new user and fills CircleMasterAuthenticationActivity.
 * It supplies a video whose frame is registered with Robolectric's media retriever. Because the
 * application is still pending, it then finds the wait page behind the create tile.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** My circles (created, updated, joined), the owner's upgrade countdown, applying to become an owner and its wait page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainCircleActivityTest extends CircleTestBase {

    /**
     * Each call starts a fresh MainCircleActivity, and its SELECT_TYPE extra picks the tab shown.
     */
    private MainCircleActivity mine(int index) throws Exception {
        return open(MainCircleActivity.class, new Intent().putExtra(MainCircleActivity.SELECT_TYPE, index));
    }

    @Test
    public void myCirclesListCreatedUpdatedAndJoinedCircles() throws Exception {
        login(MAN);
        MainCircleActivity created = mine(MainCircleActivity.INDEX_CREATE);
        AppHost.shot(created, "my_circles_created");
        assertTrue(AppHost.visibleTexts(created).toString(), AppHost.visibleTexts(created).containsAll(list("我创建的", "阿明的摄影圈", "创建圈子")));
        // The update tab lists circle 1, the paid circle this user joined.
        assertTrue(AppHost.visibleTexts(mine(MainCircleActivity.INDEX_UPDATE)).containsAll(list("有更新", "小雪的旅行圈")));
        MainCircleActivity joined = mine(MainCircleActivity.INDEX_JOIN);
        assertTrue(AppHost.visibleTexts(joined).containsAll(list("我加入的", "小雪的旅行圈")));
        // Tapping a joined circle opens its detail page, which shows circle 1's displayed ID.
        tapText(joined, "小雪的旅行圈");
        CircleDetailActivity detail = follow(CircleDetailActivity.class);
        assertTrue(AppHost.visibleTexts(detail).contains("ID: 880001"));
    }

    @Test
    public void ownerSeesTheUpgradeCountdown() throws Exception {
        login(WOMAN);
        CircleDetailActivity detail = detail(1);
        tap(detail, R.id.tv_upgrade_circle);
        CircleUpdateActivity upgrade = follow(CircleUpdateActivity.class);
        AppHost.shot(upgrade, "circle_upgrade");
        // The expected texts are the upgrade page's progress figures and its first tip, as the
        // backend reports them for circle 1.
        assertTrue(AppHost.visibleTexts(upgrade).toString(), AppHost.visibleTexts(upgrade).containsAll(list("3/", "50", "2/", "100", "1.数量提示 突破200人限制")));
    }

    @Test
    public void newUserAppliesToBecomeAnOwnerAndWaitsForReview() throws Exception {
        int me = login("13800000071");
        // the login opens profile completion, which loads the self-description types the application offers
        PerfecttheinformationActivity profile = open(afterLogin);
        // the apply prompt (mine page's circle row, or the create tile of my circles) opens the application
        CircleMasterAuthenticationActivity apply = open(CircleMasterAuthenticationActivity.class, new Intent());
        AppHost.shot(apply, "circle_master_apply");
        // Confirming with empty fields stops at the platform account; once the text fields are
        // filled, it stops at the missing video.
        tap(apply, R.id.tv_confirm);
        assertEquals("请填写其他平台账号", toast());
        type(apply, R.id.et_platform, "小红书 xue123");
        type(apply, R.id.et_mobile, "wx_apply");
        tap(apply, R.id.tv_confirm);
        assertEquals("请选择视频", toast());

        // The video file is a small PNG; registering a frame at time 0 for its path lets a
        // MediaMetadataRetriever lookup on that path return a bitmap.
        File video = image("intro");
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getAbsolutePath()), 0, frame);
        tap(apply, R.id.iv_video);
        pick(video);
        tap(apply, R.id.tv_confirm);
        // The application row and the toast arrive asynchronously after the upload, so each is
        // awaited; isSettled stays 0 while review is pending.
        until("the application", () -> server.store.table("circleApplications").size() == 1);
        until("the submitted toast", () -> "提交成功，等待审核".equals(toast()));
        assertEquals(0, server.store.userByPhone("13800000071").get("isSettled").getAsInt());
        assertEquals("wx_apply", server.store.table("circleApplications").get(0).get("wechatNum").getAsString());

        MainCircleActivity created = mine(MainCircleActivity.INDEX_CREATE);
        // With an application pending, the create tile opens the wait page rather than the form,
        // and its confirm button closes it.
        tapText(created, "创建圈子");
        CircleMasterAuthWaitActivity wait = follow(CircleMasterAuthWaitActivity.class);
        assertTrue(AppHost.visibleTexts(wait).contains("提交成功，等待审核"));
        tap(wait, R.id.tv_confirm);
        assertTrue(wait.isFinishing());
    }
}
