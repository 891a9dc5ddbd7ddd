/*
 * Robolectric tests for group administration, run against a backend that is started before each
 * test and stopped after it. Each test fetches the group's info through GroupVM as the logged-in
 * user and passes it as the "data" extra to a settings or member page. It then walks, with follow,
 * to the pages each tap opens. Results are checked three ways: the latest toast, a fresh info
 * call, and the backend's groupMembers rows read through member. The tests cover editing the
 * notice and the name, approving a join request, muting and removing a member, a muted member's
 * failed send, and a plain member who is refused admin actions and then quits.
 */
package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivityTest;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.presenter.GroupVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Group admin. Nothing in the first commit starts the group settings or member pages: the tests start them with the
 * "data" extra they read, the group's info as GROUP_INFO answers it to the user; the pages they open are followed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSettingActivityTest {
    /**
     * Member account; the group tests act on it as the plain member.
     */
    private static final String MAN = "13800000001";
    /**
     * Owner account, logged in for every admin action.
     */
    private static final String WOMAN = "13800000002";
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /**
     * Sends the same request the app uses and catches its answer with observeForever, because a
     * test has no lifecycle owner to observe with. The one-element array lets the lambda store the
     * answer. After 800 ms it returns the answer's data. The answer depends on who is logged in,
     * so info is called after login, and calling it again later reads back what the backend now
     * holds.
     */
    private GroupInfoBean info(String shortId) throws Exception {
        GroupVM vm = new GroupVM();
        WrapperBean<GroupInfoBean>[] result = new WrapperBean[1];
        vm.getGroupInfoResult().observeForever(r -> result[0] = r);
        vm.groupInfo(shortId);
        AppHost.runFor(800);
        return result[0].data;
    }

    /**
     * setup drives the activity through create, start and resume; the 1000 ms run then lets its
     * first network answers reach the views.
     */
    private <A extends Activity> A start(Class<A> type, Intent intent) throws Exception {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.runFor(1000);
        return activity;
    }

    /** The page the tap opens. */
    private <A extends Activity> A follow(Class<A> type) throws Exception {
        // Takes the intent the last tap started and checks that it targets the expected class. It
        // then builds that page by hand, because Robolectric records started intents without
        // creating them.
        Intent next = AppHost.awaitNextActivity(2000);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /**
     * Returns the backend's live row for the pair, or null when there is none. Tests read role and
     * state from it and use null as proof of a removal.
     */
    private JsonObject member(int groupId, int userId) {
        for (JsonObject m : server.store.table("groupMembers")) {
            if (m.get("groupId").getAsInt() == groupId && m.get("userId").getAsInt() == userId) {
                return m;
            }
        }
        return null;
    }

    /**
     * Opens the more menu on the first laid-out row. The list order the backend returns therefore
     * decides which member the tests act on, and here that is user 10001.
     */
    private void tapMoreOfFirstRow(RecyclerView list) {
        AppHost.tap(list.getChildAt(0).findViewById(R.id.iv_more));
    }

    @Test
    public void ownerEditsTheNoticeAndRenamesTheGroup() throws Exception {
        AppHost.login(WOMAN);
        GroupSettingActivity settings = start(GroupSettingActivity.class, new Intent().putExtra("data", info("501")));
        AppHost.shot(settings, "group_settings");
        List<String> texts = AppHost.visibleTexts(settings);
        // These texts come from the bean passed in the extra, built from info as the owner sees
        // group 501.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("店铺ID：501", "免费", "统计数据", "店铺人数")));

        // The notice is edited two pages deep, through the manage page, while the settings page
        // stays alive underneath for the rename that follows.
        AppHost.tap(settings, R.id.ll_manage);
        GroupManageActivity manage = follow(GroupManageActivity.class);
        AppHost.tap(manage, R.id.ll_notice);
        GroupNoticeActivity notice = follow(GroupNoticeActivity.class);
        ((EditText) notice.findViewById(R.id.et_title)).setText("周末活动");
        ((EditText) notice.findViewById(R.id.et_content)).setText("周六晚八点开播");
        AppHost.tap(notice, R.id.tv_save);
        AppHost.runFor(800);
        assertEquals("公告更新成功", ShadowToast.getTextOfLatestToast());
        // A fresh info call confirms that the backend stored the notice title, beyond the toast
        // having appeared.
        assertEquals("周末活动", info("501").noticeTitle);

        ((EditText) settings.findViewById(R.id.et_title)).setText("小雪的新店");
        // tv_release sends the edited title; once the rename is accepted the settings page
        // finishes itself.
        AppHost.tap(settings, R.id.tv_release);
        AppHost.runFor(800);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertEquals("小雪的新店", info("501").minGroupName);
    }

    @Test
    public void ownerAgreesToAJoinRequest() throws Exception {
        AppHost.login(WOMAN);
        GroupSettingActivity settings = start(GroupSettingActivity.class, new Intent().putExtra("data", info("502")));
        // The apply marker is checked before the request list is opened, which ties it to the
        // pending request that list then shows.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_apply).getVisibility());

        AppHost.tap(settings, R.id.ll_check_join);
        GroupCheckJoinActivity requests = follow(GroupCheckJoinActivity.class);
        AppHost.shot(requests, "group_requests");
        assertTrue(AppHost.visibleTexts(requests).containsAll(Arrays.asList("阿明", "同意", "拒绝")));
        // Agreeing updates the row in place to its approved label, and the backend's row for user
        // 10001 in group 502 gets role 1.
        AppHost.tapText(requests, "同意");
        AppHost.runFor(800);

        assertTrue(AppHost.visibleTexts(requests).contains("已通过"));
        assertEquals(1, member(502, 10001).get("role").getAsInt());
    }

    @Test
    public void ownerMutesThenRemovesAMember() throws Exception {
        AppHost.login(WOMAN);
        GroupSettingActivity settings = start(GroupSettingActivity.class, new Intent().putExtra("data", info("501")));
        AppHost.tap(settings, R.id.ll_member);
        GroupMemberActivity members = follow(GroupMemberActivity.class);
        AppHost.shot(members, "group_members");
        assertTrue(AppHost.visibleTexts(members).containsAll(Arrays.asList("小雪", "圈主", "阿明")));

        // To the owner, the first row's menu offers the admin actions: set admin, mute and remove.
        tapMoreOfFirstRow(members.findViewById(R.id.rv_common));
        assertTrue(AppHost.dialogTexts().containsAll(Arrays.asList("设为管理员", "禁言", "移除")));
        AppHost.tapText(members, "禁言");
        AppHost.runFor(800);
        assertEquals("已禁言", ShadowToast.getTextOfLatestToast());
        // Muting sets that member's state to 2; the plain-member test below expects 1 for the same
        // row when it has not been muted.
        assertEquals(2, member(501, 10001).get("state").getAsInt());

        // Reopening the same row's menu now offers unmute, which shows that the list picked up the
        // new state.
        tapMoreOfFirstRow(members.findViewById(R.id.rv_common));
        assertTrue(AppHost.dialogTexts().contains("取消禁言"));
        AppHost.tapText(members, "移除");
        AppHost.runFor(800);

        assertEquals("已移除", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.visibleTexts(members).contains("阿明"));
        // Removal deletes the groupMembers row outright, so member returns null rather than a row
        // with a changed state.
        assertEquals(null, member(501, 10001));
    }

    @Test
    public void aMutedMembersTextShowsFailedAndReachesNobody() throws Exception {
        AppHost.login(WOMAN);
        // The member page is opened directly, without the settings page, since only the mute is
        // needed here.
        GroupMemberActivity members = start(GroupMemberActivity.class, new Intent().putExtra("data", info("501")));
        tapMoreOfFirstRow(members.findViewById(R.id.rv_common));
        AppHost.tapText(members, "禁言");
        AppHost.runFor(800);
        assertEquals("已禁言", ShadowToast.getTextOfLatestToast());

        // The muted member then logs in in a fresh session and opens the group chat through the
        // chat test's helper.
        GroupChatActivity man = GroupChatActivityTest.openGroupChat(AppHost.startAndLogin(MAN));
        AppHost.shown(GroupChatActivityTest.input(man.getWindow().getDecorView())).setText("禁言中说的话");
        AppHost.tapText(man, "发送");
        AppHost.runFor(300);
        // Climbs three parents from the message text to its row, so the failed-send mark is looked
        // for only within that message.
        View row = (View) AppHost.viewWithText(man, "禁言中说的话").getParent().getParent().getParent();
        ArrayList<View> marks = new ArrayList<>();
        // The failed-send mark is matched by content description as well as by text, and the test
        // requires it to be actually seen on screen.
        row.findViewsWithText(marks, "发送失败", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("the send is marked failed", !marks.isEmpty() && AppHost.isSeen(marks.get(0)));
        // The owner logs in again and opens the same chat; the muted text must not be listed
        // there.
        GroupChatActivity owner = GroupChatActivityTest.openGroupChat(AppHost.login(WOMAN));
        assertFalse(AppHost.visibleTexts(owner).contains("禁言中说的话"));
    }

    @Test
    public void aPlainMemberIsRefusedAdminActionsAndCanQuit() throws Exception {
        // As the plain member, info answers with this user's own role in the group, which the join
        // page gets below.
        AppHost.login(MAN);
        GroupInfoBean group = info("501");
        GroupMemberActivity members = start(GroupMemberActivity.class, new Intent().putExtra("data", group));
        tapMoreOfFirstRow(members.findViewById(R.id.rv_common));
        // To a plain member the menu leaves out set admin but still offers remove; tapping remove
        // is refused with a toast, and the row's state stays 1.
        assertFalse(AppHost.dialogTexts().contains("设为管理员"));
        AppHost.tapText(members, "移除");
        AppHost.runFor(800);
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertEquals(1, member(501, 10001).get("state").getAsInt());

        // the group page as a shop list opens it for a member (circle_from): it offers to quit
        GroupJoinActivity page = start(GroupJoinActivity.class, new Intent().putExtra(GroupJoinActivity.CIRCLE_ID, "501")
                .putExtra(GroupJoinActivity.CIRCLE_FROM, true).putExtra(GroupJoinActivity.CIRCLE_ROLE, group.role));
        // Quitting deletes the member's row and finishes the page.
        AppHost.tapText(page, "退出店铺");
        AppHost.runFor(800);

        assertEquals("已退出店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(null, member(501, 10001));
    }
}
