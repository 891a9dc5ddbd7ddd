/*
 * Finds the VIP screen's views under a root view, stores them in the activity's fields, and routes
 * their clicks through debounced listeners to six activity handlers; unbind clears every field and
 * detaches every listener. Nine clickable views share onClick(View) and two share
 * onClickTab(View), so those handlers must tell the source apart by the view they receive.
 * Clickable views are also held in private fields here, because unbind needs them after the
 * activity's references are gone. Bind before the activity reads its fields; unbind works once and
 * throws on a repeat call.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views VipActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Every clickable view is stored for unbind, including ten with no activity field: the two tabs,
   * both back views and the six VIP entries.
   */
  private View tvOpenView;

  private View tvYinsiView;

  private View tvYonghuView;

  private View tvSubmitPriceView;

  private View ivSubmitPriceView;

  private View llPtView;

  private View llGjView;

  private View rlBackView;

  private View rlBack1View;

  private View tvVip1View;

  private View tvVip2View;

  private View tvVip3View;

  private View tvVip4View;

  private View tvVip5View;

  private View tvVip6View;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups throw when the id is absent or the view has another class; chckBox, for
    // example, must be a CheckBox in the layout.
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    target.ivPtLine = Utils.findRequiredViewAsType(source, R.id.iv_pt_line, "field 'ivPtLine'", ImageFilterView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.ivGjLine = Utils.findRequiredViewAsType(source, R.id.iv_gj_line, "field 'ivGjLine'", ImageFilterView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    // tvOpen is both a field and a click source; its clicks go to the shared onClick, which
    // receives the view so it can check which one was tapped.
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_yinsi and tv_yonghu call handlers that take no argument, so each one has its own method
    // rather than going through onClick.
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'tv_yinsi'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yinsi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'tv_yonghu'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yonghu();
      }
    });
    target.tvPt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tvPt'", TextView.class);
    target.tvGj = Utils.findRequiredViewAsType(source, R.id.tv_gj, "field 'tvGj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tv_price_symbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tv_price_symbol'", TextView.class);
    // The text and image price buttons get separate handlers, and each handler receives the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tv_submit_price, "field 'tv_submit_price' and method 'tvSubmitPrice'");
    target.tv_submit_price = Utils.castView(view, R.id.tv_submit_price, "field 'tv_submit_price'", TextView.class);
    tvSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitPrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit_price, "field 'iv_submit_price' and method 'ivSubmitPrice'");
    // The view with this id must be an ImageFilterView from the constraint layout utilities; a
    // plain ImageView would fail the cast.
    target.iv_submit_price = Utils.castView(view, R.id.iv_submit_price, "field 'iv_submit_price'", ImageFilterView.class);
    ivSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSubmitPrice(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageFilterView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    // Both tab containers are bound for clicks only and go to onClickTab, which has to tell ll_pt
    // from ll_gj by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_pt, "method 'onClickTab'");
    llPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gj, "method 'onClickTab'");
    llGjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    // rl_back and rl_back1 join tvOpen in the shared onClick, so that handler must deal with both
    // back ids.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back1, "method 'onClick'");
    rlBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVip1 to tvVip6 all feed onClick as well; adding another entry means a new lookup and
    // listener here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.tvVip1, "method 'onClick'");
    tvVip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip2, "method 'onClick'");
    tvVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip3, "method 'onClick'");
    tvVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "method 'onClick'");
    tvVip4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "method 'onClick'");
    tvVip5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "method 'onClick'");
    tvVip6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled in the order they were bound; views with listeners are handled
    // separately below.
    target.chckBox = null;
    target.ivPtLine = null;
    target.ivHead = null;
    target.llNick = null;
    target.ivGjLine = null;
    target.tvNickName = null;
    target.tvVipStatus = null;
    target.vipLogo = null;
    target.tvOpen = null;
    target.tv_yinsi = null;
    target.tv_yonghu = null;
    target.tvPt = null;
    target.tvGj = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tv_price_symbol = null;
    target.tv_submit_price = null;
    target.iv_submit_price = null;
    target.ivBg = null;
    target.tv_time = null;
    target.recyclerPrice = null;

    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvSubmitPriceView.setOnClickListener(null);
    tvSubmitPriceView = null;
    ivSubmitPriceView.setOnClickListener(null);
    ivSubmitPriceView = null;
    llPtView.setOnClickListener(null);
    llPtView = null;
    llGjView.setOnClickListener(null);
    llGjView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlBack1View.setOnClickListener(null);
    rlBack1View = null;
    tvVip1View.setOnClickListener(null);
    tvVip1View = null;
    tvVip2View.setOnClickListener(null);
    tvVip2View = null;
    tvVip3View.setOnClickListener(null);
    tvVip3View = null;
    tvVip4View.setOnClickListener(null);
    tvVip4View = null;
    tvVip5View.setOnClickListener(null);
    tvVip5View = null;
    tvVip6View.setOnClickListener(null);
    tvVip6View = null;
  }
}
