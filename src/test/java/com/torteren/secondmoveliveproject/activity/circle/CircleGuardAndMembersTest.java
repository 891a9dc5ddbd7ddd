/*
 * Covers the guard features and the owner's member management for circle 1. The first test walks
 * from the detail page to the guard ranking and the buy page as a member. It picks the middle
 * tier, gets an unpaid answer, and then reopens the ranking with only a circle id. The second test
 * logs in as the owner. It promotes a member to admin, which moves him from the common list to the
 * special list. It then blocks and removes him, checking his membership row after each step.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The guard ranking and buying a guard (unpaid); the owner sets a member's role, blocks and removes him. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleGuardAndMembersTest extends CircleTestBase {

    @Test
    public void memberSeesTheRankingAndBuyingAGuardStaysUnpaid() throws Exception {
        login(MAN);
        CircleDetailActivity detail = detail(1);
        tap(detail, R.id.ll_guard);
        CircleGuardListActivity ranking = follow(CircleGuardListActivity.class);
        AppHost.shot(ranking, "circle_guard_ranking");
        // Besides the ranked user, the viewer's own row shows "未上榜" because he holds no guard.
        assertTrue(AppHost.visibleTexts(ranking).toString(), AppHost.visibleTexts(ranking).containsAll(list("阿明", "未上榜")));
        tap(ranking, R.id.rl_buy_vip);
        CircleGuardVipBuyActivity buy = follow(CircleGuardVipBuyActivity.class);
        AppHost.shot(buy, "circle_guard_buy");
        assertTrue(AppHost.visibleTexts(buy).toString(), AppHost.visibleTexts(buy).containsAll(list("￥18", "￥168", "￥398", "催更")));
        // rl_vip2 selects the ￥168 tier; that price must still be shown after the unpaid answer.
        tap(buy, R.id.rl_vip2);
        tap(buy, R.id.tv_save);
        tapText(buy, "支付宝");
        assertEquals("未支付", toast());
        assertTrue(AppHost.visibleTexts(buy).contains("￥168"));

        // opened with only the circle's id, the ranking loads the circle first
        CircleGuardListActivity byId = open(CircleGuardListActivity.class,
                new android.content.Intent().putExtra(CircleGuardListActivity.CIRCLE_ID, "1"));
        assertTrue(AppHost.visibleTexts(byId).toString(), AppHost.visibleTexts(byId).containsAll(list("阿明", "未上榜")));
    }

    @Test
    public void ownerMakesAMemberAdminThenBlocksAndRemovesHim() throws Exception {
        login(WOMAN);
        CircleDetailSettingActivity settings = settings(1);
        tap(settings, R.id.ll_member);
        CircleMemberActivity members = follow(CircleMemberActivity.class);
        AppHost.shot(members, "circle_members");
        assertTrue(AppHost.visibleTexts(members).toString(), AppHost.visibleTexts(members).containsAll(list("小雪", "阿明")));

        // User 10001 is at position 0 of the common members list before his role changes.
        AppHost.tap(item(members, R.id.rv_common, 0).findViewById(R.id.iv_more));
        tapText(members, "设为管理员");
        // Admin is stored as role 3.
        assertEquals(3, member(1, 10001).get("role").getAsInt());
        // After the promotion he is listed at position 1 of the special list, so the menu is
        // opened there.
        AppHost.tap(item(members, R.id.rv_special, 1).findViewById(R.id.iv_more));
        tapText(members, "拉黑");
        // Blocking keeps the membership row but sets its state to 2.
        assertEquals(2, member(1, 10001).get("state").getAsInt());
        AppHost.tap(item(members, R.id.rv_special, 1).findViewById(R.id.iv_more));
        tapText(members, "移除");
        // Removing deletes the membership row outright.
        assertNull(member(1, 10001));
    }
}
