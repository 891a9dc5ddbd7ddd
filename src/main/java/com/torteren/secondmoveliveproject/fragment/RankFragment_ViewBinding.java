/*
 * Looks up RankFragment's ranking RecyclerView and StateLayout in the inflated view and stores
 * them on the fragment, then clears them again on unbind.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds RankFragment's list and state views; RankLoveFragment and RankFamilyFragment bind through
 * it too.
 */
public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  /**
   * Both lookups are required: findRequiredViewAsType throws if the id is absent or the view has
   * another type, so a layout lacking either view fails here.
   */
  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.recy_rank = Utils.findRequiredViewAsType(source, R.id.recy_rank, "field 'recy_rank'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_rank = null;
    target.stateLayout = null;
  }
}
