/*
 * Connects VipNewActivity to its layout. Each annotated field is looked up by id under a root view
 * and cast to its declared type, and each clickable id gets a debouncing listener that forwards
 * the click to the activity's onClick. unbind reverses this by nulling the fields and removing the
 * listeners, and it may be called only once.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;

public class VipNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private VipNewActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; rl_back and tvVip1 to tvVip3
   * are kept only for that, as the activity has no fields for them.
   */
  private View tvOpenView;

  private View tvVip4View;

  private View tvVip5View;

  private View tvVip6View;

  private View rlBackView;

  private View tvVip1View;

  private View tvVip2View;

  private View tvVip3View;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups fail.
   */
  public VipNewActivity_ViewBinding(VipNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipNewActivity_ViewBinding(final VipNewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view is of another type; the text names
    // the field for that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // Debouncing drops rapid repeat clicks, so one quick double tap on tvOpen opens one payment
    // dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "field 'tvVip4' and method 'onClick'");
    target.tvVip4 = Utils.castView(view, R.id.tvVip4, "field 'tvVip4'", TextView.class);
    tvVip4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "field 'tvVip5' and method 'onClick'");
    target.tvVip5 = Utils.castView(view, R.id.tvVip5, "field 'tvVip5'", TextView.class);
    tvVip5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "field 'tvVip6' and method 'onClick'");
    target.tvVip6 = Utils.castView(view, R.id.tvVip6, "field 'tvVip6'", TextView.class);
    tvVip6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    // rl_back and tvVip1 to tvVip3 only need click handling, so they are neither cast nor stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip1, "method 'onClick'");
    tvVip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip2, "method 'onClick'");
    tvVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip3, "method 'onClick'");
    tvVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipNewActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.vipLogo = null;
    target.llNick = null;
    target.tvVipStatus = null;
    target.recyclerPrice = null;
    target.tvOpen = null;
    target.tvVip4 = null;
    target.tvVip5 = null;
    target.tvVip6 = null;
    target.tvAccept = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    tvVip4View.setOnClickListener(null);
    tvVip4View = null;
    tvVip5View.setOnClickListener(null);
    tvVip5View = null;
    tvVip6View.setOnClickListener(null);
    tvVip6View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvVip1View.setOnClickListener(null);
    tvVip1View = null;
    tvVip2View.setOnClickListener(null);
    tvVip2View = null;
    tvVip3View.setOnClickListener(null);
    tvVip3View = null;
  }
}
