/*
 * Opens the invite page as the woman after binding two users to her code and seeding earnings for
 * one of them. It then checks the share figures, the sex filter, the rule dialog, the QR share,
 * binding an email, the export prompt and binding an inviter. Each binding is checked twice: by
 * the toast on screen and by the field stored on her user.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;

/** Invite friends — the share of the invited users' earnings, invited users by sex, the rule, sharing, binding an inviter and an email, exporting the record. */
public class NewInviteActivityTest extends MineTestBase {

    @Test
    public void invitedUsersRuleShareBindingAndExport() throws Exception {
        // Both users name her code 10002 as inviter, so both list as invited by her.
        user(MAN).addProperty("inviterCode", "10002");
        user("13800000003").addProperty("inviterCode", "10002");
        // Only this user earns, 100 today and 60 a day back, which is the basis for the share
        // figures below.
        earned("13800000003", "通话收益", 0, 100);
        earned("13800000003", "礼物收益", 1, 60);
        MainActivity main = mineTab(WOMAN);
        Activity invite = openFrom(main, R.id.ll_yaoqing);
        assertTrue(texts(invite).toString(), texts(invite).containsAll(java.util.Arrays.asList(
                "点击复制邀请码：10002", "邀请奖励:10%", "阿明", "10001")));
        // 5 % of 小美's earnings: 5 today, 8 in all; 3 of them yesterday's
        assertEquals("5 8", ((TextView) AppHost.shown(invite.findViewById(R.id.tv_now_coin_count))).getText() + " "
                + ((TextView) AppHost.shown(invite.findViewById(R.id.tv_coin_count))).getText());
        tapText(invite, "女");
        assertFalse(texts(invite).contains("阿明"));
        // With the filter on, only 小美 remains. +3 is her share of yesterday's 60 and 8 is the
        // share of the 160 total.
        assertTrue(texts(invite).toString(), texts(invite).containsAll(java.util.Arrays.asList("小美", "+3", "8")));

        tapRow(invite, R.id.iv_rule);
        assertTrue(AppHost.dialogTexts().contains("邀请好友注册并完善资料，好友充值或收益时您可获得相应奖励。"));
        tapText(invite, "我知道了");

        tapRow(invite, R.id.iv_btn);
        tapText(invite, "二维码");
        // The QR image must have a drawable; every shown dialog is then dismissed so none stays
        // over the page for the next taps.
        assertTrue(((ImageView) AppHost.dialogView(R.id.iv_code)).getDrawable() != null);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }

        // With no email bound yet, the record asks for one first. The short entry xue is refused
        // before the full address is accepted.
        tapText(invite, "邀请记录");
        ((EditText) AppHost.dialogView(R.id.et_email)).setText("xue");
        tapText(invite, "确定");
        assertEquals("请输入邮箱", toast());
        ((EditText) AppHost.dialogView(R.id.et_email)).setText("xue@example.com");
        tapText(invite, "确定");
        assertEquals("绑定成功", toast());
        assertEquals("xue@example.com", user(WOMAN).get("inviteEmail").getAsString());

        // Once the email is bound, the record offers export, which needs a start time before it
        // proceeds.
        tapText(invite, "邀请记录");
        tapText(invite, "导出");
        assertEquals("请选择开始时间", toast());
        AppHost.tap(AppHost.dialogView(R.id.iv_close));

        tapText(invite, "绑定用户");
        ((EditText) AppHost.dialogView(R.id.et_id)).setText("10001");
        ((EditText) AppHost.dialogView(R.id.et_phone)).setText("9999");
        tapText(invite, "确定");
        // The ID is right but the phone entry is not, so the bind is refused; only the second
        // phone entry binds 10001 as her inviter.
        assertEquals("用户ID或手机号不正确", toast());
        ((EditText) AppHost.dialogView(R.id.et_phone)).setText("0001");
        tapText(invite, "确定");
        assertEquals("绑定成功", toast());
        assertEquals("10001", user(WOMAN).get("inviterCode").getAsString());
    }
}
