/*
 * Binds HelpListActivity's three view fields by id from its decor view and nulls them again on
 * unbind; no click listeners are set.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class HelpListActivity_ViewBinding implements Unbinder {
  private HelpListActivity target;

  public HelpListActivity_ViewBinding(HelpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source.
   */
  public HelpListActivity_ViewBinding(HelpListActivity target, View source) {
    this.target = target;

    target.recy_helpView = Utils.findRequiredViewAsType(source, R.id.recy_helpView, "field 'recy_helpView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HelpListActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_helpView = null;
    target.tvTitle = null;
    target.stateLayout = null;
  }
}
