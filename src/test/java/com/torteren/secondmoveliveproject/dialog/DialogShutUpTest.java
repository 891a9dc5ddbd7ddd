/*
 * One test marks the woman's record as banned, with a ban text, an end timestamp and a service
 * contact. It then opens MainActivity as her and checks the ban dialog's countdown and buttons,
 * the contact's copy toast, and that logging out starts QuickLoginActivity. The user, main and
 * toast helpers come from MineTestBase.
 */
package com.torteren.secondmoveliveproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineTestBase;

import org.junit.Test;

/** A banned user sees the ban notice with its countdown and service contact; leaving it logs out. */
public class DialogShutUpTest extends MineTestBase {

    @Test
    public void bannedUserSeesTheCountdownAndTheContactAndCanOnlyLogOut() throws Exception {
        JsonObject woman = user(WOMAN);
        woman.addProperty("states", 2);
        woman.addProperty("banText", "账号因违规被封禁");
        // The ban ends 2 h 5 min 30 s from now, so the countdown shows 0, 2 and 5. The extra 30 s
        // keeps the minutes at 5 while the dialog opens.
        woman.addProperty("banTimestamp", System.currentTimeMillis() + (2 * 60 + 5) * 60_000L + 30_000L);
        woman.addProperty("bancustomerNum", "0-kefu01");
        MainActivity main = main(WOMAN);
        AppHost.runFor(500);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList(
                "封号", "账号因违规被封禁", "0", "2", "5", "退出登录", "联系客服")));

        AppHost.tapText(main, "联系客服");
        // bancustomerNum 0-kefu01 is shown as kefu01.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("kefu01"));
        AppHost.tapText(main, "复制");
        assertEquals("复制成功", toast());

        AppHost.tapText(main, "退出登录");
        Intent next = AppHost.awaitNextActivity(3000);
        assertEquals(QuickLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
