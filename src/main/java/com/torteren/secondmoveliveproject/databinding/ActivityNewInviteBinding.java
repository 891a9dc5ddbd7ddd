/*
 * Holds typed references to nineteen child views of the activity_new_invite layout under a
 * LinearLayout root, among them an EditText, a RecyclerView, a scwang SmartRefreshLayout and seven
 * TextViews. Both inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id in a fixed order, casts the root to LinearLayout and calls the private constructor
 * with all of them. If any child is absent, bind throws and names only the first missing id, so a
 * returned binding has every field set.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_new_invite.
 */
public final class ActivityNewInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivRule;

  /**
   * A child LinearLayout with id ll_root, looked up like the other children rather than taken from
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBinding;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srView;

  @NonNull
  public final TextView tvAwardMan;

  @NonNull
  public final TextView tvAwardWoman;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvNowCoinCount;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSearch;

  /**
   * vLeft and vRight are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set once here.
   */
  private ActivityNewInviteBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivBtn, @NonNull ImageView ivRule,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlBinding,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvUser,
      @NonNull SmartRefreshLayout srView, @NonNull TextView tvAwardMan,
      @NonNull TextView tvAwardWoman, @NonNull TextView tvCoinCount,
      @NonNull TextView tvNowCoinCount, @NonNull TextView tvQrcode, @NonNull TextView tvRecord,
      @NonNull TextView tvSearch, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivBtn = ivBtn;
    this.ivRule = ivRule;
    this.llRoot = llRoot;
    this.rlBinding = rlBinding;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rvUser = rvUser;
    this.srView = srView;
    this.tvAwardMan = tvAwardMan;
    this.tvAwardWoman = tvAwardWoman;
    this.tvCoinCount = tvCoinCount;
    this.tvNowCoinCount = tvNowCoinCount;
    this.tvQrcode = tvQrcode;
    this.tvRecord = tvRecord;
    this.tvSearch = tvSearch;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ size attributes of the layout root are not turned into
    // LayoutParams; use the other overload with a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires; attaching
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_new_invite, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInviteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Lookups run from et_search to v_right. The first one that returns null ends the block, so
      // later ids in the sequence are neither checked nor reported.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_binding;
      RelativeLayout rlBinding = ViewBindings.findChildViewById(rootView, id);
      if (rlBinding == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SmartRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.tv_award_man;
      TextView tvAwardMan = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardMan == null) {
        break missingId;
      }

      id = R.id.tv_award_woman;
      TextView tvAwardWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardWoman == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_now_coin_count;
      TextView tvNowCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNowCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The argument order must match the parameter order of the private constructor. The
      // parameters after the root come in runs of the same type (three ImageViews, three
      // RelativeLayouts, seven TextViews, two Views), so a swapped argument would still compile.
      return new ActivityNewInviteBinding((LinearLayout) rootView, etSearch, ivBack, ivBtn, ivRule,
          llRoot, rlBinding, rlLeft, rlRight, rvUser, srView, tvAwardMan, tvAwardWoman, tvCoinCount,
          tvNowCoinCount, tvQrcode, tvRecord, tvSearch, vLeft, vRight);
    }
    // Example: if tv_coin_count is missing but all twelve earlier children exist, id holds
    // R.id.tv_coin_count and the six lookups after it never run. The message then ends with that
    // id's resource name, such as package:id/tv_coin_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
