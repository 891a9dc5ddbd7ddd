/*
 * ButterKnife binding for the fragment: the constructor fills recy_hotView and stateLayout from
 * the inflated view, and unbind nulls them.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class HomeOnlineVideoFragment_ViewBinding implements Unbinder {
  private HomeOnlineVideoFragment target;

  public HomeOnlineVideoFragment_ViewBinding(HomeOnlineVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, with the field name
    // in the message.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HomeOnlineVideoFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.stateLayout = null;
  }
}
