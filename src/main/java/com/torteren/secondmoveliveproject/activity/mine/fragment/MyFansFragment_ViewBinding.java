/*
 * Binds the fans list fragment's RecyclerView, its refresh layout and its state layout from the
 * supplied root view into the fragment, and nulls them on unbind. The list and refresh ids carry a
 * fans suffix, so the layout must use exactly these ids or binding throws. No listeners are
 * attached.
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
 * Binds the views MyFansFragment reads.
 */
public class MyFansFragment_ViewBinding implements Unbinder {
  private MyFansFragment target;

  public MyFansFragment_ViewBinding(MyFansFragment target, View source) {
    this.target = target;

    target.recy_fansView = Utils.findRequiredViewAsType(source, R.id.recy_fansView, "field 'recy_fansView'", RecyclerView.class);
    target.smartrefreshlayout_fans = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_fans, "field 'smartrefreshlayout_fans'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyFansFragment target = this.target;
    // A repeat unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_fansView = null;
    target.smartrefreshlayout_fans = null;
    target.stateLayout = null;
  }
}
