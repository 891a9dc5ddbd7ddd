/*
 * Binds the activity_function_set layout, exposing seventeen child views plus the root as public
 * final fields typed to their widget classes. inflate inflates the layout without attaching and
 * then calls bind. bind looks up the ids one after another and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
 * Every field is required, so removing or renaming any of these ids in the layout makes bind fail
 * at runtime rather than leaving a null field. getRoot returns the LinearLayout root.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_function_set.
 */
public final class ActivityFunctionSetBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDisturb;

  @NonNull
  public final LinearLayout llAiChatSetting;

  @NonNull
  public final LinearLayout llAutoMatch;

  @NonNull
  public final LinearLayout llAutonyShiming;

  @NonNull
  public final LinearLayout llChargeSettings;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDisturb;

  @NonNull
  public final LinearLayout llMeiyan;

  @NonNull
  public final LinearLayout llPrivateSetting;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShowMobile;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYaoqing;

  @NonNull
  public final LinearLayout llYaoqingNew;

  @NonNull
  public final TextView tvShimingrenrz;

  private ActivityFunctionSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDisturb, @NonNull LinearLayout llAiChatSetting,
      @NonNull LinearLayout llAutoMatch, @NonNull LinearLayout llAutonyShiming,
      @NonNull LinearLayout llChargeSettings, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llDisturb, @NonNull LinearLayout llMeiyan,
      @NonNull LinearLayout llPrivateSetting, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShowMobile,
      @NonNull LinearLayout llXieyi, @NonNull LinearLayout llYaoqing,
      @NonNull LinearLayout llYaoqingNew, @NonNull TextView tvShimingrenrz) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDisturb = ivDisturb;
    this.llAiChatSetting = llAiChatSetting;
    this.llAutoMatch = llAutoMatch;
    this.llAutonyShiming = llAutonyShiming;
    this.llChargeSettings = llChargeSettings;
    this.llCircle = llCircle;
    this.llDisturb = llDisturb;
    this.llMeiyan = llMeiyan;
    this.llPrivateSetting = llPrivateSetting;
    this.llRoot = llRoot;
    this.llSetting = llSetting;
    this.llShowMobile = llShowMobile;
    this.llXieyi = llXieyi;
    this.llYaoqing = llYaoqing;
    this.llYaoqingNew = llYaoqingNew;
    this.tvShimingrenrz = tvShimingrenrz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stands alone until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself for bind;
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_function_set, parent, false);
    // Attaching afterwards requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Lookups run in field order and the first failure wins. For example, if both ll_circle and
      // ll_xieyi are absent, only ll_circle is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivDisturb == null) {
        break missingId;
      }

      id = R.id.ll_ai_chat_setting;
      LinearLayout llAiChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAiChatSetting == null) {
        break missingId;
      }

      id = R.id.ll_auto_match;
      LinearLayout llAutoMatch = ViewBindings.findChildViewById(rootView, id);
      if (llAutoMatch == null) {
        break missingId;
      }

      id = R.id.ll_autony_shiming;
      LinearLayout llAutonyShiming = ViewBindings.findChildViewById(rootView, id);
      if (llAutonyShiming == null) {
        break missingId;
      }

      id = R.id.ll_charge_settings;
      LinearLayout llChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (llChargeSettings == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_meiyan;
      LinearLayout llMeiyan = ViewBindings.findChildViewById(rootView, id);
      if (llMeiyan == null) {
        break missingId;
      }

      id = R.id.ll_private_setting;
      LinearLayout llPrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateSetting == null) {
        break missingId;
      }

      // ll_root is resolved like any other child. Because the search runs beneath rootView, this
      // finds an inner view with that id, not the root itself.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_show_mobile;
      LinearLayout llShowMobile = ViewBindings.findChildViewById(rootView, id);
      if (llShowMobile == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing;
      LinearLayout llYaoqing = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqing == null) {
        break missingId;
      }

      id = R.id.ll_yaoqing_new;
      LinearLayout llYaoqingNew = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqingNew == null) {
        break missingId;
      }

      id = R.id.tv_shimingrenrz;
      TextView tvShimingrenrz = ViewBindings.findChildViewById(rootView, id);
      if (tvShimingrenrz == null) {
        break missingId;
      }

      // All seventeen children have been found by now. The root cast requires the layout's top
      // element to be a LinearLayout; otherwise ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityFunctionSetBinding((LinearLayout) rootView, ivBack, ivDisturb,
          llAiChatSetting, llAutoMatch, llAutonyShiming, llChargeSettings, llCircle, llDisturb,
          llMeiyan, llPrivateSetting, llRoot, llSetting, llShowMobile, llXieyi, llYaoqing,
          llYaoqingNew, tvShimingrenrz);
    }
    // Reached only through a break, when id holds the missing view's id. getResourceName turns it
    // into a package:id/entry name for the message, for example one ending in id/ll_meiyan when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
