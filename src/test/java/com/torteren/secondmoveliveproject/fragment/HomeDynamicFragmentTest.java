package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.CoupleListActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** B2 dynamic tab, B3 discover page, B4 online grid and its paid-call chain. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDynamicFragmentTest {
    private static final String MAN = "13800000001";
    @Rule
    public final HomeHost.Backend backend = new HomeHost.Backend();
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = backend.server;
        main = HomeHost.main(MAN);
        AppHost.tap(main, R.id.ll_tab1);
        AppHost.runFor(1500);
    }

    @Test
    public void dynamicTabShowsHotDynamicsAndItsSearchOpensCircleSearch() throws Exception {
        AppHost.shot(main, "dynamic_tab");
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("今天的晚霞好美") && texts.contains("视频") && texts.contains("发现"));

        AppHost.tap(main, R.id.iv_search);
        assertEquals(CircleSearchActivity.class.getName(), AppHost.awaitNextActivity(1000).getComponent().getClassName());
    }

    @Test
    public void discoverShowsPartnersAndTheCoupleBannerOpensTheCoupleList() throws Exception {
        AppHost.tapText(main, "发现");
        AppHost.runFor(1000);
        AppHost.shot(main, "discover");
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("小美") && texts.contains("晓晓") && texts.contains("40/分钟"));

        AppHost.tap(main, R.id.ll_couple);
        assertEquals(CoupleListActivity.class.getName(), AppHost.awaitNextActivity(1000).getComponent().getClassName());
    }

    @Test
    public void onlineVideoCallEndsAtTheRechargePromptWithoutBalanceAndCallsWithIt() throws Exception {
        AppHost.tapText(main, "发现");
        AppHost.runFor(1000);
        AppHost.tap(HomeHost.rowWith(main, "晓晓").findViewById(R.id.ll_video));
        AppHost.runFor(1500);
        assertNotNull("the recharge prompt shows", AppHost.dialogView(R.id.tv_diamand_num));
        assertNull("no call starts", AppHost.awaitNextActivity(300));

        // a balance given by the test: the chain goes on to the call
        server.store.userByPhone(MAN).addProperty("diamonds", 100);
        AppHost.tap(HomeHost.rowWith(main, "晓晓").findViewById(R.id.ll_video));
        Intent call = AppHost.awaitNextActivity(3000);
        assertEquals(CallMainActivity.class.getName(), call.getComponent().getClassName());
    }
}
