/*
 * Binds FriendsActivity's view fields to the views in its layout, wires the back button, and
 * undoes both on unbind. The one-argument constructor searches the activity's decor view, while
 * the two-argument one searches any given root. Each field is found by id and cast to its declared
 * type. unbind clears the fields, detaches the click listener, and works only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view after the target's rlBack
   * field has been cleared.
   */
  private View viewRlBack;

  public FriendsActivity_ViewBinding(FriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. Butter Knife puts it in the exception
    // it throws when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, then forwards
    // to target.onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fansView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayoutFans = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_fans, "field 'smartrefreshlayoutFans'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    FriendsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.recyclerView = null;
    target.smartrefreshlayoutFans = null;
    target.stateLayout = null;

    // Without this, the back view's listener would still hold the activity after unbind.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
