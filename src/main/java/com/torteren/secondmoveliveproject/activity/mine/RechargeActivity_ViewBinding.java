/*
 * Finds the recharge screen's views under a root view, writes them into the activity's fields, and
 * attaches debounced click listeners that call its handler methods; unbind reverses both steps.
 * Clickable views are also held in private fields here, because unbind still needs them after it
 * has nulled the activity's references. The constructor must run before the activity reads these
 * fields, and unbind works once only, since a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views RechargeActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; three of them (back,
   * accept, confirm) have no activity field at all.
   */
  private View llZhifubaoView;

  private View llWeixinView;

  private View rlBackView;

  private View tvAcceptView;

  private View tvQuedingView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, so a layout that drops one of these ids fails at bind time.
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", TextView.class);
    target.tv_zhuanshiAll = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshiAll, "field 'tv_zhuanshiAll'", TextView.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chongzhiBL = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiBL, "field 'tv_chongzhiBL'", TextView.class);
    target.iv_zhifubaozhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaozhifu, "field 'iv_zhifubaozhifu'", ImageView.class);
    target.iv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.iv_weixinzhifu, "field 'iv_weixinzhifu'", ImageView.class);
    // One lookup serves both the llAliPay field and the ll_zhifubao handler; the description names
    // both uses so an error message points at each.
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llAliPay' and method 'll_zhifubao'");
    target.llAliPay = Utils.castView(view, R.id.ll_zhifubao, "field 'llAliPay'", LinearLayout.class);
    llZhifubaoView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWChatPay' and method 'll_weixin'");
    target.llWChatPay = Utils.castView(view, R.id.ll_weixin, "field 'llWChatPay'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weixin();
      }
    });
    // Bound for its click only, so the view is kept in rlBackView but never written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'tv_accept'");
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeat unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money_shuru = null;
    target.tv_zhuanshiAll = null;
    target.tv_zhuanshi = null;
    target.recy_money_view = null;
    target.tv_title = null;
    target.tv_chongzhiBL = null;
    target.iv_zhifubaozhifu = null;
    target.iv_weixinzhifu = null;
    target.llAliPay = null;
    target.llWChatPay = null;

    // Each anonymous listener captures the activity, so it is detached before the view reference
    // is dropped.
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
