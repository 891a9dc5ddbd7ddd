/*
 * Looks up every view MainActivity uses inside a source view, stores the kept ones as fields on
 * the activity, and wires nine clickable views to the activity's handlers through debouncing
 * listeners. Each clickable view is also held in a private field of this binder, because unbind
 * needs it to remove the listener after the activity's fields are cleared. The binder holds the
 * activity from construction until unbind, and unbind may run only once; a second call throws.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

/**
 * Binds the views MainActivity reads and sends their clicks to its handler methods.
 * The one-argument constructor binds against the window's decor view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * Holds the tab_circle view so unbind can detach its listener. The eight fields below do the
   * same for the other click sources.
   */
  private View llTabCircleView;

  private View llVideoWallView;

  private View llSpecialView;

  /**
   * The four tab containers, ll_special and the two close views are bound for clicks only and have
   * no matching field on the activity, so these binder fields are the only references to them
   * here.
   */
  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  private View llTab4View;

  private View ivCloseView;

  private View closeCashAwardView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the named class. The quoted string is the description used in that error, so a layout change
    // that drops an id fails here at bind time.
    target.flFirstRechargeLayout = Utils.findRequiredViewAsType(source, R.id.fl_first_recharge_layout, "field 'flFirstRechargeLayout'", FrameLayout.class);
    target.avFirstRecharge = Utils.findRequiredViewAsType(source, R.id.av_first_recharge, "field 'avFirstRecharge'", LottieAnimationView.class);
    target.flCashAwardLayout = Utils.findRequiredViewAsType(source, R.id.fl_cash_award_layout, "field 'flCashAwardLayout'", FrameLayout.class);
    target.avCashAward = Utils.findRequiredViewAsType(source, R.id.av_cash_award, "field 'avCashAward'", LottieAnimationView.class);
    // Views that are both a field and a click source are found once as a plain View and then cast,
    // so the listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_tab_circle, "field 'llTabCircle' and method 'll_tab_circle'");
    target.llTabCircle = Utils.castView(view, R.id.ll_tab_circle, "field 'llTabCircle'", LinearLayout.class);
    llTabCircleView = view;
    // doClick forwards to the activity's handler. The activity captured here is the constructor
    // argument, not the field that unbind later clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab_circle();
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivAvatar is bound to the id iv_notify_avatar, whose name differs from the field's.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notify_avatar, "field 'ivAvatar'", ImageFilterView.class);
    target.ivTabCircle = Utils.findRequiredViewAsType(source, R.id.iv_tab_circle, "field 'ivTabCircle'", ImageView.class);
    target.tvTabCircle = Utils.findRequiredViewAsType(source, R.id.tv_tab_circle, "field 'tvTabCircle'", TextView.class);
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
    // The tab icons and labels are separate fields from the clickable ll_tab containers that own
    // the clicks.
    target.iv_tab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'iv_tab4'", ImageView.class);
    target.iv_video_wall = Utils.findRequiredViewAsType(source, R.id.iv_video_wall, "field 'iv_video_wall'", ImageView.class);
    target.iv_special = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'iv_special'", ImageView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
    target.rlMainBg = Utils.findRequiredViewAsType(source, R.id.rl_main_bg, "field 'rlMainBg'", RelativeLayout.class);
    target.tv_tab_video_wall = Utils.findRequiredViewAsType(source, R.id.tv_tab_video_wall, "field 'tv_tab_video_wall'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_wall, "field 'll_video_wall' and method 'll_video_wall'");
    target.ll_video_wall = Utils.castView(view, R.id.ll_video_wall, "field 'll_video_wall'", LinearLayout.class);
    llVideoWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video_wall();
      }
    });
    // view_pager must be a NoScrollViewPager in the layout, or the cast fails.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    target.tv_MessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tv_MessageNum'", TextView.class);
    target.tvAllMessageTotal = Utils.findRequiredViewAsType(source, R.id.tv_all_message_total, "field 'tvAllMessageTotal'", TextView.class);
    // Click-only binding: the view is found but is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_special, "method 'll_special'");
    llSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_special();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'll_tab1'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'll_tab2'");
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'll_tab3'");
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'll_tab4'");
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tab4();
      }
    });
    // A click on ivClose goes to closeFirstRecharge, and a click on closeCashAward goes to the
    // method of the same name.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'closeFirstRecharge'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFirstRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeCashAward, "method 'closeCashAward'");
    closeCashAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCashAward();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The activity is copied to a local before the field is nulled. The local keeps the activity
    // reachable for the clearing below, while the null field already marks the binder as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field this binder set, so the activity no longer holds these views
    // after unbind.
    target.flFirstRechargeLayout = null;
    target.avFirstRecharge = null;
    target.flCashAwardLayout = null;
    target.avCashAward = null;
    target.llTabCircle = null;
    target.llInfo = null;
    target.tvContent = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivTabCircle = null;
    target.tvTabCircle = null;
    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab3 = null;
    target.iv_tab4 = null;
    target.iv_video_wall = null;
    target.iv_special = null;
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.tv_tab_four = null;
    target.rlMainBg = null;
    target.tv_tab_video_wall = null;
    target.tv_special = null;
    target.ll_video_wall = null;
    target.view_pager = null;
    target.tv_MessageNum = null;
    target.tvAllMessageTotal = null;

    // Listeners are removed through the binder's own view references, because the click-only views
    // have no activity field to reach them by.
    llTabCircleView.setOnClickListener(null);
    llTabCircleView = null;
    llVideoWallView.setOnClickListener(null);
    llVideoWallView = null;
    llSpecialView.setOnClickListener(null);
    llSpecialView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    closeCashAwardView.setOnClickListener(null);
    closeCashAwardView = null;
  }
}
