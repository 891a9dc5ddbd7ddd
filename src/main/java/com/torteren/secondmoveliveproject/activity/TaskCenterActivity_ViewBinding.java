/*
 * Connects TaskCenterActivity's view fields to views found in a source view and sends the back
 * button's clicks to rl_back_white. The constructor fills five fields and keeps the back view so
 * unbind can remove its listener. unbind clears the fields and the listener, and it may be called
 * only once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views TaskCenterActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View rlBackWhiteView;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
   * contain all six ids.
   */
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recy_renwuView = Utils.findRequiredViewAsType(source, R.id.recy_renwuView, "field 'recy_renwuView'", RecyclerView.class);
    target.recy_renwuday = Utils.findRequiredViewAsType(source, R.id.recy_renwuday, "field 'recy_renwuday'", RecyclerView.class);
    target.rlRightBtn = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRightBtn'", RelativeLayout.class);
    target.everydayTaskLayout = Utils.findRequiredViewAsType(source, R.id.ll_everyday_task_layout, "field 'everydayTaskLayout'", LinearLayout.class);
    target.newHandTaskLayout = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'newHandTaskLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    rlBackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_renwuView = null;
    target.recy_renwuday = null;
    target.rlRightBtn = null;
    target.everydayTaskLayout = null;
    target.newHandTaskLayout = null;

    // Removing the listener stops later clicks from calling into the activity after unbind.
    rlBackWhiteView.setOnClickListener(null);
    rlBackWhiteView = null;
  }
}
