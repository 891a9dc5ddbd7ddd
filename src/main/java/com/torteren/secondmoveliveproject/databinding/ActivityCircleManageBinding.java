/*
 * Wraps the activity_circle_manage layout in an object exposing 27 views (four ConstraintLayouts,
 * five ImageViews, nine LinearLayouts, three TextViews and six plain Views), plus the root
 * LinearLayout through getRoot. inflate builds the view tree from the layout resource and hands it
 * to bind. bind resolves every id in a fixed sequence and calls the constructor only when all 27
 * are present, so the object is never partly filled. Several names recur across types, such as
 * ll_online, iv_online and v_online, and each one is looked up as its own id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_manage.
 */
public final class ActivityCircleManageBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot. llRoot is a separate view found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChatTalent;

  @NonNull
  public final ConstraintLayout clCityTalent;

  @NonNull
  public final ConstraintLayout clHi;

  @NonNull
  public final ConstraintLayout clPriceTalent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivShareDynamic;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final LinearLayout llJoinModel;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShareDynamic;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView tvChatTalent;

  @NonNull
  public final TextView tvCityTalentStatus;

  @NonNull
  public final TextView tvJoinModel;

  /**
   * Typed only as View, so bind accepts any widget class that carries this id, and callers need a
   * cast for type-specific methods; the same holds for the other five v-prefixed fields.
   */
  @NonNull
  public final View vJoinModel;

  @NonNull
  public final View vNotice;

  @NonNull
  public final View vOnline;

  @NonNull
  public final View vShare;

  @NonNull
  public final View vShow;

  @NonNull
  public final View vSignIn;

  private ActivityCircleManageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChatTalent, @NonNull ConstraintLayout clCityTalent,
      @NonNull ConstraintLayout clHi, @NonNull ConstraintLayout clPriceTalent,
      @NonNull ImageView ivBack, @NonNull ImageView ivOnline, @NonNull ImageView ivShareDynamic,
      @NonNull ImageView ivShow, @NonNull ImageView ivSignIn, @NonNull LinearLayout llGuard,
      @NonNull LinearLayout llJoinModel, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llPermission,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShareDynamic,
      @NonNull LinearLayout llShow, @NonNull LinearLayout llSignIn, @NonNull TextView tvChatTalent,
      @NonNull TextView tvCityTalentStatus, @NonNull TextView tvJoinModel, @NonNull View vJoinModel,
      @NonNull View vNotice, @NonNull View vOnline, @NonNull View vShare, @NonNull View vShow,
      @NonNull View vSignIn) {
    this.rootView = rootView;
    this.clChatTalent = clChatTalent;
    this.clCityTalent = clCityTalent;
    this.clHi = clHi;
    this.clPriceTalent = clPriceTalent;
    this.ivBack = ivBack;
    this.ivOnline = ivOnline;
    this.ivShareDynamic = ivShareDynamic;
    this.ivShow = ivShow;
    this.ivSignIn = ivSignIn;
    this.llGuard = llGuard;
    this.llJoinModel = llJoinModel;
    this.llNotice = llNotice;
    this.llOnline = llOnline;
    this.llPermission = llPermission;
    this.llRoot = llRoot;
    this.llShareDynamic = llShareDynamic;
    this.llShow = llShow;
    this.llSignIn = llSignIn;
    this.tvChatTalent = tvChatTalent;
    this.tvCityTalentStatus = tvCityTalentStatus;
    this.tvJoinModel = tvJoinModel;
    this.vJoinModel = vJoinModel;
    this.vNotice = vNotice;
    this.vOnline = vOnline;
    this.vShare = vShare;
    this.vShow = vShow;
    this.vSignIn = vSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the stored root without a further lookup or cast.
    return rootView;
  }

  @NonNull
  public static ActivityCircleManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When given, the parent is used only to produce fitting layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_circle_manage, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Each step records its id before testing, so a break leaves `id` pointing at the first
    // missing view in this order. The four ConstraintLayouts are checked first, so an absent cl_hi
    // is reported ahead of an absent ll_notice.
    missingId: {
      id = R.id.cl_chat_talent;
      ConstraintLayout clChatTalent = ViewBindings.findChildViewById(rootView, id);
      if (clChatTalent == null) {
        break missingId;
      }

      id = R.id.cl_city_talent;
      ConstraintLayout clCityTalent = ViewBindings.findChildViewById(rootView, id);
      if (clCityTalent == null) {
        break missingId;
      }

      id = R.id.cl_hi;
      ConstraintLayout clHi = ViewBindings.findChildViewById(rootView, id);
      if (clHi == null) {
        break missingId;
      }

      id = R.id.cl_price_talent;
      ConstraintLayout clPriceTalent = ViewBindings.findChildViewById(rootView, id);
      if (clPriceTalent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_share_dynamic;
      ImageView ivShareDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDynamic == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_guard;
      LinearLayout llGuard = ViewBindings.findChildViewById(rootView, id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.ll_join_model;
      LinearLayout llJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (llJoinModel == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_share_dynamic;
      LinearLayout llShareDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llShareDynamic == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.tv_chat_talent;
      TextView tvChatTalent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTalent == null) {
        break missingId;
      }

      id = R.id.tv_city_talent_status;
      TextView tvCityTalentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTalentStatus == null) {
        break missingId;
      }

      id = R.id.tv_join_model;
      TextView tvJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinModel == null) {
        break missingId;
      }

      // The six bare-View lookups come last, so they are reached only after all 21 typed views
      // above have been found.
      id = R.id.v_join_model;
      View vJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (vJoinModel == null) {
        break missingId;
      }

      id = R.id.v_notice;
      View vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = ViewBindings.findChildViewById(rootView, id);
      if (vOnline == null) {
        break missingId;
      }

      id = R.id.v_share;
      View vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = ViewBindings.findChildViewById(rootView, id);
      if (vShow == null) {
        break missingId;
      }

      id = R.id.v_sign_in;
      View vSignIn = ViewBindings.findChildViewById(rootView, id);
      if (vSignIn == null) {
        break missingId;
      }

      // All 27 views exist at this point. The cast still needs the layout's top element to be a
      // LinearLayout, or a ClassCastException is raised here.
      return new ActivityCircleManageBinding((LinearLayout) rootView, clChatTalent, clCityTalent,
          clHi, clPriceTalent, ivBack, ivOnline, ivShareDynamic, ivShow, ivSignIn, llGuard,
          llJoinModel, llNotice, llOnline, llPermission, llRoot, llShareDynamic, llShow, llSignIn,
          tvChatTalent, tvCityTalentStatus, tvJoinModel, vJoinModel, vNotice, vOnline, vShare,
          vShow, vSignIn);
    }
    // getResourceName yields package:id/entry; for example, if v_sign_in is the only absent view,
    // every earlier step passes and the message ends in :id/v_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a half-built or null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
