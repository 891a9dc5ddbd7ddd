/*
 * Checks joining a circle as a user who is not yet a member, starting from a search by the
 * circle's number. find runs the search and opens the join page for the named result. A free
 * circle makes the user a member at once and goes on to its detail page. A paid circle shows its
 * price and payment options; when the payment answers unpaid, no membership is created and the
 * join page stays open.
 */
package com.torteren.secondmoveliveproject.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user finds circles by number; a free one joins at once, a paid one stays at the unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class CircleJoinActivityTest extends CircleTestBase {

    /**
     * Types the number, runs the search and taps the result whose text equals name; the result
     * must open CircleJoinActivity for follow to succeed.
     */
    private CircleJoinActivity find(String number, String name) throws Exception {
        // the dynamic tab's search button opens the circle search
        CircleSearchActivity search = open(CircleSearchActivity.class, new Intent());
        type(search, R.id.et_content, number);
        tap(search, R.id.tv_search);
        tapText(search, name);
        return follow(CircleJoinActivity.class);
    }

    @Test
    public void freeCircleJoinsAndOpensItsDetail() throws Exception {
        int me = login("13800000041");
        // Circle 2 is free, so its join button needs no payment.
        CircleJoinActivity join = find("880002", "阿明的摄影圈");
        assertTrue(AppHost.visibleTexts(join).toString(), AppHost.visibleTexts(join).containsAll(list("阿明的摄影圈", "记录生活里的光影", "加入圈子")));
        tap(join, R.id.ll_right);

        // The membership row exists as soon as the tap returns, before the detail page is
        // followed.
        assertNotNull(member(2, me));
        CircleDetailActivity detail = follow(CircleDetailActivity.class);
        assertTrue(AppHost.visibleTexts(detail).contains("街角的咖啡店"));
    }

    @Test
    public void paidCircleShowsItsPriceAndThePayAnswerStaysUnpaid() throws Exception {
        int me = login("13800000042");
        // Circle 1 is paid, with a price of 30 for one month.
        CircleJoinActivity join = find("880001", "小雪的旅行圈");
        assertTrue(AppHost.visibleTexts(join).toString(), AppHost.visibleTexts(join).containsAll(list("30", "一个月会员", "支付宝", "微信")));
        tap(join, R.id.ll_right);

        assertEquals("未支付", toast());
        // With the payment unpaid, no membership row is created for this user.
        assertNull(member(1, me));
        assertTrue(!join.isFinishing());
    }
}
