/*
 * Drives the wallet screens for both sexes against the backend's seeded store. Ledger rows either
 * go straight into the store through earned, or come from a real chat text and gift sent by the
 * man. The wallet, gold, charm and bill pages are then opened in turn from the wallet and checked
 * for the figures those rows imply. The woman's wallet shows gold and earnings; the man's shows
 * diamonds and the card bag instead.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.AppHost;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatFlow;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;

/** The wallet, its ledgers (written by what the users do) and the bill's record pages. */
public class MyWalletActivityTest extends MineTestBase {

    @Test
    public void womanSeesBalancesEarningsLedgersAndReceivedGifts() throws Exception {
        // Rows are added before logging in so the wallet's first load already reads them. The 30
        // lands today as a call earning and the 20 a day back as a gift earning.
        earned(WOMAN, "通话收益", 0, 30);
        earned(WOMAN, "礼物收益", 1, 20);
        MainActivity main = mineTab(WOMAN);
        Activity wallet = openFrom(main, R.id.ll_myWallet);
        assertTrue(texts(wallet).toString(), texts(wallet).contains("我的钱包"));
        // her gold ledger's 50 at 10 a yuan; today's and yesterday's earnings, today's by kind
        assertTrue(texts(wallet).toString(), texts(wallet).contains("≈5元"));
        // Each value goes through shown, so the view must be on screen. The 20 appears only in
        // yesterday's slot because it was written one day back, while today's total and the call
        // value both read 30.
        assertEquals("30 20 30", text(wallet, R.id.tv_today_gold_coin_earnings) + " " + text(wallet, R.id.tv_yesterday_gold_coin_earnings)
                + " " + text(wallet, R.id.tv_call_value));
        assertTrue(sees(wallet, "圈值明细"));
        // The diamond block stays hidden for her, matching the earnings block hidden for him in
        // the third test.
        assertFalse(wallet.findViewById(R.id.rl_diamond_layout).isShown());
        String today = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        // The day header is built from today's date in MM-dd form, so the test formats it the same
        // way rather than fixing a string.
        assertTrue(sees(wallet, "今日(" + today + ")"));

        Activity gold = openFrom(wallet, R.id.ll_jinbiXQ);
        assertTrue(texts(gold).toString(), texts(gold).containsAll(java.util.Arrays.asList("金币明细", "聊天收益", "+0")));
        Activity charm = openFrom(wallet, R.id.ll_itemMeLZ);
        assertTrue(texts(charm).toString(), texts(charm).contains("收到礼物"));

        // The bill page opens from the title bar's right text and starts on the gifts-received
        // tab.
        Activity bill = openFrom(wallet, R.id.tilt_right_tv);
        assertTrue(texts(bill).toString(), texts(bill).containsAll(java.util.Arrays.asList("账单", "收礼记录", "阿明", "圈值+0")));
        tapText(bill, "兑换记录");
        assertTrue(texts(bill).toString(), texts(bill).contains("金币兑换"));
    }

    /**
     * Produces her income through the app's own chat and gift flow instead of seeding ledger rows.
     */
    @Test
    public void hisPaidTextAndGiftAreHerIncome() throws Exception {
        // He needs diamonds to pay for the text and the gift; 100 covers both 10-diamond costs.
        user(MAN).addProperty("diamonds", 100);
        ChatActivity chat = ChatFlow.chat(ChatFlow.enter(MAN), "10002", "小雪");
        ChatFlow.field(chat).setText("你好呀");
        AppHost.tapText(chat, "发送");
        AppHost.runFor(1500);
        ChatFlow.tapIcon(chat, "礼物");
        AppHost.runFor(1500);
        AppHost.tapText(chat, "玫瑰");
        AppHost.tapText(chat, "赠送");
        // Each step waits so the send and gift requests are answered before the next tap.
        AppHost.runFor(1500);

        // Entering as her returns her main screen, from which her mine tab and wallet are opened.
        MainActivity main = ChatFlow.enter(WOMAN);
        AppHost.tap(main, R.id.ll_tab4);
        AppHost.runFor(1500);
        Activity wallet = openFrom(main, R.id.ll_myWallet);
        // a 10-diamond text and a 10-diamond rose: 20 gold (2 yuan), today's chat and gift earnings
        assertEquals("20 ≈2元 20 10 10", text(wallet, R.id.tv_jinbi) + " " + text(wallet, R.id.tv_ketixianMoney) + " "
                + text(wallet, R.id.tv_today_gold_coin_earnings) + " " + text(wallet, R.id.tv_message_value) + " " + text(wallet, R.id.tv_gift_value));
        Activity gold = openFrom(wallet, R.id.ll_jinbiXQ);
        assertTrue(texts(gold).toString(), texts(gold).containsAll(java.util.Arrays.asList("聊天收益", "礼物收益", "+10")));
        Activity charm = openFrom(wallet, R.id.ll_itemMeLZ);
        assertTrue(texts(charm).toString(), texts(charm).containsAll(java.util.Arrays.asList("收到礼物", "+10")));
        // her bill: the rose received from him, and both incomes
        Activity bill = openFrom(wallet, R.id.tilt_right_tv);
        assertTrue(texts(bill).toString(), texts(bill).containsAll(java.util.Arrays.asList("阿明", "玫瑰", "x1", "圈值+10")));
        // The income tab lists both kinds of earning from his text and rose, each worth +10.
        tapText(bill, "收益记录");
        assertTrue(texts(bill).toString(), texts(bill).containsAll(java.util.Arrays.asList("聊天收益", "礼物收益", "+10")));

        // his bill: the rose sent to her
        main = ChatFlow.enter(MAN);
        AppHost.tap(main, R.id.ll_tab4);
        AppHost.runFor(1500);
        // Nested openFrom: the wallet opened from his mine tab is the activity whose title text is
        // tapped to reach his bill.
        bill = openFrom(openFrom(main, R.id.ll_myWallet), R.id.tilt_right_tv);
        // His side of the same rose sits on the gifts-sent tab, counted as contribution rather
        // than 圈值.
        tapText(bill, "送礼记录");
        assertTrue(texts(bill).toString(), texts(bill).containsAll(java.util.Arrays.asList("小雪", "玫瑰", "贡献值+10")));
    }

    /**
     * Reads a TextView's text after AppHost.shown, for the single-figure assertions above.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) AppHost.shown(activity.findViewById(id))).getText().toString();
    }

    /**
     * The man sees diamonds, not earnings; the seed gives him a registration gift row and a card
     * bag with zero video coupons.
     */
    @Test
    public void manSeesDiamondsTheirLedgerAndTheCardBag() throws Exception {
        MainActivity main = mineTab(MAN);
        Activity wallet = openFrom(main, R.id.ll_myWallet);
        assertTrue(texts(wallet).toString(), texts(wallet).contains("钻石"));
        assertFalse(wallet.findViewById(R.id.fl_earnings_layout).isShown());

        Activity diamonds = openFrom(wallet, R.id.ll_zuanshimingX);
        assertTrue(texts(diamonds).toString(), texts(diamonds).containsAll(java.util.Arrays.asList("钻石明细", "注册赠送")));
        Activity cards = openFrom(wallet, R.id.ll_card_bag);
        assertTrue(texts(cards).toString(), texts(cards).containsAll(java.util.Arrays.asList("卡包", "视频券", "0")));
    }
}
