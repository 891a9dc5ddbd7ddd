/*
 * Drives MainActivity's mine tab for a woman's and a man's account through helpers inherited from
 * MineTestBase, checking which rows each sex sees, the circle entry, the circle-owner application,
 * daily sign-in, the banner and logging out from settings. Several tests edit the JSON row that
 * user(...) returns and then expect the screen to show the change, so the screen is checked
 * against the backend's data rather than fixed text. The last test reuses the inherited
 * mainController and server: it destroys the first account's page, replaces one route on server
 * and builds a new MainActivity for the second account.
 */
package com.torteren.secondmoveliveproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.backend.BackendServer;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineTestBase;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mine tab — profile and its refresh, rows by sex, do-not-disturb, the circle entry and the owner application, sign-in, banner, 设置's 退出登录. */
public class MineFourFragmentCSTest extends MineTestBase {

    @Test
    public void womanSeesHerProfileHerRowsHerCircleAndARefreshedProfile() throws Exception {
        // These edits come before mineTab opens the page, so the first load already carries them:
        // minGroupId is checked again as the circle_id extra, and trendsNum as the "3条帖子" row.
        JsonObject woman = user(WOMAN);
        woman.addProperty("minGroupId", "7");
        woman.addProperty("minGroupName", "读书会");
        woman.addProperty("trendsNum", 3);
        MainActivity main = mineTab(WOMAN);

        // Each expected text is also the failure message, so a failing run names the missing row.
        for (String row : new String[]{"小雪", "ID：10002", "隐私设置", "收费设置", "女神等级", "一键搭讪", "任务中心", "3条帖子"}) {
            assertTrue(row, sees(main, row));
        }
        // recharge is the men's row; the do-not-disturb row is hidden for both sexes
        assertFalse(main.findViewById(R.id.ll_recharge).isShown());
        assertFalse(main.findViewById(R.id.ll_disturb).isShown());

        // awaitNextActivity waits up to 3000 for the next started Intent; the circle page must
        // receive the minGroupId set above, "7".
        tapText(main, "进入圈子");
        Intent circle = AppHost.awaitNextActivity(3000);
        assertEquals(CircleDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("7", circle.getStringExtra("circle_id"));

        // The nick changes only after the tab has rendered "小雪", so seeing "小雪儿" after pause and
        // resume shows that resuming fetched the profile again rather than reusing the first
        // reply.
        woman.addProperty("nick", "小雪儿");
        mainController.pause().resume();
        // runFor gives the refetch time to answer before the check.
        AppHost.runFor(1500);
        assertTrue(sees(main, "小雪儿"));
    }

    @Test
    public void womanWithoutACircleIsToldWhomToAddWhenApplyingAsItsOwner() throws Exception {
        // A seeded account other than WOMAN, with no circle, so the tab offers "立即创建"; the confirm
        // dialog then leads to the application page.
        MainActivity main = mineTab("13800000003");
        tapText(main, "立即创建");
        AppHost.tap(AppHost.dialogView(R.id.tv_confirm));
        Activity apply = open(AppHost.awaitNextActivity(3000));
        // The list of every text on the page is the failure message, so a miss shows what was
        // there instead.
        assertTrue(texts(apply).toString(), texts(apply).contains("添加客服kefu_quanzhu可快速通过审核"));
    }

    @Test
    public void herMomentsAreCountedOnTheMineTab() throws Exception {
        MainActivity main = mineTab("13800000003");
        // 小美 has published one moment
        assertEquals("1", ((android.widget.TextView) AppHost.shown(main.findViewById(R.id.tv_dongtai))).getText().toString());
    }

    @Test
    public void manSignsInOnceADayAndTheBannerAnswersItsTap() throws Exception {
        // A man's rows mirror the woman's: recharge is shown, while the task center and private
        // settings rows are hidden.
        MainActivity main = mineTab(MAN);
        assertTrue(sees(main, "充值"));
        assertFalse(main.findViewById(R.id.ll_taskCenter).isShown());
        assertFalse(main.findViewById(R.id.llPrivateSetting).isShown());

        // The first sign-in of the day shows a success dialog and sets signDays on the backend row
        // to 1.
        tapRow(main, R.id.ll_signIn);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("签到成功"));
        assertEquals(1, user(MAN).get("signDays").getAsInt());

        // A second tap on the same day only toasts "今天已经签到过了"; signDays stays 1, so the repeat
        // adds nothing.
        tapRow(main, R.id.ll_signIn);
        assertEquals("今天已经签到过了", toast());
        assertEquals(1, user(MAN).get("signDays").getAsInt());

        // The banner's first child is taken as its pager, and the pager's first page is tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mine_banner)).getChildAt(0);
        tapSeen(pager.getChildAt(0));
        assertEquals("敬请期待！", toast());
    }

    @Test
    public void loggingOutInSettingsLeavesImSoTheNextAccountRenamesNoOne() throws Exception {
        // her hi to him, as the backend sends it for her
        ImServer.sendC2C("10002", "10001", V2TIMManager.getMessageManager().createTextMessage("你好呀"));
        MainActivity main = mineTab(WOMAN);
        Activity settings = openFrom(main, R.id.ll_setting);
        AppHost.tapText(settings, "退出登录");
        // Logging out must land on QuickLoginActivity.
        assertEquals(QuickLoginActivity.class.getName(), AppHost.awaitNextActivity(3000).getComponent().getClassName());

        // The first account's page goes through pause, stop and destroy before the second account
        // builds a new one.
        mainController.pause().stop().destroy();
        // his IM sign-in answer comes after his profile's, as on a slow network (the stand-in IM takes any signature)
        server.on(BaseNetWorkAllApi.APP_getUserSig, call -> {
            JsonObject sig = new JsonObject();
            sig.add("logincode", call.user().get("tengxuncode"));
            sig.addProperty("userSig", "");
            sig.add("gfqun", server.store.seed("imGroup"));
            // A raw reply skips the usual envelope, so the body must carry code 0 itself;
            // setHeadersDelay holds the reply back by one second.
            return BackendServer.Reply.raw(new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS).setBody("{\"code\":0,\"data\":" + sig + "}"));
        });
        mainController = Robolectric.buildActivity(MainActivity.class, AppHost.login(MAN)).setup();
        // 3000 outlasts the one-second delay, so the IM sign-in has answered before tab 3, the
        // chat list, is opened.
        AppHost.runFor(3000);
        AppHost.tap(mainController.get(), R.id.ll_tab3);
        AppHost.runFor(1000);
        // his row of the chat with her still reads her name, not his
        assertTrue(texts(mainController.get()).toString(), texts(mainController.get()).contains("小雪"));
    }
}
