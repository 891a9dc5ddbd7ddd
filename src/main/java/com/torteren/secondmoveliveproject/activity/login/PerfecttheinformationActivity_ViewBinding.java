/*
 * Fills PerfecttheinformationActivity's profile-completion fields from a source view. The birthday
 * text, the tv_sm text, the avatar image and the two gender rows are both fields and click
 * sources. The confirm button tv_queding is click-only. Each click view is kept in a binder field
 * so unbind can remove its listener after the activity's fields are nulled. unbind is allowed only
 * once.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views PerfecttheinformationActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class PerfecttheinformationActivity_ViewBinding implements Unbinder {
  private PerfecttheinformationActivity target;

  /**
   * Kept only so unbind can detach the listener. The five fields below serve the same purpose for
   * the other click views.
   */
  private View tvBirthdayView;

  private View tvSmView;

  private View imageHeardView;

  private View llGirlBtnView;

  private View llManBtnView;

  private View tvQuedingView;

  public PerfecttheinformationActivity_ViewBinding(PerfecttheinformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is absent from source or the view has another class, so the
   * layout must carry all of these ids.
   */
  public PerfecttheinformationActivity_ViewBinding(PerfecttheinformationActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a View and then cast, so the field and the click listener share
    // one object.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's target argument, which unbind does not clear.
        // Removing the listener in unbind is what stops these calls.
        target.tv_birthday();
      }
    });
    target.tv_head_tip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tv_head_tip'", TextView.class);
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
    // The field and the handler are named tvSM, although the id is tv_sm.
    view = Utils.findRequiredView(source, R.id.tv_sm, "field 'tvSM' and method 'tvSM'");
    target.tvSM = Utils.castView(view, R.id.tv_sm, "field 'tvSM'", TextView.class);
    tvSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSM();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.iv_manBtn = Utils.findRequiredViewAsType(source, R.id.iv_manBtn, "field 'iv_manBtn'", ImageView.class);
    target.tv_manText = Utils.findRequiredViewAsType(source, R.id.tv_manText, "field 'tv_manText'", TextView.class);
    target.iv_girlBtn = Utils.findRequiredViewAsType(source, R.id.iv_girlBtn, "field 'iv_girlBtn'", ImageView.class);
    target.tv_girlText = Utils.findRequiredViewAsType(source, R.id.tv_girlText, "field 'tv_girlText'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_heard, "field 'image_heard' and method 'image_heard'");
    // image_heard must be a Fresco SimpleDraweeView in the layout, or the cast fails.
    target.image_heard = Utils.castView(view, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    imageHeardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_heard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl_btn, "field 'll_girl_btn' and method 'll_girl_btn'");
    target.ll_girl_btn = Utils.castView(view, R.id.ll_girl_btn, "field 'll_girl_btn'", LinearLayout.class);
    llGirlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_girl_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man_btn, "field 'll_man_btn' and method 'll_man_btn'");
    target.ll_man_btn = Utils.castView(view, R.id.ll_man_btn, "field 'll_man_btn'", LinearLayout.class);
    llManBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_man_btn();
      }
    });
    // The four row containers are plain fields with no click handling.
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.rl_invite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    // The confirm button is click-only. It gets no field on the activity, so this binder field is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    PerfecttheinformationActivity target = this.target;
    // Throws on a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen activity fields the constructor set, so the activity no longer holds
    // these views.
    target.tv_birthday = null;
    target.tv_head_tip = null;
    target.tv_yaoqingma = null;
    target.et_yaoqingma = null;
    target.et_Name = null;
    target.tvSM = null;
    target.etPassword = null;
    target.iv_manBtn = null;
    target.tv_manText = null;
    target.iv_girlBtn = null;
    target.tv_girlText = null;
    target.tv_head = null;
    target.image_heard = null;
    target.ll_girl_btn = null;
    target.ll_man_btn = null;
    target.rl_name = null;
    target.rl_head = null;
    target.rl_invite = null;
    target.rlPassword = null;

    // Each listener is removed before its reference is dropped, because afterwards the binder can
    // no longer reach that view.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSmView.setOnClickListener(null);
    tvSmView = null;
    imageHeardView.setOnClickListener(null);
    imageHeardView = null;
    llGirlBtnView.setOnClickListener(null);
    llGirlBtnView = null;
    llManBtnView.setOnClickListener(null);
    llManBtnView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
