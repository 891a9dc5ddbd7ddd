/*
 * Robolectric tests for pages reached from the mine tab, using MineTestBase helpers and backend
 * tables read through server.store. One test tries to buy a frame with no diamonds, then toggles
 * an owned frame between two states. The other unfollows and then refollows a fan, and lists the
 * backpack's gifts.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;

/** The dress-up mall (buying stays unpaid, a frame of her own is set and cancelled as default), fans and follows, the backpack. */
public class DressUpMallActivityTest extends MineTestBase {

    @Test
    public void buyingAFrameStaysUnpaidAndHerOwnFrameIsSetAndCancelled() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity mall = openFrom(main, R.id.ll_zhuangbanShop);
        assertTrue(texts(mall).toString(), texts(mall).containsAll(java.util.Arrays.asList(
                "装扮商城", "头像框", "星光头像框", "玫瑰头像框", "520", "使用期限：7天")));

        tapText(mall, "购买");
        assertTrue(AppHost.dialogTexts().contains("是否购买头像框“星光头像框”"));
        // Confirming the purchase sends a request; the 1000 ms lets the dialog for the
        // insufficient balance replace the confirm.
        AppHost.tap(AppHost.dialogView(R.id.tv_payBuy));
        AppHost.runFor(1000);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(java.util.Arrays.asList("钻石余额不足，请先充值", "去充值")));
        AppHost.tap(AppHost.dialogView(R.id.iv_closeIcon));
        // The balance is still 0, so the failed purchase charged nothing.
        assertEquals(0, user(WOMAN).get("diamonds").getAsInt());

        tapText(mall, "我的头像框");
        // Holds the second myDressUp row. The test reads its state after each tap and relies on
        // the backend changing this same object.
        JsonObject mine = server.store.table("myDressUp").get(1);
        tapText(mall, "剩余7天");
        assertEquals(1, mine.get("state").getAsInt());
        // A second tap on the same item moves the state from 1 to 2, which cancels it as the
        // default.
        tapText(mall, "剩余7天");
        assertEquals(2, mine.get("state").getAsInt());
    }

    @Test
    public void fansCanBeUnfollowedAndTheBackpackListsItsGifts() throws Exception {
        MainActivity main = mineTab(WOMAN);
        Activity fans = openFrom(main, R.id.rl_fensi);
        assertTrue(texts(fans).toString(), texts(fans).containsAll(java.util.Arrays.asList("我的粉丝", "阿明", "已关注")));
        tapText(fans, "已关注");
        assertTrue(texts(fans).toString(), texts(fans).contains("+关注"));
        // Unfollowing leaves one follows row; following again brings the count back to two.
        assertEquals(1, server.store.table("follows").size());
        tapText(fans, "+关注");
        assertEquals(2, server.store.table("follows").size());

        // The backpack is opened from the same main screen, which stays alive after the fans page.
        Activity backpack = openFrom(main, R.id.ll_mybeibao);
        assertTrue(texts(backpack).toString(), texts(backpack).containsAll(java.util.Arrays.asList("我的背包", "玫瑰", "x2")));
    }
}
