/*
 * Writes the RecyclerView, SmartRefreshLayout and StateLayout found under the given view into the
 * fragment's fields, and nulls them on unbind. There is no one-argument constructor, so the caller
 * must supply source as the root whose subtree holds all three ids, or a required lookup throws
 * IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds the views CoupleFragment reads.
 */
public class CoupleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which clears it so a repeated unbind can be detected.
   */
  private CoupleFragment target;

  public CoupleFragment_ViewBinding(CoupleFragment target, View source) {
    this.target = target;

    target.recyFujinView = Utils.findRequiredViewAsType(source, R.id.recy_fujinView, "field 'recyFujinView'", RecyclerView.class);
    target.smartrefreshlayoutAtten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayoutAtten'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    CoupleFragment target = this.target;
    // A second unbind throws instead of nulling fields on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyFujinView = null;
    target.smartrefreshlayoutAtten = null;
    target.stateLayout = null;
  }
}
