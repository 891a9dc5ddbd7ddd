/*
 * Fetches nine views from the inflated layout by id and stores them on the fragment's fields, each
 * checked against its expected type. No click handlers are attached, so there is no listener
 * cleanup. unbind() only nulls the fragment's fields and may be called once.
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

public class HotDynamicNewFragment_ViewBinding implements Unbinder {
  private HotDynamicNewFragment target;

  /**
   * Runs on the UI thread. A missing id or a view of an unexpected type throws
   * IllegalStateException naming the field, and leaves the fields after it unset.
   */
  @UiThread
  public HotDynamicNewFragment_ViewBinding(HotDynamicNewFragment target, View source) {
    this.target = target;

    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    target.tvBackToTop = Utils.findRequiredViewAsType(source, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    // tvContributions and ivDog must exist in the layout as TextView and ImageView, or
    // findRequiredViewAsType throws.
    target.tvContributions = Utils.findRequiredViewAsType(source, R.id.tv_contributions, "field 'tvContributions'", TextView.class);
    target.ivDog = Utils.findRequiredViewAsType(source, R.id.iv_dog, "field 'ivDog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDynamicNewFragment target = this.target;
    // The null check on target makes unbind() single-use; clearing target first turns a second
    // call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.mRefreshLayout = null;
    target.stateLayout = null;
    target.rlSvgaLayout = null;
    target.xBanner = null;
    target.nsView = null;
    target.tvBackToTop = null;
    target.tvContributions = null;
    target.ivDog = null;
  }
}
