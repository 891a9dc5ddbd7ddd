/*
 * Looks up eight views by id and assigns them to fields on the fragment. The set includes the
 * list, refresh layout, state layout, banner and scroll view. None of the views gets a click
 * listener. unbind() reverses the assignment once, and any second call throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HotDynamicNewFragmentSCSJ_ViewBinding implements Unbinder {
  private HotDynamicNewFragmentSCSJ target;

  /**
   * Must run on the UI thread with the inflated root. Each lookup is required, so binding stops at
   * the first missing or mistyped view.
   */
  @UiThread
  public HotDynamicNewFragmentSCSJ_ViewBinding(HotDynamicNewFragmentSCSJ target, View source) {
    this.target = target;

    // The id and the field name differ in several lookups (smartrefreshlayout to mRefreshLayout,
    // state_layout to stateLayout). Renaming one does not rename the other.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvBackToTop = Utils.findRequiredViewAsType(source, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    target.iv_release_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_release_dynamic, "field 'iv_release_dynamic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDynamicNewFragmentSCSJ target = this.target;
    // target doubles as the "still bound" flag; it is nulled before the fields so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
    target.xBanner = null;
    target.nsView = null;
    target.tvBackToTop = null;
    target.iv_release_dynamic = null;
  }
}
