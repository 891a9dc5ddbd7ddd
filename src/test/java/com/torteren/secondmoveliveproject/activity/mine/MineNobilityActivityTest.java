/*
 * Logs in as the man, opens the nobility page from the mine tab and checks the seeded ranks. It
 * then picks a rank and tries to open it. He has no diamonds, so the pay dialog turns into the
 * recharge prompt, and the backend keeps his isguizu at 0. The prompt's button then starts the
 * recharge page.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;

/** Nobility ranks from the seed; opening one stays unpaid and leads to recharge. */
public class MineNobilityActivityTest extends MineTestBase {

    @Test
    public void ranksShowAndOpeningOneEndsAtTheRechargePrompt() throws Exception {
        MainActivity main = mineTab(MAN);
        Activity nobility = openFrom(main, R.id.ll_guizu);
        assertTrue(texts(nobility).toString(), texts(nobility).containsAll(java.util.Arrays.asList(
                "贵族等级", "骑士", "大帝", "您未达到骑士等级", "1000", "专属勋章")));

        tapText(nobility, "子爵");
        assertTrue(texts(nobility).contains("您未达到子爵等级"));
        tapRow(nobility, R.id.tv_lijikaitong);
        // Choosing 子爵 changes both the shown requirement and the price the pay dialog quotes, so
        // the prompt carries the 3000-diamond cost together with that rank's requirement text.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("是否花费3000钻石您未达到子爵等级"));
        AppHost.tap(AppHost.dialogView(R.id.tv_payBuy));
        AppHost.runFor(1000);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("钻石余额不足，请先充值", "去充值")));
        assertEquals(0, user(MAN).get("isguizu").getAsInt());

        AppHost.tap(AppHost.dialogView(R.id.tv_GoChongzhi));
        Intent next = AppHost.awaitNextActivity(3000);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }
}
