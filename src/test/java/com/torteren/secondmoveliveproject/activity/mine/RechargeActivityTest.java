/*
 * Tests both recharge entrances for the man, who has no diamonds. The page shows a reminder that
 * must be dismissed before its seeded tiers can be read. The main-screen prompt is raised by
 * posting the event the call screens send. Each payment attempt must reach the backend's recharge
 * endpoint, end with the 未支付 toast and leave his diamonds at 0.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.galsabex.common.event.VideoPriceEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;

/** Recharge (the page and the prompt over the main screen) shows the seed's tiers and the top-up reminder; paying by either channel stays unpaid. */
public class RechargeActivityTest extends MineTestBase {

    @Test
    public void manSeesTiersAndTheReminderAndEveryPaymentStaysUnpaid() throws Exception {
        MainActivity main = mineTab(MAN);
        Activity recharge = openFrom(main, R.id.ll_recharge);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("温馨提示"));
        // The reminder dialog covers the page, so it is closed before the tiers are read.
        tapText(recharge, "确定");
        assertTrue(!AppHost.dialogTexts().contains("温馨提示"));
        assertTrue(texts(recharge).toString(), texts(recharge).containsAll(
                java.util.Arrays.asList("充值", "充值比例 1：10", "60", "6元", "送10钻石")));

        tapText(recharge, "30元");
        // The 30元 tier at the page's 1：10 ratio gives 300 diamonds, plus that tier's 10 on top.
        assertTrue(texts(recharge).toString(), texts(recharge).contains("300 + 10"));
        // A path that never matches makes requested drain every request recorded so far, so the
        // next check only sees calls made after it.
        requested("none");
        tapRow(recharge, R.id.tv_queding);
        assertEquals("未支付", toast());
        assertTrue(requested(BaseNetWorkAllApi.APP_alipay_diamondRecharge));

        // Switching to WeChat changes which endpoint the same confirm button calls.
        tapRow(recharge, R.id.ll_weixin);
        tapRow(recharge, R.id.tv_queding);
        assertTrue(requested(BaseNetWorkAllApi.APP_diamondRecharge));
        assertEquals("未支付", toast());
        assertEquals(0, user(MAN).get("diamonds").getAsInt());
    }

    @Test
    public void rechargePromptOverTheMainScreenListsTheTiersAndStaysUnpaid() throws Exception {
        MainActivity main = main(MAN);
        // what the call screens post when the balance is short
        EventBus.getDefault().post(new VideoPriceEvent(null, false));
        AppHost.runFor(1500);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("钻石余额：", "6元", "300")));

        requested("none");
        AppHost.tapText(main, "30元");
        AppHost.runFor(1000);
        assertTrue(requested(BaseNetWorkAllApi.APP_alipay_diamondRecharge));
        assertEquals("未支付", toast());
        assertEquals(0, user(MAN).get("diamonds").getAsInt());
    }
}
