/*
 * Wires the views of the MineFourFragmentCS layout to that fragment's fields and routes taps on
 * its rows to the fragment's handler methods, using ButterKnife's binding helpers. The constructor
 * looks up each required view by id inside the supplied root view. It assigns typed references
 * onto the target and, for each clickable row, installs a debouncing listener that calls one
 * target method. Each clickable row's view is also kept in a field of this binder so that unbind
 * can later detach its listener. The expected order is construction once the layout is inflated,
 * then a single unbind when the view is torn down, which nulls the target's bound fields and the
 * stored click views.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFourFragmentCS_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose methods are called. It is set in the constructor
   * and cleared by unbind, and its null state is how unbind detects that it has already run.
   */
  private MineFourFragmentCS target;

  /**
   * Each of these ...ClickView fields holds a row view that received a click listener. It is kept
   * only so unbind can reset that listener to null; otherwise the view would keep a listener that
   * still calls back into the captured fragment after unbinding.
   */
  private View aiChatSettingClickView;

  private View autoMatchClickView;

  private View privateSettingClickView;

  private View chargeSettingsClickView;

  private View showMobileClickView;

  private View taskCenterClickView;

  private View goddessClickView;

  private View oneKeyHiClickView;

  private View informantCenterBtnClickView;

  private View vipClickView;

  private View editDataClickView;

  private View guanzhuClickView;

  private View fensiClickView;

  private View dongtaiMineClickView;

  private View mybeibaoClickView;

  private View guizuClickView;

  private View myWalletClickView;

  private View zhuangbanShopClickView;

  private View autonyShimingClickView;

  private View videoShimingClickView;

  private View yaoqingClickView;

  private View yaoqingNewClickView;

  private View myTeamClickView;

  private View settingClickView;

  private View xieyiClickView;

  private View signInClickView;

  /**
   * Looks up each view by id under source and binds it. If an id is missing from source,
   * findRequiredView throws IllegalStateException whose message includes the quoted description,
   * such as "field 'tv_nicheng'", so binding fails at creation instead of leaving a null field.
   * source must be the inflated root of the fragment's layout, and target is captured by every
   * listener created here.
   */
  public MineFourFragmentCS_ViewBinding(MineFourFragmentCS target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable row is found once, cast for its field if it has one,
    // stored in its click-view field and given its listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds and casts in one step. A view of another class under this id
    // makes it throw IllegalStateException naming the field, rather than a bare
    // ClassCastException.
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
    target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
    target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
    target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
    target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
    target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
    target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    // Rows bound to both a field and a method: the view is found with a description naming both,
    // cast to LinearLayout for the field, and that same instance gets the click listener.
    view =
        Utils.findRequiredView(source, R.id.llAiChatSetting, "field 'llAiChatSetting' and method 'toSetAiChat'");
    target.llAiChatSetting = Utils.castView(view, R.id.llAiChatSetting, "field 'llAiChatSetting'", LinearLayout.class);
    aiChatSettingClickView = view;
    // DebouncingOnClickListener forwards to doClick only while its shared enable flag is set, so a
    // quick double tap yields one toSetAiChat call. Because the flag is shared by every such
    // listener, fast taps on two different rows can also collapse into one call. The clicked view
    // p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetAiChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_match, "field 'll_auto_match' and method 'llAutoMatch'");
    target.ll_auto_match = Utils.castView(view, R.id.ll_auto_match, "field 'll_auto_match'", LinearLayout.class);
    autoMatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAutoMatch();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.llPrivateSetting, "field 'llPrivateSetting' and method 'llPrivateSetting'");
    target.llPrivateSetting = Utils.castView(view, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
    privateSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPrivateSetting();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'llChargeSettings'");
    target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
    chargeSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llChargeSettings();
      }
    });
    // Here the id and the field differ: view R.id.ll_show_mobile goes to field llShowMobile and
    // its handler is ll_show_mobile(). The descriptions follow the Java member names so that error
    // messages point at them.
    view =
        Utils.findRequiredView(source, R.id.ll_show_mobile, "field 'llShowMobile' and method 'll_show_mobile'");
    target.llShowMobile = Utils.castView(view, R.id.ll_show_mobile, "field 'llShowMobile'", LinearLayout.class);
    showMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_show_mobile();
      }
    });
    // Display-only views between the clickable rows get no listener and no click-view field;
    // unbind only nulls them.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    // ll_disturb is bound as a field only; any click handling for it is not set up by this binder.
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "field 'llTaskCenter' and method 'll_taskCenter'");
    target.llTaskCenter = Utils.castView(view, R.id.ll_taskCenter, "field 'llTaskCenter'", LinearLayout.class);
    taskCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_taskCenter();
      }
    });
    // ll_recharge is stored as a LinearLayout field but gets no listener here, unlike the
    // neighbouring ll_taskCenter and ll_goddess rows.
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goddess, "field 'llGoddess' and method 'll_goddess'");
    target.llGoddess = Utils.castView(view, R.id.ll_goddess, "field 'llGoddess'", LinearLayout.class);
    goddessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_goddess();
      }
    });
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    // Cast to ImageFilterView from ConstraintLayout utils, not ImageView, so the layout's view
    // under iv_circle_cover must be that class or a subclass.
    target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
    target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
    // Id and field differ here: view tv_circle_dynamic is stored in tvCirclePost.
    target.tvCirclePost = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCirclePost'", TextView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one_key_hi, "field 'llOneKeyHi' and method 'll_one_key_hi'");
    target.llOneKeyHi = Utils.castView(view, R.id.ll_one_key_hi, "field 'llOneKeyHi'", LinearLayout.class);
    oneKeyHiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_one_key_hi();
      }
    });
    // Banner and MagicIndicator are third-party views; only their references are stored, and none
    // of their setup happens here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'mBanner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mine_indicator, "field 'mIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_informant_center_btn, "field 'llInformantCenterBtn' and method 'll_informant_center_btn'");
    target.llInformantCenterBtn = Utils.castView(view, R.id.ll_informant_center_btn, "field 'llInformantCenterBtn'", LinearLayout.class);
    informantCenterBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_informant_center_btn();
      }
    });
    // From here on the rows are method-only. No target field is assigned, so the click-view field
    // is the binder's only reference to the row, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
    editDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_editData();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
    fensiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
    dongtaiMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_dongtaiMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
    mybeibaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mybeibao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
    guizuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_guizu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
    myWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
    zhuangbanShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhuangbanShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
    autonyShimingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_autony_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
    videoShimingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
    yaoqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yaoqing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing_new, "method 'll_yaoqing_new'");
    yaoqingNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yaoqing_new();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
    myTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
    // Last binding. If any earlier lookup threw, this listener and every later one are never
    // installed, and the target keeps only the fields assigned before the failure.
    view = Utils.findRequiredView(source, R.id.ll_signIn, "method 'll_signIn'");
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_signIn();
      }
    });
  }

  /**
   * Releases the bindings in three steps. The target reference is taken and cleared first. Then
   * the fragment's view fields are nulled so the fragment stops pointing into the destroyed view
   * tree. Finally each row's listener is removed and the row reference dropped. It must be called
   * at most once per binder.
   */
  @Override
  public void unbind() {
    MineFourFragmentCS target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binder stops holding the fragment; the remaining
    // steps work through the local copy.
    this.target = null;

    target.head_image_mine = null;
    target.tv_nicheng = null;
    target.tv_usercodeid = null;
    target.tv_guanzhu = null;
    target.tv_guanzhuNum = null;
    target.tv_fensiadd = null;
    target.tv_fensiNum = null;
    target.tv_dongtaiadd = null;
    target.tv_dongtai = null;
    target.tv_shimingrenrz = null;
    target.tv_videoRz = null;
    target.tv_guizudengji = null;
    target.tv_RoomSCNum = null;
    target.sex_image = null;
    target.iv_GuiZU_image = null;
    target.iv_headFram = null;
    target.llAiChatSetting = null;
    target.ll_auto_match = null;
    target.llPrivateSetting = null;
    target.llChargeSettings = null;
    target.llShowMobile = null;
    target.ivVip = null;
    target.ivDisturb = null;
    target.llDisturb = null;
    target.llTaskCenter = null;
    target.llRecharge = null;
    target.llGoddess = null;
    target.llCircle = null;
    target.ivCircleCover = null;
    target.tvCircleNick = null;
    target.tvCirclePost = null;
    target.tvEnterCircle = null;
    target.llOneKeyHi = null;
    target.mBanner = null;
    target.mIndicator = null;
    target.llInformantCenterBtn = null;

    // setOnClickListener(null) removes the listener that captured the fragment, so a view that
    // outlives the unbind cannot call into it; only then is the binder's own reference dropped.
    // These fields are non-null here because the constructor either assigned each of them or
    // threw.
    aiChatSettingClickView.setOnClickListener(null);
    aiChatSettingClickView = null;
    autoMatchClickView.setOnClickListener(null);
    autoMatchClickView = null;
    privateSettingClickView.setOnClickListener(null);
    privateSettingClickView = null;
    chargeSettingsClickView.setOnClickListener(null);
    chargeSettingsClickView = null;
    showMobileClickView.setOnClickListener(null);
    showMobileClickView = null;
    taskCenterClickView.setOnClickListener(null);
    taskCenterClickView = null;
    goddessClickView.setOnClickListener(null);
    goddessClickView = null;
    oneKeyHiClickView.setOnClickListener(null);
    oneKeyHiClickView = null;
    informantCenterBtnClickView.setOnClickListener(null);
    informantCenterBtnClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    editDataClickView.setOnClickListener(null);
    editDataClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    fensiClickView.setOnClickListener(null);
    fensiClickView = null;
    dongtaiMineClickView.setOnClickListener(null);
    dongtaiMineClickView = null;
    mybeibaoClickView.setOnClickListener(null);
    mybeibaoClickView = null;
    guizuClickView.setOnClickListener(null);
    guizuClickView = null;
    myWalletClickView.setOnClickListener(null);
    myWalletClickView = null;
    zhuangbanShopClickView.setOnClickListener(null);
    zhuangbanShopClickView = null;
    autonyShimingClickView.setOnClickListener(null);
    autonyShimingClickView = null;
    videoShimingClickView.setOnClickListener(null);
    videoShimingClickView = null;
    yaoqingClickView.setOnClickListener(null);
    yaoqingClickView = null;
    yaoqingNewClickView.setOnClickListener(null);
    yaoqingNewClickView = null;
    myTeamClickView.setOnClickListener(null);
    myTeamClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
  }
}
