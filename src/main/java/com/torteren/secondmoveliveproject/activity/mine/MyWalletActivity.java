/*
 * Shows the user's wallet: coin, diamond and charm balances, a cash estimate, a free-chat count
 * and, for one sex value, gold-coin income totals with a today/yesterday breakdown. Every onResume
 * posts to the wallet-list endpoint through getLingQuJL and fills the balance views. When the
 * cached user's sex is 2, it also calls getWalletEarnings, which fills the totals and caches the
 * per-day list. The tab handlers change cutTabIndex and redraw from that cached list without
 * another request, and formatCount/removeZero turn each amount into display text.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.MineWalletBean;
import com.torteren.secondmoveliveproject.bean.WalletEarningsBean;
import com.torteren.secondmoveliveproject.utils.NumUtils;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_meilizhi)
    TextView tv_meilizhi;
    @BindView(R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney;
    @BindView(R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime;
    @BindView(R.id.tilt_left_img)
    ImageView ivBackImg;
    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.rl_goddess)
    RelativeLayout rlGoddess;
    @BindView(R.id.tv_goddess_value)
    TextView tvGoddessValue;
    @BindView(R.id.fl_earnings_layout)
    FrameLayout flEarningsLayout;
    @BindView(R.id.tv_today_gold_coin_earnings)
    TextView tvTodayGoldEarnings;
    @BindView(R.id.tv_yesterday_gold_coin_earnings)
    TextView tvYesterdayGoldEarnings;
    @BindView(R.id.tv_this_week_gold_coin_earnings)
    TextView tvThisWeekGoldEarnings;
    @BindView(R.id.fl_today_tab_btn)
    FrameLayout flTodayTabBtn;
    @BindView(R.id.fl_yesterday_tab_btn)
    FrameLayout flYesterdayTabBtn;
    @BindView(R.id.tv_today_tab_txt)
    TextView tvTodayTabTxt;
    @BindView(R.id.tv_yesterday_tab_txt)
    TextView tvYesterdayTabTxt;
    @BindView(R.id.tv_message_value)
    TextView tvMessageValue;
    @BindView(R.id.tv_call_value)
    TextView tvCallValue;
    @BindView(R.id.tv_gift_value)
    TextView tvGiftValue;
    @BindView(R.id.tv_subsidy_value)
    TextView tvSubsidyValue;
    @BindView(R.id.tv_else_value)
    TextView tvElseValue;
    @BindView(R.id.rl_my_coupon_layout)
    RelativeLayout rlMyCouponLayout;
    @BindView(R.id.rl_diamond_layout)
    RelativeLayout rlDiamondLayout;
    @BindView(R.id.tvExchange)
    TextView tvExchange;

    private String tixinMoney;
    /**
     * Stays null until the first successful wallet response, so tapping tv_duihuan before that
     * passes a null "DuiHuan" extra to MoneyConversionActivity.
     */
    private String DuiHuan;

    /**
     * Tab selector: 0 shows the entry titled "今天" and 1 shows the entry titled "昨天". It is also
     * checked against the list size, so index 1 needs at least two entries before anything is
     * drawn.
     */
    private int cutTabIndex = 0;
    /**
     * Starts as an empty list, so a tab click before earnings arrive returns early.
     * setEarningsData replaces it with the server's list, which may be null.
     */
    private List<WalletEarningsBean.DataDTO.DailyDetailsDTO> dailyDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        statusbar(true);
        initTitle("我的钱包", "", true);
        // The right-hand title text is bound to tilt_right_tv(), which opens the account detail
        // screen.
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
        tilt_right_tv.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        // The string sex "1" from userDataBean hides the goddess and earnings sections and shows
        // the coupon and diamond rows. Any other value, null included, takes the opposite layout.
        if (TextUtils.equals(userDataBean.getSex(), "1")) {
            rlGoddess.setVisibility(View.GONE);
            flEarningsLayout.setVisibility(View.GONE);
            rlMyCouponLayout.setVisibility(View.VISIBLE);
            rlDiamondLayout.setVisibility(View.VISIBLE);
        } else {
            rlGoddess.setVisibility(View.VISIBLE);
            flEarningsLayout.setVisibility(View.VISIBLE);
            rlMyCouponLayout.setVisibility(View.GONE);
            rlDiamondLayout.setVisibility(View.GONE);
        }
        titleLayout.setBackgroundResource(R.color.black_0b);
        // A colour filter of -1 is ARGB 0xFFFFFFFF, which tints the back icon opaque white to
        // match the black title bar.
        ivBackImg.setColorFilter(-1);
        tvTitle.setTextColor(getResources().getColor(R.color.white));

    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        startActivity(new Intent(this, AccountDetailactivity.class));
    }


    @OnClick(R.id.tv_chongzhi)
    public void tv_chongzhi() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.tv_tixian)
    public void tv_tixian() {
        startActivity(new Intent(this, WithdrawDepositActivity.class));
    }

    @OnClick(R.id.tv_duihuan)
    public void tv_duihuan() {
        // Forwards the exchange value last stored by getLingQuJL as a string extra.
        startActivity(new Intent(this, MoneyConversionActivity.class).putExtra("DuiHuan", DuiHuan));
    }

    @OnClick(R.id.ll_zuanshimingX)
    public void ll_zuanshimingX() {
        startActivity(new Intent(this, DiamondListActivity.class));
    }

    @OnClick(R.id.ll_jinbiXQ)
    public void ll_jinbiXQ() {
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    @OnClick(R.id.ll_itemMeLZ)
    public void ll_itemMeLZ() {
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    @OnClick(R.id.ll_card_bab_click)
    public void llCardBabClick() {
        startActivity(new Intent(this, CardBagActivity.class));
    }

    @OnClick(R.id.ll_goddess)
    public void llGoddess() {
        startActivity(new Intent(this, GoddessLevelRuleActivity.class));
    }

    @OnClick(R.id.tvExchange)
    public void exchange() {
        startActivity(new Intent(this, ExchangeMallActivity.class));
    }

    @OnClick(R.id.fl_today_tab_btn)
    public void fl_today_tab_btn() {
        // Only the cached dailyDetails is redrawn here; no request is made, so the values come
        // from the latest getWalletEarnings response.
        cutTabIndex = 0;
        setEarningsListData();
    }

    @OnClick(R.id.fl_yesterday_tab_btn)
    public void fl_yesterday_tab_btn() {
        cutTabIndex = 1;
        setEarningsListData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so balances refresh when the user comes back from the
        // recharge, withdraw or exchange screens opened here.
        getLingQuJL();

        int freetime = UserBeanHelper.getUserBean(this).getData().freetime;
        int chatCoupons = UserBeanHelper.getUserBean(this).getData().chatCoupons;
        // The count comes from the locally cached user bean, not the network, and adds both
        // fields: freetime 3 and chatCoupons 2 display "5".
        tv_mianfeiTime.setText((freetime + chatCoupons) + "");


        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(this).getData();
        // This uses the int sex from the cached bean. A value of 1 shows wealthLevel, 2 shows
        // goddessLevel and fetches earnings, and any other value shows "0" and skips the earnings
        // request.
        if (data.getSex() == 1) {
            tvGoddessValue.setText("" + data.wealthLevel);
        } else if (data.getSex() == 2) {
            tvGoddessValue.setText(data.goddessLevel);
            getWalletEarnings();
        } else {
            tvGoddessValue.setText("0");
        }
    }

    private void getLingQuJL() {
        // Both callbacks below hide this indicator, so it never stays up after the request ends.
        showLoading("加载中...");
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取钱包=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only the code field is read first. The full Gson parse happens only
                            // for code 0; any other code toasts the server's msg. A missing code
                            // key throws and is caught below.
                            if (jsonObject.getInt("code") == 0) {
                                MineWalletBean mineWalletBean = new Gson().fromJson(s, MineWalletBean.class);

                                // String concatenation stores "null" if getDuihuan returns null,
                                // so the extra is never null once a response has been parsed.
                                DuiHuan = mineWalletBean.getData().getDuihuan() + "";
                                tv_zhuanshi.setText(NumUtils.remorePointUnuseZero(mineWalletBean.getData().getZuanshi()) + "");
                                tv_jinbi.setText(NumUtils.remorePointUnuseZero(mineWalletBean.getData().getJinbi()) + "");
                                tv_meilizhi.setText(NumUtils.remorePointUnuseZero(mineWalletBean.getData().getMeili()) + "");

                                tixinMoney = mineWalletBean.getData().getXianjin() + "";
                                // The cash value is shown between a "≈" prefix and a "元" suffix.
                                tv_ketixianMoney.setText("≈" + tixinMoney + "元");
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                            }
                        } catch (Exception e) {
                            // Any parse or null-data failure is only logged, and the views keep
                            // whatever they showed before.
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * 获取钱包收益
     */

    private void getWalletEarnings() {
        // No loading indicator is shown here. The hideLoading calls in these callbacks act on the
        // one started by getLingQuJL, since both requests are sent from the same onResume.
        EasyHttp.post(BaseNetWorkAllApi.APP_FEMALE_INCOME)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====获取钱包收益=onError==", e.getMessage() + "==");
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取钱包收益=onSuccess==", s + "==");
                        try {
                            WalletEarningsBean walletEarningsBean = new Gson().fromJson(s, WalletEarningsBean.class);
                            // Here the code comes from the Gson bean. The non-zero branch parses
                            // the raw string again only to read msg.
                            if (walletEarningsBean.getCode() == 0) {
                                WalletEarningsBean.DataDTO data = walletEarningsBean.getData();
                                if (data == null) {
                                    ToastshowUtils.showToastSafe("获取收益失败！");
                                    return;
                                }
                                // This runs before the tab labels are set, so the breakdown for
                                // the current cutTabIndex is drawn as soon as data arrives.
                                setEarningsData(data);

                                List<WalletEarningsBean.DataDTO.DailyDetailsDTO> dailyDetails = data.getDailyDetails();
                                if (dailyDetails == null || dailyDetails.isEmpty()) {
                                    return;
                                }
                                // Each tab label gets the date of the entry whose title matches
                                // it. Entries with any other title are ignored, and an unmatched
                                // tab keeps its layout text.
                                for (WalletEarningsBean.DataDTO.DailyDetailsDTO item : dailyDetails) {
                                    if (TextUtils.equals(item.getTitle(), "今天")) {
                                        tvTodayTabTxt.setText("今日(" + item.getDate() + ")");
                                    } else if (TextUtils.equals(item.getTitle(), "昨天")) {
                                        tvYesterdayTabTxt.setText("昨日(" + item.getDate() + ")");
                                    }
                                }

                            } else {
                                JSONObject jsonObject = new JSONObject(s);
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     * 设置收益数据
     */
    private void setEarningsData(WalletEarningsBean.DataDTO data) {
        tvTodayGoldEarnings.setText(formatCount(data.getTodayIncome()));
        tvYesterdayGoldEarnings.setText(formatCount(data.getYesterdayIncome()));
        tvThisWeekGoldEarnings.setText(formatCount(data.getWeekIncome()));

        // Replacing the cached list here means later tab clicks draw from the newest response.
        dailyDetails = data.getDailyDetails();
        setEarningsListData();
    }

    /*
     * 设置收益列表数据
     */
    private void setEarningsListData() {

        if (dailyDetails == null || dailyDetails.isEmpty()) {
            return;
        }
        // An index past the end returns without restyling the tabs. For example, with one entry
        // and index 1, the check 1 > 0 is true, so nothing changes.
        if (cutTabIndex > dailyDetails.size() - 1) {
            return;
        }

        // The selected tab gets the rounded purple background with bold purple text. The other tab
        // loses its background and goes to normal white45 text.
        if (cutTabIndex == 0) {
            flTodayTabBtn.setBackgroundResource(R.drawable.bg_purple_cb_line_purple_cb_15_backround);
            flYesterdayTabBtn.setBackground(null);
            tvTodayTabTxt.setTextColor(getResources().getColor(R.color.purple_cb));
            tvTodayTabTxt.setTypeface(null, Typeface.BOLD);
            tvYesterdayTabTxt.setTextColor(getResources().getColor(R.color.white45));
            tvYesterdayTabTxt.setTypeface(null, Typeface.NORMAL);

            // The entry is found by title, not by position. If several entries match, the last one
            // wins; if none matches, the five breakdown values keep their earlier text.
            for (WalletEarningsBean.DataDTO.DailyDetailsDTO item : dailyDetails) {
                if (TextUtils.equals(item.getTitle(), "今天")) {
                    tvMessageValue.setText(formatCount(item.getPaidTextIncome()));
                    tvCallValue.setText(formatCount(item.getPaidAudioVideoIncome()));
                    tvGiftValue.setText(formatCount(item.getGiftIncome()));
                    tvSubsidyValue.setText(formatCount(item.getSubsidyIncome()));
                    tvElseValue.setText(formatCount(item.getOtherIncome()));
                }
            }
        } else if (cutTabIndex == 1) {
            flTodayTabBtn.setBackground(null);
            flYesterdayTabBtn.setBackgroundResource(R.drawable.bg_purple_cb_line_purple_cb_15_backround);
            tvYesterdayTabTxt.setTextColor(getResources().getColor(R.color.purple_cb));
            tvYesterdayTabTxt.setTypeface(null, Typeface.BOLD);
            tvTodayTabTxt.setTextColor(getResources().getColor(R.color.white45));
            tvTodayTabTxt.setTypeface(null, Typeface.NORMAL);

            for (WalletEarningsBean.DataDTO.DailyDetailsDTO item : dailyDetails) {
                // This mirrors the today branch but matches the "昨天" entry.
                if (TextUtils.equals(item.getTitle(), "昨天")) {
                    tvMessageValue.setText(formatCount(item.getPaidTextIncome()));
                    tvCallValue.setText(formatCount(item.getPaidAudioVideoIncome()));
                    tvGiftValue.setText(formatCount(item.getGiftIncome()));
                    tvSubsidyValue.setText(formatCount(item.getSubsidyIncome()));
                    tvElseValue.setText(formatCount(item.getOtherIncome()));
                }
            }
        }
    }

    /**
     * Amounts below 10000 are shown as they are: 25.0 gives "25" and 12.5 gives "12.5". Larger
     * amounts are divided by 10000, rounded to two decimals and given the "万" suffix: 12345
     * becomes 1.2345, then "1.23", then "1.23万", while 20000 gives "2万". Negative values take the
     * first branch unchanged.
     */
    private String formatCount(double count) {
        if (count < 10000) {
            return removeZero(count);
        } else {
            double value = count / 10000;
            // Locale.US forces a '.' decimal separator, which Double.parseDouble requires.
            // Formatting with the device locale could produce a comma and make the parse throw.
            return removeZero(Double.parseDouble(String.format(java.util.Locale.US, "%.2f", value))) + "万";
        }
    }

    /**
     * The cast truncates toward zero. When the value already is whole, the long form drops the
     * ".0" that String.valueOf(double) would add, so 3.0 gives "3" and 3.5 stays "3.5".
     */
    private String removeZero(double count) {
        long intValue = (long) count;
        if (count == intValue) {
            return String.valueOf(intValue);
        }

        return String.valueOf(count);
    }


}
