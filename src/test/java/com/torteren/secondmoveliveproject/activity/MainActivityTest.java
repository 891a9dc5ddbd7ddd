/*
 * Covers MainActivity after a real login as the seed's woman: the tab pages, the start dialogs,
 * the backend-driven dialogs (ban, version update, greeting recommendation, first recharge), IM
 * routing, the unread badge, the back key and prompts pushed over the runtime socket. setUp logs
 * in through AppHost and keeps both the controller, for pause and resume, and the login's Intent,
 * for building a second MainActivity. Tests change backend state by editing store rows, then make
 * the activity fetch again with resumeAgain or a relaunch. Because the start dialogs stay open
 * until closed, tests that need a clear screen call closeStartDialogs first.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.torteren.secondmoveliveproject.fragment.HomeDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.torteren.secondmoveliveproject.fragment.MessageConversationFragment;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS;

import com.torteren.secondmoveliveproject.event.ShowRecommendEvent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The main shell after a login, its tabs, profile sync, IM routing, start dialogs, version update, back key and runtime-socket prompts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The seed's woman, so the men's special tab is hidden and the discover page lists men.
     */
    private static final String PHONE = "13800000002";
    private BackendServer server;
    private final String baseUrl = BaseNetWorkAllApi.baseUrlIP;
    private final String loadUrl = BaseNetWorkAllApi.app_load_url;
    /**
     * Kept so resumeAgain can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The Intent the login led to; the version test builds a second MainActivity from it.
     */
    private Intent next;

    @Before
    public void setUp() throws Exception {
        // The emulated media player plays any sound for one second (the match dialog rings).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = AppHost.startBackend();
        next = AppHost.startAndLogin(PHONE);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        // Two seconds let the start requests answer and the start dialogs open before any test
        // begins.
        AppHost.runFor(2000);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.stopBackend(server, baseUrl, loadUrl);
    }

    /**
     * Every tab tap gets 300 ms for the page switch and its first requests.
     */
    private void tap(int id) throws InterruptedException {
        AppHost.tap(main, id);
        AppHost.runFor(300);
    }

    /** Closes the dialogs the main screen opens on its start (sign-in, level, youth mode) by their close icon or the back key, as a user does. */
    private void closeStartDialogs() throws InterruptedException {
        // Three rounds with a second of looper time each, because closing one start dialog can
        // lead to the next opening. The shown list is copied so that closing a dialog during the
        // loop doesn't change the list being walked.
        for (int round = 0; round < 3; round++) {
            AppHost.runFor(1000);
            for (Dialog dialog : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
                View close = dialog.findViewById(R.id.iv_close);
                // Dialogs stay in ShadowDialog's list after they close, so isShowing skips the
                // ones already closed. Dialogs without a close icon get the back key instead.
                if (dialog.isShowing() && close != null) {
                    AppHost.tap(close);
                } else if (dialog.isShowing()) {
                    dialog.onBackPressed();
                }
            }
        }
    }

    private void resumeAgain() throws InterruptedException {
        // A pause and resume makes MainActivity run its resume-time requests again, so store
        // changes made after setup get fetched.
        controller.pause().resume();
        AppHost.runFor(2000);
    }

    @Test
    public void loginSettlesOnHomeAndEachTabOpensItsPage() throws Exception {
        closeStartDialogs();
        // currentFragment is the activity's own field for the page now shown.
        assertTrue(main.currentFragment instanceof HomePageAnchorFragment);
        List<String> shown = AppHost.visibleTexts(main);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("首页", "动态", "消息", "我的")));
        // the special tab is the men's: hidden for this woman, with its word
        assertTrue(shown.toString(), !shown.contains("匹配"));
        AppHost.shot(main, "main-home");
        tap(R.id.ll_tab1);
        AppHost.runFor(1000);
        assertTrue(main.currentFragment instanceof HomeDynamicFragment);
        AppHost.shot(main, "main-dynamic");
        // its discover page lists the backend's online users of the other sex with their prices
        AppHost.tapText(main, "发现");
        AppHost.runFor(1500);
        // The expected name is read from the store, so the check follows the seed instead of a
        // fixed string.
        String man = server.store.userByPhone("13800000001").get("nick").getAsString();
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains(man));
        // At least one listed user's price label reads 0/分钟.
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("0/分钟"));
        AppHost.shot(main, "main-dynamic-find");
        tap(R.id.ll_tab2);
        assertTrue(main.currentFragment instanceof DestinyPoolFragment);
        tap(R.id.ll_tab3);
        assertTrue(main.currentFragment instanceof MessageConversationFragment);
        AppHost.shot(main, "main-message");
        tap(R.id.ll_tab4);
        assertTrue(main.currentFragment instanceof MineFourFragmentCS);
        // The mine page shows the user's usercode from the store after ID：.
        assertTrue(AppHost.visibleTexts(main).contains("ID：" + server.store.userByPhone(PHONE).get("usercode").getAsString()));
        AppHost.shot(main, "main-mine");
        tap(R.id.ll_tab_circle);
        assertTrue(main.currentFragment instanceof HomePageAnchorFragment);
    }

    @Test
    public void bannedProfileShowsTheBanDialog() throws Exception {
        JsonObject user = server.store.userByPhone(PHONE);
        // The store row now carries the ban state and text, which the next profile fetch on resume
        // returns.
        user.addProperty("states", 2);
        user.addProperty("banText", "账号因违规被封禁");

        resumeAgain();

        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("账号因违规被封禁"));
        AppHost.shot(main, "dialog-ban");
    }

    @Test
    public void expiredTokenGoesBackToLogin() throws Exception {
        // Once every token is gone, the backend no longer accepts the session, and the resume
        // sends the app back to QuickLoginActivity.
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
        // Sent to the logged-in user herself, so it comes back in as a C2C custom message.
        V2TIMManager.getInstance().sendC2CCustomMessage(match.getBytes(), self, null);
        AppHost.runFor(500);

        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("小明"));
    }

    @Test
    public void greetingRecommendationOpensTheDialogThatSendsHerComboToEachListedMan() throws Exception {
        JsonObject combo = new JsonObject();
        combo.addProperty("id", 1);
        combo.add("userId", server.store.userByPhone(PHONE).get("id"));
        combo.addProperty("ids", "2");
        combo.addProperty("txt", "嗨，在忙什么呢");
        // The combo row belongs to this user through her store id, and its txt is the greeting
        // that gets sent.
        server.store.table("oneKeyGroups").add(combo);
        EventBus.getDefault().post(new ShowRecommendEvent());
        AppHost.runFor(1500);
        View confirm = AppHost.dialogView(R.id.iv_confirm);
        assertTrue("the greeting dialog is showing", confirm != null);
        // The dialog lists men from the backend, each with a city.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(Arrays.asList("大伟", "北京市", "子豪", "上海市")));

        AppHost.shot(main, "dialog-greeting");
        AppHost.tap(confirm);
        AppHost.runFor(1500);
        // The toast counts three greeted men, and each of the three phones below has the combo
        // text as the last message in his conversation, with one greetings row per man.
        assertEquals("已向3人打招呼", ShadowToast.getTextOfLatestToast());
        for (String man : new String[]{"13800000001", "13800000004", "13800000006"}) {
            String id = server.store.userByPhone(man).get("tengxuncode").getAsString();
            assertEquals("嗨，在忙什么呢", ChatFlow.conversation(id).getLastMessage().getTextElem().getText());
        }
        assertEquals(3, server.store.table("greetings").size());
    }

    @Test
    public void firstRechargeBadgeShowsOnlyOnThePagesTheOfferNames() throws Exception {
        // the seed's offer names home, message and mine, not the dynamic tab
        closeStartDialogs();
        assertTrue(AppHost.isSeen(main.flFirstRechargeLayout));
        tap(R.id.ll_tab1);
        assertFalse(AppHost.isSeen(main.flFirstRechargeLayout));
        tap(R.id.ll_tab3);
        assertTrue(AppHost.isSeen(main.flFirstRechargeLayout));
    }

    @Test
    public void firstRechargeOfferNeedsTheAgreementAndStaysUnpaid() throws Exception {
        closeStartDialogs();
        AppHost.tap(main, R.id.av_first_recharge);
        // The button label is built from the seed's price, so the check follows the seed.
        String pay = server.store.seed("firstRecharge").getAsJsonObject().get("androidMoney").getAsString() + "元获取";
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(pay));
        AppHost.shot(main, "dialog-first-recharge");

        AppHost.tapText(main, pay);
        // Paying before ticking the agreement only shows this toast.
        assertEquals("请勾选充值协议！", ShadowToast.getTextOfLatestToast());

        AppHost.tap(AppHost.dialogView(R.id.cb_recharge_check));
        AppHost.tapText(main, pay);
        AppHost.runFor(1500);
        // With the agreement ticked the request goes out, but no payment completes, so the offer
        // stays unpaid.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadBadgeCapsAt99() throws Exception {
        V2TIMConversationListFilter singleChats = new V2TIMConversationListFilter();
        singleChats.setConversationType(1);
        TextView badge = main.findViewById(R.id.tv_MessageNum);

        // The listener is called directly with a single-chat filter. 150 is over 99 and shows as
        // 99+; 7 shows as 7.
        main.v2TIMConversationListener.onUnreadMessageCountChangedByFilter(singleChats, 150);
        assertEquals("99+", badge.getText().toString());
        AppHost.runFor(100);
        // Visibility is checked only after the looper has run, while the text is already set right
        // after the call.
        assertTrue(AppHost.isSeen(badge));
        main.v2TIMConversationListener.onUnreadMessageCountChangedByFilter(singleChats, 7);
        assertEquals("7", badge.getText().toString());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsAsksToExit() throws Exception {
        // Two back presses about 100 ms apart fall within the two-second window, so the second
        // press brings up the exit dialog instead of the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.runFor(100);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.runFor(100);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("确定要退出程序吗？"));
        AppHost.shot(main, "dialog-exit");
        AppHost.tapText(main, "取消");
        // Cancel only closes the dialog, and the activity stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void youthModeDialogShowsOnStartUntilTheUserHasSeenIt() throws Exception {
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("进入青少年模式"));
        View youthDialog = (View) AppHost.dialogView(R.id.tv_enter_mode).getParent();
        AppHost.shot(main, "dialog-youth-mode");
        // The confirm button is looked up inside the youth dialog's own view, since other dialogs
        // can have a view with the same id.
        AppHost.tap(youthDialog.findViewById(R.id.tvConfirm));

        assertFalse(AppHost.dialogTexts().contains("进入青少年模式"));
        // Confirming stores "true" under youthModeShow; the " " default is what a missing key
        // would read as.
        assertEquals("true", SharedPreferencesUtils.getString(main, "youthModeShow", " "));
    }

    @Test
    public void aNewerVersionOffersTheUpdateDialogThatCanBeClosed() throws Exception {
        JsonObject version = server.store.seed("appVersion").getAsJsonObject();
        // A version the test takes as newer than the installed app, so the update dialog offers
        // itself.
        version.addProperty("verint", "426");
        version.addProperty("vername", "4.2.6");
        version.addProperty("content", "修复已知问题");
        version.addProperty("updatestate", 2);
        // A small file saved on the local server; its URL serves as both download links.
        String apk = server.saveFile("apk", "update.apk", new byte[]{'P', 'K', 3, 4}, "application/vnd.android.package-archive");
        version.addProperty("url", apk);
        version.addProperty("urlnew", apk);
        // The version endpoint now answers with the edited object instead of the seed's.
        server.on(BaseNetWorkAllApi.APP_appversion, call -> version);
        // A second MainActivity is built from the same login Intent, so the version check runs
        // again at start.
        ActivityController<MainActivity> relaunch = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity again = relaunch.get();
        AppHost.runFor(2000);

        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(Arrays.asList("4.2.6", "修复已知问题", "下载")));
        AppHost.shot(again, "dialog-version");
        // the download opens the installer, handed the file by content: URI as Android 7 and later ask
        AppHost.tapText(again, "下载");
        Intent install = AppHost.awaitNextActivity(5000);
        // The installer Intent gets a content: URI, not a file: URI.
        assertEquals("content", install.getData().getScheme());
        AppHost.tapText(again, "关闭");
        assertFalse(AppHost.dialogTexts().contains("修复已知问题"));
        // The second activity is taken to its end so it doesn't stay alive past this test.
        relaunch.pause().stop().destroy();
    }

    @Test
    public void callPromptFromTheRuntimeSocketShowsAsToast() throws Exception {
        // The socket push is addressed by the user's token.
        String token = main.userDataBean.getToken();
        String prompt = "{\"type\":\"CALL_PROMPTS\",\"data\":{\"message\":\"请文明通话\",\"display_seconds\":3,\"is_toast\":true}}";
        long end = System.currentTimeMillis() + 5000;
        // push returns false until the app's socket for this token is connected, so the loop keeps
        // retrying for up to five seconds.
        while (!server.push(token, prompt) && System.currentTimeMillis() < end) {
            AppHost.runFor(100);
        }
        AppHost.runFor(500);

        assertEquals("请文明通话", ShadowToast.getTextOfLatestToast());

        // not a toast: a warning dialog that only its button closes
        server.push(token, prompt.replace("\"is_toast\":true", "\"is_toast\":false").replace("请文明通话", "通话中请勿发布违规内容"));
        AppHost.runFor(500);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("通话中请勿发布违规内容"));
        AppHost.shot(main, "dialog-warning-notice");
        // The confirm button is found through the root view of the dialog that shows the warning
        // text.
        AppHost.tap(AppHost.viewWithText(main, "通话中请勿发布违规内容").getRootView().findViewById(R.id.tvConfirm));
        assertFalse(AppHost.dialogTexts().contains("通话中请勿发布违规内容"));
    }
}
