/*
 * Binds the mount shop fragment's RecyclerView, StateLayout and SmartRefreshLayout from the
 * supplied root view into its fields, and nulls them on unbind. A missing id or a view of another
 * class makes the constructor throw. No click listeners are set, so unbind only clears these
 * fields.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds the views MyMountShopFragment reads.
 */
public class MyMountShopFragment_ViewBinding implements Unbinder {
  private MyMountShopFragment target;

  public MyMountShopFragment_ViewBinding(MyMountShopFragment target, View source) {
    this.target = target;

    target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMountShopFragment target = this.target;
    // target is cleared by the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_react = null;
    target.stateLayout = null;
    target.smartrefreshlayout = null;
  }
}
