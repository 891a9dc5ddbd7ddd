/*
 * Looks up the voice-record screen's views under a root view, stores them in the activity's
 * fields, and gives six of them a click listener. Every lookup is required, so binding must happen
 * once the activity's layout is in place. unbind() reverses this by clearing the activity's
 * fields, then detaching the listeners through the six view fields kept here, and it may be called
 * only once.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, which is how a second unbind() is
   * detected.
   */
  private VoiceRecordActivity target;

  /**
   * Kept apart from target.rlBack so unbind() can still reach the view to remove its listener
   * after that field is cleared. The next five fields do the same for their views.
   */
  private View rlBackView;

  private View tvSwitchView;

  private View ivStartView;

  private View tvRestartView;

  private View tvListenView;

  private View tvSubmitView;

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found or the view has a different type. The quoted
    // text names the field in that error message.
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // Each clickable view is fetched once, cast into the activity's field, saved here for
    // unbind(), and then given a listener. The same four steps repeat for every clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener passes accepted clicks to the activity's single
    // onClick(View). That method receives the clicked view, so all six buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSwitch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivStart, "field 'ivStart' and method 'onClick'");
    target.ivStart = Utils.castView(view, R.id.ivStart, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.llGoing = Utils.findRequiredViewAsType(source, R.id.llGoing, "field 'llGoing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRestart, "field 'tvRestart' and method 'onClick'");
    target.tvRestart = Utils.castView(view, R.id.tvRestart, "field 'tvRestart'", TextView.class);
    tvRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvListen, "field 'tvListen' and method 'onClick'");
    target.tvListen = Utils.castView(view, R.id.tvListen, "field 'tvListen'", TextView.class);
    tvListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails here instead
    // of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referencing the activity. The rest of the method works
    // through the local copy.
    this.target = null;

    // Drops the activity's references to every bound view, including the six clickable ones.
    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.tvSwitch = null;
    target.iv1 = null;
    target.ivStart = null;
    target.iv2 = null;
    target.tvStart = null;
    target.chronometer = null;
    target.llGoing = null;
    target.tvRestart = null;
    target.tvListen = null;
    target.llEnd = null;
    target.tvSubmit = null;
    target.tvContent = null;

    // Removing each listener stops later clicks from reaching the activity. The saved view is then
    // released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    tvRestartView.setOnClickListener(null);
    tvRestartView = null;
    tvListenView.setOnClickListener(null);
    tvListenView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
