/*
 * Binds the charm detail list's RecyclerView, SmartRefreshLayout and StateLayout into the
 * activity's fields and nulls them again on unbind. All three ids must exist in the bound view
 * tree, because each lookup is required and throws IllegalStateException on a missing id or a
 * wrong type.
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
 * Binds the views CharmDetailListActivity reads.
 * The one-argument constructor binds against the window's decor view.
 */
public class CharmDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a null here means the activity's view fields have already been
   * released.
   */
  private CharmDetailListActivity target;

  public CharmDetailListActivity_ViewBinding(CharmDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharmDetailListActivity_ViewBinding(CharmDetailListActivity target, View source) {
    this.target = target;

    // The list field is named recyview_blackList but is filled from id recyview_blackList in this
    // activity's layout; the quoted name only feeds the error message.
    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    CharmDetailListActivity target = this.target;
    // Calling unbind twice throws here rather than touching the released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
