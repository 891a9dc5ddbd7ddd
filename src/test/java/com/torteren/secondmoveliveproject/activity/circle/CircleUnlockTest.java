/*
 * Checks that paid content in a circle stays locked for a member. Each unlock path opens the
 * payment chooser, the chosen channel answers with the unpaid toast, and nothing opens.
 * openPaidCircle logs in the member and opens circle 1's detail page, and payBy checks the chooser
 * and taps one channel. The first test chains three unlock attempts on a single detail page.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's paid unlocks (owner contact, post media, city talents, a talent's WeChat) end at the unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class CircleUnlockTest extends CircleTestBase {

    /**
     * Opens circle 1 directly rather than through detail(), and closes only the notice, by its
     * cancel button.
     */
    private CircleDetailActivity openPaidCircle() throws Exception {
        login(MAN);
        // his circle list (or the search) opens the detail with the circle's id
        CircleDetailActivity detail = open(CircleDetailActivity.class, new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, "1"));
        AppHost.runFor(500);
        tapText(detail, "取消");  // the notice
        return detail;
    }

    /**
     * Both channels must be offered; whichever one is tapped, the answer must be the unpaid toast.
     */
    private void payBy(CircleDetailActivity detail, String channel) throws Exception {
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(list("支付方式", "支付宝", "微信")));
        tapText(detail, channel);
        assertEquals("未支付", toast());
    }

    @Test
    public void ownerContactPostMediaAndCityTalentsStayLocked() throws Exception {
        CircleDetailActivity detail = openPaidCircle();

        tap(detail, R.id.ll_wx);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("查看微信需要20元，立刻解锁"));
        tapText(detail, "确定");
        payBy(detail, "支付宝");

        // The second post (position 1) is scrolled into view so that its view holder exists;
        // tapping the first image in its photo grid asks for payment.
        RecyclerView posts = detail.findViewById(R.id.rv_circle);
        posts.scrollToPosition(1);
        AppHost.runFor(300);
        AppHost.tap(posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_photo)
                .findViewById(R.id.iv_image));
        AppHost.runFor(300);
        payBy(detail, "微信");

        tapText(detail, "城市达人");
        assertTrue(AppHost.visibleTexts(detail).contains("圈主设置了付费，需要付费才能开启此功能"));
        tap(detail, R.id.tv_click);
        payBy(detail, "支付宝");
        // The three unpaid attempts leave a single row in circleOrders.
        assertEquals(1, server.store.table("circleOrders").size());
    }

    @Test
    public void talentWeChatStaysLockedForOthers() throws Exception {
        login(MAN);
        // Circle 2 is opened without closing any dialogs, unlike in openPaidCircle; its
        // city-talent tab leads to a talent whose WeChat contact still goes to payment for this
        // user.
        CircleDetailActivity detail = open(CircleDetailActivity.class, new Intent().putExtra(CircleDetailActivity.CIRCLE_ID, "2"));
        tapText(detail, "城市达人");
        tapText(detail, "带你吃遍杭州的小巷");
        TravelDetailActivity talent = follow(TravelDetailActivity.class);
        assertTrue(AppHost.visibleTexts(talent).toString(), AppHost.visibleTexts(talent).containsAll(list("杭州", "美食向导", "200")));
        tap(talent, R.id.ll_wx);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("支付方式"));
        tapText(talent, "支付宝");
        assertEquals("未支付", toast());
    }
}
