/*
 * Robolectric tests for the group join page, run against a backend that is started before each
 * test and stopped after it. Each test logs in and opens the join page, either directly with a
 * short group id or by tapping a shop line on a circle page. It then taps the join button and
 * checks three things: the latest toast, the backend's groupMembers table through isMember, and
 * whichever activity the tap started. A free group adds the member and leads to its group chat,
 * while a paid group shows pay choices and adds nobody.
 */
package com.torteren.secondmoveliveproject.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivityTest;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;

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
 * A circle's group as the circle pages open it. A circle post that links a shop (trendstype 2) shows
 * "店铺：name"; CircleDynamicAdapter starts GroupJoinActivity with circle_id = the group's number for anyone not in it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJoinActivityTest {
    /**
     * Phone number the login helpers sign in with; both tests join as this account.
     */
    private static final String MAN = "13800000001";
    private BackendServer server;
    /**
     * Read when the test instance is built and handed back to stopBackend with the server,
     * together with loadUrl.
     */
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
     * Builds the join page from an intent that carries only circle_id. It then lets 1500 ms of
     * queued work run so the group info request can answer before the caller reads the screen.
     */
    private GroupJoinActivity open(String shortId) throws Exception {
        Intent fromCircleList = new Intent().putExtra("circle_id", shortId);
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, fromCircleList).setup().get();
        AppHost.runFor(1500);
        return activity;
    }

    /** Circle 2's page lists 小雪's post linking her shop 周末旅行团 (group 502); its shop line opens the join page. */
    private GroupJoinActivity openFromCirclePost() throws Exception {
        CircleDetailActivity circle = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, "2")).setup().get();
        AppHost.runFor(1500);
        AppHost.tapText(circle, "店铺：周末旅行团");
        // Waits up to 2000 ms for the intent the shop tap started; checking its class here fails
        // early if the tap opened some other page.
        Intent next = AppHost.awaitNextActivity(2000);
        assertEquals(GroupJoinActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records a started intent but does not create the activity, so the page is
        // built by hand from exactly the extras the circle list set.
        GroupJoinActivity activity = Robolectric.buildActivity(GroupJoinActivity.class, next).setup().get();
        AppHost.runFor(1500);
        return activity;
    }

    /**
     * Scans every groupMembers row, so any row with this group and user counts whatever its role
     * or state; it returns false when no such row exists.
     */
    private boolean isMember(int groupId, int userId) {
        for (JsonObject m : server.store.table("groupMembers")) {
            if (m.get("groupId").getAsInt() == groupId && m.get("userId").getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void freeJoinAddsTheMemberAndOpensTheGroupChat() throws Exception {
        // the main screen logs in to IM, which the group chat needs
        GroupChatActivityTest.openMain(AppHost.startAndLogin(MAN));
        // Reaching the page through the circle post, rather than through open, checks that the
        // extras the circle list sets are enough for the page to load the group.
        GroupJoinActivity join = openFromCirclePost();
        AppHost.shot(join, "group_join_free");
        List<String> texts = AppHost.visibleTexts(join);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周末旅行团", "ID: 502", "约伴出游，分享攻略", "发布语音帖子", "加入店铺")));
        // The absence of the pay option is what marks this group as free, as opposed to group 503
        // in the paid test.
        assertFalse(texts.contains("支付宝支付"));

        // tv_save is the join button for both free and paid groups.
        AppHost.tap(join, R.id.tv_save);
        // The wait of up to 3000 ms also gives the join request time to reach the backend, so the
        // toast and the membership row are read only after it.
        Intent next = AppHost.awaitNextActivity(3000);

        assertEquals("已申请加入店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(isMember(502, 10001));
        assertEquals(GroupChatActivity.class.getName(), next.getComponent().getClassName());
        // The chat is keyed by the group's short id as a string, the same 502 that the join page
        // showed.
        assertEquals("502", next.getStringExtra("chatId"));
        // Building the chat from this intent alone checks that it can load the group title from
        // the chatId extra.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, next).setup().get();
        AppHost.runFor(500);
        AppHost.shot(chat, "group_chat");
        assertTrue(AppHost.visibleTexts(chat).contains("周末旅行团"));
    }

    @Test
    public void paidJoinShowsThePayChoiceAndStaysUnpaid() throws Exception {
        // Only a login is needed here, without the main screen, because this path never reaches
        // the group chat.
        AppHost.login(MAN);
        GroupJoinActivity join = open("503");
        AppHost.shot(join, "group_join_paid");
        assertTrue(AppHost.visibleTexts(join).containsAll(Arrays.asList("私享会员店", "9.9", "支付宝支付", "微信支付")));

        // Tapping the WeChat row marks its icon selected, so the save that follows is made with
        // that pay choice.
        AppHost.tap(join, R.id.ll_wchat);
        assertTrue(join.findViewById(R.id.iv_wchat).isSelected());
        AppHost.tap(join, R.id.tv_save);
        // Nothing is awaited here, so runFor gives the pay request 1000 ms to answer before the
        // toast is read.
        AppHost.runFor(1000);

        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        // Membership stays unchanged and awaitNextActivity returns null after 500 ms, showing the
        // unpaid answer started no page.
        assertFalse(isMember(503, 10001));
        assertNull(AppHost.awaitNextActivity(500));
    }
}
