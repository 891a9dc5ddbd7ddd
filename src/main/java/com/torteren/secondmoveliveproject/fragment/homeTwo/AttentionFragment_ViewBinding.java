/*
 * Finds AttentionFragment's refresh layout, list and state view in the given view and assigns them
 * to its fields; unbind clears all three.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds the views AttentionFragment reads.
 */
public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view isn't of the requested class,
   * so binding fails at once rather than leaving a null field.
   */
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.smartrefreshlayout_atten = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout_atten'", SmartRefreshLayout.class);
    target.recy_fujinView = Utils.findRequiredViewAsType(source, R.id.recy_fujinView, "field 'recy_fujinView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout_atten = null;
    target.recy_fujinView = null;
    target.stateLayout = null;
  }
}
