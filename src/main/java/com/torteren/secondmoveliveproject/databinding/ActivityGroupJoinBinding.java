/*
 * Holds typed references to the twenty-four child views of the activity_group_join layout, among
 * them a ConstraintLayout, a ProgressBar and two RecyclerViews, alongside the LinearLayout root.
 * inflate inflates the layout without attaching, optionally adds it to a parent, and passes the
 * root to bind. bind looks up every id in declaration order and stops at the first absent one,
 * throwing a NullPointerException that names it. Otherwise it hands all the views to the private
 * constructor in one call. No field can be null after construction, so callers can use any of them
 * without checks.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_group_join.
 */
public final class ActivityGroupJoinBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; the child view with id ll_root is stored separately in
   * llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEnter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivWchat;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llQuit;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWchat;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final ProgressBar pbDiamond;

  /**
   * rvSign and rvUser are two separate RecyclerViews; this binding only holds them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvBrowserNum;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOnlienNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrizePool;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSignInNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all twenty-four children plus the root in a fixed order. bind passes them by position,
   * so its argument order must match this parameter list exactly; otherwise same-typed views, such
   * as the many TextViews, would be swapped without any compile error.
   */
  private ActivityGroupJoinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEnter, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivWchat, @NonNull ImageView ivZfb, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llQuit, @NonNull LinearLayout llRoot, @NonNull LinearLayout llWchat,
      @NonNull LinearLayout llZfb, @NonNull ProgressBar pbDiamond, @NonNull RecyclerView rvSign,
      @NonNull RecyclerView rvUser, @NonNull TextView tvBrowserNum, @NonNull TextView tvCircleId,
      @NonNull TextView tvDiamond, @NonNull TextView tvIntro, @NonNull TextView tvModel,
      @NonNull TextView tvOnlienNum, @NonNull TextView tvPrice, @NonNull TextView tvPrizePool,
      @NonNull TextView tvSave, @NonNull TextView tvSignInNum, @NonNull TextView tvTitle) {
    // Each field is assigned once here and, being final, keeps pointing at the same view object
    // for the binding's lifetime.
    this.rootView = rootView;
    this.clEnter = clEnter;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivWchat = ivWchat;
    this.ivZfb = ivZfb;
    this.llPay = llPay;
    this.llQuit = llQuit;
    this.llRoot = llRoot;
    this.llWchat = llWchat;
    this.llZfb = llZfb;
    this.pbDiamond = pbDiamond;
    this.rvSign = rvSign;
    this.rvUser = rvUser;
    this.tvBrowserNum = tvBrowserNum;
    this.tvCircleId = tvCircleId;
    this.tvDiamond = tvDiamond;
    this.tvIntro = tvIntro;
    this.tvModel = tvModel;
    this.tvOnlienNum = tvOnlienNum;
    this.tvPrice = tvPrice;
    this.tvPrizePool = tvPrizePool;
    this.tvSave = tvSave;
    this.tvSignInNum = tvSignInNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // needs; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_group_join, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupJoinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // cl_enter is checked first, so a layout missing it fails here before any of the other
      // twenty-three lookups run.
      id = R.id.cl_enter;
      ConstraintLayout clEnter = ViewBindings.findChildViewById(rootView, id);
      if (clEnter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_wchat;
      ImageView ivWchat = ViewBindings.findChildViewById(rootView, id);
      if (ivWchat == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_quit;
      LinearLayout llQuit = ViewBindings.findChildViewById(rootView, id);
      if (llQuit == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_wchat;
      LinearLayout llWchat = ViewBindings.findChildViewById(rootView, id);
      if (llWchat == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.pb_diamond;
      // The ProgressBar lookup works like the others; a view with this id but a different type
      // would throw ClassCastException here rather than the missing-view error.
      ProgressBar pbDiamond = ViewBindings.findChildViewById(rootView, id);
      if (pbDiamond == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_browser_num;
      TextView tvBrowserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserNum == null) {
        break missingId;
      }

      id = R.id.tv_circle_id;
      TextView tvCircleId = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleId == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_onlien_num;
      TextView tvOnlienNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlienNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool;
      TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_num;
      TextView tvSignInNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInNum == null) {
        break missingId;
      }

      // tv_title is the last lookup, so reaching the constructor means all twenty-four children
      // were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order, and the cast needs the layout's top element to be a
      // LinearLayout.
      return new ActivityGroupJoinBinding((LinearLayout) rootView, clEnter, ivBack, ivCover,
          ivWchat, ivZfb, llPay, llQuit, llRoot, llWchat, llZfb, pbDiamond, rvSign, rvUser,
          tvBrowserNum, tvCircleId, tvDiamond, tvIntro, tvModel, tvOnlienNum, tvPrice, tvPrizePool,
          tvSave, tvSignInNum, tvTitle);
    }
    // Reached only through a break. For example, with ll_zfb absent but every earlier view
    // present, id is R.id.ll_zfb and getResourceName gives a package:id/ll_zfb name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
