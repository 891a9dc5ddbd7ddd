/*
 * Finds the RecyclerView, SmartRefreshLayout and StateLayout of the terrace message list by id,
 * assigns them to the activity's fields, and nulls them again on unbind. Each lookup is required,
 * so a layout missing any of the three ids makes construction throw IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binds the views TerraceListActivity reads.
 * The one-argument constructor binds against the window's decor view.
 */
public class TerraceListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it; that null is the only
   * record that unbinding happened.
   */
  private TerraceListActivity target;

  public TerraceListActivity_ViewBinding(TerraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerraceListActivity_ViewBinding(TerraceListActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the id is absent or the view
    // cannot be cast.
    target.recyview_message = Utils.findRequiredViewAsType(source, R.id.recyview_message, "field 'recyview_message'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    TerraceListActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_message = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
