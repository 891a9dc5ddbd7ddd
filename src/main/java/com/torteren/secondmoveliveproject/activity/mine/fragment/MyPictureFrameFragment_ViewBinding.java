/*
 * Looks up the fragment's list, pull-to-refresh container and state layout in the inflated view
 * and writes them into the fragment's fields. unbind later sets those fields back to null, so the
 * fragment stops holding the views. unbind may run only once for each binding.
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
 * Binds the views MyPictureFrameFragment reads.
 */
public class MyPictureFrameFragment_ViewBinding implements Unbinder {
  /**
   * This is set by the constructor and cleared by unbind. A null value here is how a second unbind
   * is detected.
   */
  private MyPictureFrameFragment target;

  public MyPictureFrameFragment_ViewBinding(MyPictureFrameFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field name is used in that error message.
    target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyPictureFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_react = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
