/*
 * Checks that the woman's VIP centre lists the seeded plans. Choosing Alipay calls the open-VIP
 * endpoint, while her stored isVip stays 0 and the page still says she is not a member. The older
 * page, opened directly after the man logs in, refuses payment until the agreement box is ticked.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The VIP centre lists the seed's plans; opening a plan stays unpaid, and the older VIP page asks for the agreement first. */
public class VipNewActivityTest extends MineTestBase {

    @Test
    public void vipPlansShowAndOpeningStaysUnpaid() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity vip = openFrom(main, R.id.ll_vip);
        assertTrue(texts(vip).toString(), texts(vip).containsAll(java.util.Arrays.asList(
                "您尚未开通VIP会员", "普通会员", "1个月", "3个月", "永久", "30立即开通")));

        // Clears earlier requests so the check below sees only the payment call.
        requested("none");
        tapRow(vip, R.id.tvOpen);
        tapText(vip, "支付宝支付");
        assertTrue(requested(BaseNetWorkAllApi.APP_openVip));
        assertTrue(texts(vip).contains("您尚未开通VIP会员"));
        assertEquals("0", user(WOMAN).getAsJsonObject("vipMap").get("isVip").getAsString());
    }

    @Test
    public void olderVipPageAsksForTheAgreementThenStaysUnpaid() throws Exception {
        login(MAN);
        Activity vip = open(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        assertTrue(texts(vip).toString(), texts(vip).containsAll(java.util.Arrays.asList("30", "1个月")));

        tapRow(vip, R.id.tv_submit_price);
        // The first submit, made before the box is ticked, only gets the agreement toast and no
        // payment choice.
        assertEquals("请先勾选用户和隐私协议", toast());

        tapRow(vip, R.id.chckBox);
        requested("none");
        tapRow(vip, R.id.tv_submit_price);
        tapText(vip, "微信支付");
        assertTrue(requested(BaseNetWorkAllApi.APP_openVip));
        assertEquals("0", user(MAN).getAsJsonObject("vipMap").get("isVip").getAsString());
    }
}
