package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.fragment.HomeDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.torteren.secondmoveliveproject.fragment.MessageConversationFragment;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS;

import com.torteren.secondmoveliveproject.event.ShowRecommendEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A5-A10: the main shell after a login, its tabs, profile sync, IM routing, back key and runtime-socket prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE = "13800000002";
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The emulated media player plays any sound for one second (the match dialog rings).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = AppHost.startBackend();
        Intent next = AppHost.startAndLogin(PHONE);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        AppHost.runFor(2000);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    private void tap(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        AppHost.runFor(300);
    }

    private void resumeAgain() throws InterruptedException {
        controller.pause().resume();
        AppHost.runFor(2000);
    }

    @Test
    public void loginSettlesOnHomeAndEachTabOpensItsPage() throws Exception {
        assertTrue(main.currentFragment instanceof HomePageAnchorFragment);
        tap(R.id.ll_tab1);
        AppHost.runFor(1000);
        assertTrue(main.currentFragment instanceof HomeDynamicFragment);
        String man = server.store.userByPhone("13800000001").get("nick").getAsString();
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains(man));
        tap(R.id.ll_tab3);
        assertTrue(main.currentFragment instanceof MessageConversationFragment);
        tap(R.id.ll_tab4);
        assertTrue(main.currentFragment instanceof MineFourFragmentCS);
        assertTrue(AppHost.visibleTexts(main).contains("ID：" + server.store.userByPhone(PHONE).get("usercode").getAsString()));
        tap(R.id.ll_tab_circle);
        assertTrue(main.currentFragment instanceof HomePageAnchorFragment);
    }

    @Test
    public void bannedProfileShowsTheBanDialog() throws Exception {
        JsonObject user = server.store.userByPhone(PHONE);
        user.addProperty("states", 2);
        user.addProperty("banText", "账号因违规被封禁");

        resumeAgain();

        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("账号因违规被封禁"));
    }

    @Test
    public void expiredTokenGoesBackToLogin() throws Exception {
        server.store.tokens.clear();

        resumeAgain();

        Intent next = AppHost.awaitNextActivity(3000);
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void autoMatchMessageOpensTheMatchDialog() throws Exception {
        String self = V2TIMManager.getInstance().getLoginUser();
        String match = "{\"businessID\":\"custom_matching\",\"chatID\":\"10001\",\"name\":\"小明\",\"age\":\"25\",\"videoPrice\":\"20\"}";
        V2TIMManager.getInstance().sendC2CCustomMessage(match.getBytes(), self, null);
        AppHost.runFor(500);

        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("小明"));
    }

    @Test
    public void greetingRecommendationOpensTheDialogThatSendsTheGreeting() throws Exception {
        EventBus.getDefault().post(new ShowRecommendEvent());
        AppHost.runFor(1500);
        View confirm = AppHost.dialogView(R.id.iv_confirm);
        assertTrue("the greeting dialog is showing", confirm != null);

        confirm.performClick();
        AppHost.runFor(1500);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstRechargeBadgeShowsOnlyOnThePagesTheOfferNames() throws Exception {
        // the seed's offer names home, message and mine, not the dynamic tab
        assertEquals(View.VISIBLE, main.flFirstRechargeLayout.getVisibility());
        tap(R.id.ll_tab1);
        assertEquals(View.GONE, main.flFirstRechargeLayout.getVisibility());
        tap(R.id.ll_tab3);
        assertEquals(View.VISIBLE, main.flFirstRechargeLayout.getVisibility());
    }

    @Test
    public void unreadBadgeCapsAt99() {
        V2TIMConversationListFilter singleChats = new V2TIMConversationListFilter();
        singleChats.setConversationType(1);
        TextView badge = main.findViewById(R.id.tv_MessageNum);

        main.v2TIMConversationListener.onUnreadMessageCountChangedByFilter(singleChats, 150);
        assertEquals("99+", badge.getText().toString());
        main.v2TIMConversationListener.onUnreadMessageCountChangedByFilter(singleChats, 7);
        assertEquals("7", badge.getText().toString());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsAsksToExit() throws Exception {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.runFor(100);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.runFor(100);
        assertTrue(AppHost.dialogTexts().toString(), !AppHost.dialogTexts().isEmpty());
    }

    @Test
    public void callPromptFromTheRuntimeSocketShowsAsToast() throws Exception {
        String token = main.userDataBean.getToken();
        String prompt = "{\"type\":\"CALL_PROMPTS\",\"data\":{\"message\":\"请文明通话\",\"display_seconds\":3,\"is_toast\":true}}";
        long end = System.currentTimeMillis() + 5000;
        while (!server.push(token, prompt) && System.currentTimeMillis() < end) {
            AppHost.runFor(100);
        }
        AppHost.runFor(500);

        assertEquals("请文明通话", ShadowToast.getTextOfLatestToast());
    }
}
