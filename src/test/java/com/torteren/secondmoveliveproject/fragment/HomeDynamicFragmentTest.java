/*
 * Drives the main shell through the dynamic tab, its discover page and the online-video grid,
 * against a backend that the HomeHost.Backend rule starts before each test and stops after it.
 * Each test logs in through HomeHost.main, taps views by id or by text, and waits for texts, rows
 * or dialogs with HomeHost's polling helpers. It then checks which activity the app asks to start
 * next by its class name. The video test changes the user record in the backend's store between
 * two taps on the same row, so one chain is checked first without a balance and then with one.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.CoupleListActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The dynamic tab, the discover page, the online grid and its paid-call chain. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDynamicFragmentTest {
    /**
     * These are the phones of the seed users that the tests log in as; what the tab shows depends
     * on the user, and the first test's message says the short-video page is for men only.
     */
    private static final String MAN = "13800000001";
    private static final String WOMAN = "13800000002";
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();

    /**
     * Logs in and taps the first bottom tab; the video test skips this because it reaches the
     * online grid from the home page it opens on.
     */
    private MainActivity dynamicTab(String phone) throws Exception {
        MainActivity main = HomeHost.main(phone);
        AppHost.tap(main, R.id.ll_tab1);
        return main;
    }

    @Test
    public void dynamicTabShowsHotDynamicsAndItsSearchOpensCircleSearch() throws Exception {
        MainActivity main = dynamicTab(WOMAN);
        AppHost.shot(main, "dynamic_tab");
        // awaitTexts returns the screen's texts only once all three have appeared, so the absent
        // "视频" entry is checked against the same snapshot that proved the page had loaded.
        assertFalse("the short-video page is for men", HomeHost.awaitTexts(main, "今天的晚霞好美", "动态", "发现").contains("视频"));

        AppHost.tap(main, R.id.iv_search);
        // Only the class of the next requested activity is checked; the search screen itself is
        // never built.
        assertEquals(CircleSearchActivity.class.getName(), AppHost.awaitNextActivity(1000).getComponent().getClassName());
    }

    @Test
    public void discoverShowsPartnersAndOnlineUsersAndTheCoupleBannerOpensTheCoupleList() throws Exception {
        MainActivity main = dynamicTab(WOMAN);
        AppHost.tapText(main, "发现");
        // Waiting for both partner names and the per-minute price means the screenshot that
        // follows captures a filled page, not an empty list.
        HomeHost.awaitTexts(main, "小美", "大伟", "20/分钟");
        AppHost.shot(main, "discover");

        AppHost.tap(main, R.id.ll_couple);
        assertEquals(CoupleListActivity.class.getName(), AppHost.awaitNextActivity(1000).getComponent().getClassName());
    }

    @Test
    public void onlineVideoCallEndsAtTheRechargePromptWithoutBalanceAndCallsWithIt() throws Exception {
        MainActivity main = HomeHost.main(MAN);
        AppHost.tap(main, R.id.rl_OnlineVideo);
        // Searching under fl_container confines inRow to the online page, which waits until the
        // video button in the same list row as the nick is visible.
        View online = main.findViewById(R.id.fl_container);
        AppHost.tap(HomeHost.inRow(online, "晓晓", R.id.ll_video));
        // With no diamonds the chain stops at the recharge dialog; the dialog's diamond-count view
        // appearing is what the wait looks for.
        HomeHost.await("the recharge prompt", () -> AppHost.dialogView(R.id.tv_diamand_num) != null);
        AppHost.shot(main, "online_recharge");
        // A null from a 300 ms wait for the next activity shows that no call screen started behind
        // the dialog.
        assertNull("no call starts", AppHost.awaitNextActivity(300));

        // a balance given by the test: the chain goes on to the call
        backend.server.store.userByPhone(MAN).addProperty("diamonds", 100);
        // The same row is tapped again with 100 diamonds on the user; the wait is 10 s because the
        // whole chain must run before the call screen is requested.
        AppHost.tap(HomeHost.inRow(online, "晓晓", R.id.ll_video));
        Intent call = AppHost.awaitNextActivity(10_000);
        assertEquals(CallMainActivity.class.getName(), call.getComponent().getClassName());
    }
}
