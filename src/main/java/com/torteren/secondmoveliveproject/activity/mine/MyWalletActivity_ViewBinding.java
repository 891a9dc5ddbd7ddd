/*
 * Connects a MyWalletActivity instance to its layout. The constructor looks up each required view
 * by id, checks its class, and stores it in a field of the activity. For every clickable view it
 * also attaches a debounced listener that forwards the tap to a handler method on the activity.
 * Each clickable view is kept in a private field of this object so that unbind can later detach
 * its listener. Binding fails with an exception if any id is missing, and unbind may succeed only
 * once, because its first call clears target.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Holds the activity until unbind, plus one reference for each of the twelve clickable views. A
 * null target marks the binding as already cleared.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind, which uses null here as its
     * already-cleared signal.
     */
    private MyWalletActivity target;

    /**
     * These references exist only so that unbind can remove listeners. Four of these views also
     * have a typed activity field. The other eight are bound for clicks only, so this object holds
     * their sole reference.
     */
    private View tiltRightTvView;
    private View exchangeView;
    private View flTodayTabBtnView;
    private View flYesterdayTabBtnView;
    private View tvChongzhiView;
    private View tvTixianView;
    private View tvDuihuanView;
    private View llZuanshimingXView;
    private View llJinbiXQView;
    private View llItemMeLZView;
    private View llCardBagView;
    private View llGoddessView;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searches the window's decor view, which covers the whole activity hierarchy. The
        // activity's content must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup is required, so a missing id or a view
     * of the wrong class throws during binding rather than leaving a null field. The quoted
     * description strings only feed those error messages.
     */
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'titleLayout'", RelativeLayout.class);
        target.ivBackImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'ivBackImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One local is reused for each clickable view. It is found as a plain View first, so the
        // same object can be cast into the activity field, kept for unbind, and given a listener,
        // all from a single lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tilt_right_tv' and method 'tilt_right_tv'");
        target.tilt_right_tv = Utils.castView(view, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
        tiltRightTvView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap normally
        // reaches tilt_right_tv once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tilt_right_tv();
            }
        });
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
        target.tv_meilizhi = Utils.findRequiredViewAsType(source, R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
        target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
        target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);
        // Field and handler names differ here: the view fills tvExchange, but taps call
        // exchange().
        view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'exchange'");
        target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchange();
            }
        });
        target.tvGoddessValue = Utils.findRequiredViewAsType(source, R.id.tv_goddess_value, "field 'tvGoddessValue'", TextView.class);
        target.rlGoddess = Utils.findRequiredViewAsType(source, R.id.rl_goddess, "field 'rlGoddess'", RelativeLayout.class);
        target.rlMyCouponLayout = Utils.findRequiredViewAsType(source, R.id.rl_my_coupon_layout, "field 'rlMyCouponLayout'", RelativeLayout.class);
        target.flEarningsLayout = Utils.findRequiredViewAsType(source, R.id.fl_earnings_layout, "field 'flEarningsLayout'", FrameLayout.class);
        target.tvTodayGoldEarnings = Utils.findRequiredViewAsType(source, R.id.tv_today_gold_coin_earnings, "field 'tvTodayGoldEarnings'", TextView.class);
        target.tvYesterdayGoldEarnings = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_gold_coin_earnings, "field 'tvYesterdayGoldEarnings'", TextView.class);
        target.tvThisWeekGoldEarnings = Utils.findRequiredViewAsType(source, R.id.tv_this_week_gold_coin_earnings, "field 'tvThisWeekGoldEarnings'", TextView.class);
        // The two tab buttons are bound both as typed fields and as click targets, so the activity
        // can restyle them while their taps call fl_today_tab_btn and fl_yesterday_tab_btn.
        view = Utils.findRequiredView(source, R.id.fl_today_tab_btn, "field 'flTodayTabBtn' and method 'fl_today_tab_btn'");
        target.flTodayTabBtn = Utils.castView(view, R.id.fl_today_tab_btn, "field 'flTodayTabBtn'", FrameLayout.class);
        flTodayTabBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fl_today_tab_btn();
            }
        });
        target.tvTodayTabTxt = Utils.findRequiredViewAsType(source, R.id.tv_today_tab_txt, "field 'tvTodayTabTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_yesterday_tab_btn, "field 'flYesterdayTabBtn' and method 'fl_yesterday_tab_btn'");
        target.flYesterdayTabBtn = Utils.castView(view, R.id.fl_yesterday_tab_btn, "field 'flYesterdayTabBtn'", FrameLayout.class);
        flYesterdayTabBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fl_yesterday_tab_btn();
            }
        });
        target.tvYesterdayTabTxt = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_tab_txt, "field 'tvYesterdayTabTxt'", TextView.class);
        target.tvMessageValue = Utils.findRequiredViewAsType(source, R.id.tv_message_value, "field 'tvMessageValue'", TextView.class);
        target.tvCallValue = Utils.findRequiredViewAsType(source, R.id.tv_call_value, "field 'tvCallValue'", TextView.class);
        target.tvGiftValue = Utils.findRequiredViewAsType(source, R.id.tv_gift_value, "field 'tvGiftValue'", TextView.class);
        target.tvSubsidyValue = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_value, "field 'tvSubsidyValue'", TextView.class);
        target.tvElseValue = Utils.findRequiredViewAsType(source, R.id.tv_else_value, "field 'tvElseValue'", TextView.class);
        target.rlDiamondLayout = Utils.findRequiredViewAsType(source, R.id.rl_diamond_layout, "field 'rlDiamondLayout'", RelativeLayout.class);
        // From here on, views are bound for clicks only. The activity gets no field for them, so
        // their description strings name just the method.
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'tv_chongzhi'");
        tvChongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_chongzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'tv_tixian'");
        tvTixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_tixian();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'tv_duihuan'");
        tvDuihuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_duihuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
        llZuanshimingXView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zuanshimingX();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
        llJinbiXQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jinbiXQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
        llItemMeLZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_itemMeLZ();
            }
        });
        // The id ll_card_bag routes to llCardBabClick. The handler name is used exactly as the
        // activity declares it.
        view = Utils.findRequiredView(source, R.id.ll_card_bag, "method 'llCardBabClick'");
        llCardBagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llCardBabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goddess, "method 'llGoddess'");
        llGoddessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llGoddess();
            }
        });
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second call throws. target is copied to a local and the field is nulled before any
        // clearing, so a repeat call stops here instead of running half the work again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.ivBackImg = null;
        target.tvTitle = null;
        target.tilt_right_tv = null;
        target.tv_zhuanshi = null;
        target.tv_jinbi = null;
        target.tv_meilizhi = null;
        target.tv_ketixianMoney = null;
        target.tv_mianfeiTime = null;
        target.tvExchange = null;
        target.tvGoddessValue = null;
        target.rlGoddess = null;
        target.rlMyCouponLayout = null;
        target.flEarningsLayout = null;
        target.tvTodayGoldEarnings = null;
        target.tvYesterdayGoldEarnings = null;
        target.tvThisWeekGoldEarnings = null;
        target.flTodayTabBtn = null;
        target.tvTodayTabTxt = null;
        target.flYesterdayTabBtn = null;
        target.tvYesterdayTabTxt = null;
        target.tvMessageValue = null;
        target.tvCallValue = null;
        target.tvGiftValue = null;
        target.tvSubsidyValue = null;
        target.tvElseValue = null;
        target.rlDiamondLayout = null;

        // Each listener is removed before its reference is dropped, because every anonymous
        // listener captures target. A listener left on a view that outlives the activity would
        // keep the activity reachable.
        tiltRightTvView.setOnClickListener(null);
        tiltRightTvView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        flTodayTabBtnView.setOnClickListener(null);
        flTodayTabBtnView = null;
        flYesterdayTabBtnView.setOnClickListener(null);
        flYesterdayTabBtnView = null;
        tvChongzhiView.setOnClickListener(null);
        tvChongzhiView = null;
        tvTixianView.setOnClickListener(null);
        tvTixianView = null;
        tvDuihuanView.setOnClickListener(null);
        tvDuihuanView = null;
        llZuanshimingXView.setOnClickListener(null);
        llZuanshimingXView = null;
        llJinbiXQView.setOnClickListener(null);
        llJinbiXQView = null;
        llItemMeLZView.setOnClickListener(null);
        llItemMeLZView = null;
        llCardBagView.setOnClickListener(null);
        llCardBagView = null;
        llGoddessView.setOnClickListener(null);
        llGoddessView = null;
    }
}
