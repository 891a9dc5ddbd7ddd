/*
 * Finds the privacy settings views by id and stores nine of them in the activity's fields. It
 * attaches debounced click listeners to nine views: seven pass the clicked view to the shared
 * onClick(View), while ll_blackList and ll_fujingongneng call their own no-argument handlers. Each
 * clicked view is also kept in a private field, so unbind can remove its listener after nulling
 * the activity's fields. A second unbind throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views PrivateSettingActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class PrivateSettingActivity_ViewBinding implements Unbinder {
  private PrivateSettingActivity target;

  /**
   * Each *View field below holds a view that received a click listener; rl_back, ll_blackList and
   * ll_fujingongneng are referenced only here, because the activity has no field for them.
   */
  private View ivCloakingView;

  private View ivSwitch1View;

  private View ivSwitch2View;

  private View ivSwitch3View;

  private View ivSwitch5View;

  private View tvAreaSelectView;

  private View rlBackView;

  private View llBlackListView;

  private View llFujingongnengView;

  public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup, so its value is copied into the matching *View
    // field before the next lookup overwrites it.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ivCloaking is both a field and a click source, so it is found once as a View, cast for the
    // field, and kept for listener removal; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.iv_cloaking, "field 'ivCloaking' and method 'onClick'");
    target.ivCloaking = Utils.castView(view, R.id.iv_cloaking, "field 'ivCloaking'", ImageView.class);
    ivCloakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view itself, which is the only thing that tells apart the
        // seven views sharing this handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch1, "field 'ivSwitch1' and method 'onClick'");
    target.ivSwitch1 = Utils.castView(view, R.id.ivSwitch1, "field 'ivSwitch1'", ImageView.class);
    ivSwitch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch2, "field 'ivSwitch2' and method 'onClick'");
    target.ivSwitch2 = Utils.castView(view, R.id.ivSwitch2, "field 'ivSwitch2'", ImageView.class);
    ivSwitch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSwitch3, "field 'ivSwitch3' and method 'onClick'");
    target.ivSwitch3 = Utils.castView(view, R.id.ivSwitch3, "field 'ivSwitch3'", ImageView.class);
    ivSwitch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSwitch4 gets no listener, so it is looked up by type directly and unbind only nulls its
    // field.
    target.ivSwitch4 = Utils.findRequiredViewAsType(source, R.id.ivSwitch4, "field 'ivSwitch4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSwitch5, "field 'ivSwitch5' and method 'onClick'");
    target.ivSwitch5 = Utils.castView(view, R.id.ivSwitch5, "field 'ivSwitch5'", ImageView.class);
    ivSwitch5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAreaSelect, "field 'tvAreaSelect' and method 'onClick'");
    target.tvAreaSelect = Utils.castView(view, R.id.tvAreaSelect, "field 'tvAreaSelect'", TextView.class);
    tvAreaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field iv_FJswitchl is filled from id iv_FJswitch; like ivSwitch4 it gets no click
    // listener.
    target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
    // rl_back is bound only for its click, so no cast is made and the view is kept solely in
    // rlBackView.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blackList, "method 'll_blackList'");
    llBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClick, ll_blackList() takes no argument, so the clicked view is not passed on.
        target.ll_blackList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    llFujingongnengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujingongneng();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateSettingActivity target = this.target;
    // A cleared target means unbind already ran; throwing here stops a second pass from running on
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ivCloaking = null;
    target.ivSwitch1 = null;
    target.ivSwitch2 = null;
    target.ivSwitch3 = null;
    target.ivSwitch4 = null;
    target.ivSwitch5 = null;
    target.tvAreaSelect = null;
    target.iv_FJswitchl = null;

    // Listeners are removed only after the fields are nulled; each removal drops the anonymous
    // listener's hold on the activity, and the view reference is then cleared as well.
    ivCloakingView.setOnClickListener(null);
    ivCloakingView = null;
    ivSwitch1View.setOnClickListener(null);
    ivSwitch1View = null;
    ivSwitch2View.setOnClickListener(null);
    ivSwitch2View = null;
    ivSwitch3View.setOnClickListener(null);
    ivSwitch3View = null;
    ivSwitch5View.setOnClickListener(null);
    ivSwitch5View = null;
    tvAreaSelectView.setOnClickListener(null);
    tvAreaSelectView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
    llFujingongnengView.setOnClickListener(null);
    llFujingongnengView = null;
  }
}
